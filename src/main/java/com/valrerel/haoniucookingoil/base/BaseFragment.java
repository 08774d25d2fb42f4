/*
 * Base for fragments that do all view setup in onCreateView. It inflates getLayoutId without
 * attaching to the container, binds ButterKnife fields to that view, then calls initView. The
 * Unbinder kept there is released in onDestroyView, so each view's bindings last only as long as
 * that view.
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

public abstract class BaseFragment extends Fragment {
    /**
     * 当前类的类名
     */
    public final String logTag = getClass().getSimpleName();

    /**
     * Host activity captured in onCreateView. It stays null if read before the first view is
     * created.
     */
    public Activity activity;

    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();

        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so the bindings can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so subclasses can use their bound views here.
        initView();
        return view;
    }

    /************************
     * 在子类中需要覆写或实现的方法
     *****************/

    protected abstract void initView();

    protected abstract int getLayoutId();
}
