/*
 * Base for activities. onCreate registers each instance with ActivityStack, sets the subclass
 * layout from getLayoutId, binds ButterKnife fields and then calls initViews, so a subclass only
 * supplies those two methods. onDestroy removes the instance from ActivityStack again, so the
 * stack holds only activities that have not been destroyed.
 */
package com.valrerel.haoniucookingoil.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.valrerel.haoniucookingoil.config.ActivityStack;
import com.valrerel.haoniucookingoil.util.LogUtils;

//基类Activity
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 当前类的类名
     */
    public final String logTag = getClass().getSimpleName();
    /**
     * Set to this activity in onCreate and null before that.
     */
    public Context context;

    /**
     * 加载布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化Views
     */
    protected abstract void initViews();

    /**
     * Finishes the activity. Its View parameter fits a handler named in a layout's onClick
     * attribute.
     */
    public void back(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        LogUtils.log(logTag, "当前Activity的类名 = " + this.getClass().getSimpleName());
        // 所有的Activity，需要加入管理
        ActivityStack.addActivity(this);

        // The layout must be set before ButterKnife.bind, because bind looks the bound views up in
        // it. initViews runs last, so bound fields are already filled when it runs.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 管理的Activity，在销毁时，移除对该Activity的引用
        ActivityStack.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
