/*
 * Links H5Activity's annotated fields to views found under a root view and routes toolbar
 * back-icon clicks to target.onClick through a debouncing listener. The one-argument constructor
 * searches the window's decor view. unbind nulls all five fields and detaches the click listener,
 * and a second call throws.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoil.R;
import com.tencent.smtt.sdk.WebView;

/**
 * View绑定
 */
public class H5Activity_ViewBinding implements Unbinder {
    private H5Activity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View toolbarLeftView;

    @UiThread
    public H5Activity_ViewBinding(H5Activity target) {
        // Searching the decor view covers the whole window; the content view must already be set,
        // or required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public H5Activity_ViewBinding(final H5Activity target, View source) {
        this.target = target;

        View view;
        // Fails if the view is missing or of another type; the string names the field in that
        // error.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mSrlH5 = Utils.findRequiredViewAsType(source, R.id.srl_h5, "field 'mSrlH5'", SmartRefreshLayout.class);
        // One lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onClick'");
        target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        // Debouncing ignores taps that arrive in quick succession, so rapid taps do not call
        // finish repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        H5Activity target = this.target;
        // A null target means bindings are already cleared, so a repeated unbind throws instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
        target.mSrlH5 = null;
        target.mIvToolbarLeft = null;
        target.mTvToolbarTitle = null;
        target.mProgressBar = null;

        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
    }
}
