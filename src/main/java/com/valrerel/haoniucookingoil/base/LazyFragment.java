/*
 * Base fragment with a lazyLoad hook driven by visibility. lazyLoad runs on every
 * setUserVisibleHint(true), and also from onActivityCreated while the fragment is visible and
 * isFirstLoad is still true. Inflation happens in onCreateView, but ButterKnife binding and
 * initView wait for onViewCreated, and onDestroyView releases the bindings. The load counter and
 * isFirstLoad advance only when an override calls super.lazyLoad.
 */
package com.valrerel.haoniucookingoil.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

//所有Fragment的基类
public abstract class LazyFragment extends Fragment {
    /**
     * 当前类的类名
     */
    public final String logTag = getClass().getSimpleName();
    /**
     * Host context saved in onAttach.
     */
    public Context context;
    /**
     * 标志Fragment第一次被加载，用来实现懒加载
     */
    private boolean isFirstLoad = true;

    /**
     * 记录Fragment的加载次数
     */
    private int loadCount = 0;


    private Unbinder unbinder;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Unbinder comes from onViewCreated, which runs for every view this fragment creates.
        unbinder.unbind();
    }

    /**
     * 绑定视图并初始化
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Bound fields are ready here, after the view exists and before onActivityCreated.
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /*
         * 这样保证了当前一个Fragment中的内容对于用户来说是可见的，才加载数据。
         * 从而实现了Fragment的懒加载
         */
        if (isVisibleToUser) {
            // Every switch to visible calls lazyLoad again, because isFirstLoad is not checked on
            // this path.
            lazyLoad();
        }
    }

    /**
     * 进行Fragment的懒加载操作,在Fragment可见的时候这个方法会调用
     */
    protected void lazyLoad() {
        // Counts every call, and isFirstLoad turns false only from the second call on. For
        // example, a visible hint that arrives before onActivityCreated leaves loadCount at 1 and
        // isFirstLoad true. onActivityCreated then calls lazyLoad again, which makes the count 2
        // and the flag false.
        loadCount++;
        if (loadCount > 1) {
            isFirstLoad = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 当Fragment对用户可见且为首次加载时，进行懒加载
        if (this.getUserVisibleHint() && isFirstLoad) {
            // Covers a fragment that is visible from the start, before any later visible hint
            // would trigger a load.
            lazyLoad();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates here. Binding and initView wait for onViewCreated.
        return inflater.inflate(getLayoutId(), container, false);
    }



    /************************
     * 在子类中需要覆写或实现的方法
     *****************/

    protected abstract int getLayoutId();

    /**
     * 初始化Views，必须覆写
     */
    protected abstract void initView();
}
