/*
 * Base fragment that inflates and binds its layout in onCreateView, then gates the subclass's
 * lazyLoad on three flags: isVisible, isPrepared and isLoaded. Both setUserVisibleHint and
 * onActivityCreated go through tryLoadData to loadDataIfNeeded. onDestroyView clears isPrepared
 * and isLoaded, and loadDataIfNeeded(true) lets callers reload a fragment that is visible and
 * prepared.
 */
package com.valrerel.haoniucookingoil.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Loads data at most once per view. The load needs both isVisible, set in setUserVisibleHint, and
 * isPrepared, set in onActivityCreated.
 * Whichever of the two runs second triggers lazyLoad.
 */
public abstract class VisibilityLazyFragment extends Fragment {
    /**
     * 当前类的类名
     */
    public final String logTag = VisibilityLazyFragment.class.getSimpleName();

    /**
     * Fragment当前状态是否可见
     */
    protected boolean isVisible;


    /**
     * Host activity captured in onCreateView.
     */
    public Activity activity;

    private Unbinder unbinder;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored on every call, so a later hidden hint blocks loads until the fragment is visible
        // again.
        isVisible = isVisibleToUser;
        tryLoadData();
    }

    /**
     * Returns whether a load ran. A hidden or unprepared fragment, or one already loaded, gets
     * false.
     */
    public boolean tryLoadData() {
        return loadDataIfNeeded(false);
    }


    /**
     * 是否已准备好加载数据
     */
    protected boolean isPrepared;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        tryLoadData();
    }

    protected boolean isLoaded;

    /**
     * isForce bypasses only the isLoaded check. For example, with the fragment visible, prepared
     * and isLoaded true, false returns false and true runs lazyLoad again and returns true.
     * isLoaded is set only after lazyLoad returns, so an exception thrown there leaves it false.
     */
    public boolean loadDataIfNeeded(boolean isForce) {
        if (isVisible && isPrepared && (!isLoaded || isForce)) {
            lazyLoad();
            isLoaded = true;
            return true;
        }
        return false;
    }

    /**
     * A new view needs its own load, and the old one's bindings are released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        isPrepared = false;
        isLoaded = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();

        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs with bindings in place and before onActivityCreated, so the views exist
        // when lazyLoad first runs.
        initView();
        return view;
    }

    /************************
     * 在子类中需要覆写或实现的方法
     *****************/

    public abstract void lazyLoad();

    protected abstract void initView();

    protected abstract int getLayoutId();
}
