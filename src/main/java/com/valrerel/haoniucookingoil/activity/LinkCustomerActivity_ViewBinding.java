/*
 * Links LinkCustomerActivity's title field to its view and sends back-icon clicks to
 * target.onClick through a debouncing listener. The one-argument constructor searches the window's
 * decor view. unbind nulls the field, removes the listener and throws if called a second time.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

/**
 * view绑定
 */
public class LinkCustomerActivity_ViewBinding implements Unbinder {
    private LinkCustomerActivity target;

    /**
     * Held so unbind can detach the listener.
     */
    private View toolbarLeftView;

    @UiThread
    public LinkCustomerActivity_ViewBinding(LinkCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkCustomerActivity_ViewBinding(final LinkCustomerActivity target, View source) {
        this.target = target;

        View view;
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkCustomerActivity target = this.target;
        // Once target is null, further unbind calls throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvToolbarTitle = null;

        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
    }
}
