/*
 * Shows a confirmation screen that only sets its toolbar title; CloseDeviceActivity opens it after
 * a commit.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;

public class CloseDeviceDetailActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_device_detail;
    }

    private void initTitle() {
        mTvToolbarTitle.setText("提交成功");
    }

    @Override
    protected void initViews() {
        // Setting the title is the only runtime setup this screen does.
        initTitle();
    }
}
