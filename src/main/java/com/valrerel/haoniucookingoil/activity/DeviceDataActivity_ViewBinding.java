/*
 * Binds DeviceDataActivity's toolbar title and WebView fields to views in its window and clears
 * them again on unbind; no listeners are registered.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

public class DeviceDataActivity_ViewBinding implements Unbinder {
    private DeviceDataActivity target;

    /**
     * Searches the activity's decor view, so both ids may sit anywhere in its window, but the
     * content view must already be set.
     */
    @UiThread
    public DeviceDataActivity_ViewBinding(DeviceDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceDataActivity_ViewBinding(DeviceDataActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    /**
     * A second call throws, because the target is nulled on the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        DeviceDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvToolbarTitle = null;
        target.webview = null;
    }
}
