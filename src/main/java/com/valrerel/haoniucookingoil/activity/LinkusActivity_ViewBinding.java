/*
 * Links LinkusActivity's fields to views under a root and sends clicks from four views to
 * target.onClick, each through a debouncing listener. Three of the clicked views also fill fields,
 * and the wxkf row is bound only for its click. The one-argument constructor searches the window's
 * decor view. unbind nulls the four fields, removes all four listeners and throws if called again.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

/**
 * View绑定
 */
public class LinkusActivity_ViewBinding implements Unbinder {
    private LinkusActivity target;

    /**
     * One reference per clicked view, kept so unbind can detach each listener.
     */
    private View linkWxkfClickView;
    private View linkPhoneClickView;
    private View linkPhoneViewClickView;
    private View linkWxClickView;

    @UiThread
    public LinkusActivity_ViewBinding(LinkusActivity target) {
        // The content view must be set first, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkusActivity_ViewBinding(final LinkusActivity target, View source) {
        this.target = target;

        View view;
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        // Required lookup: a missing view or a wrong type fails with a message naming this field
        // and method.
        view = Utils.findRequiredView(source, R.id.link_phone, "field 'linkPhone' and method 'onClick'");
        target.linkPhone = Utils.castView(view, R.id.link_phone, "field 'linkPhone'", TextView.class);
        linkPhoneClickView = view;
        // Debouncing ignores taps that arrive in quick succession, so a fast double tap does not
        // dial or open the preview twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.link_phone_view, "field 'linkPhoneView' and method 'onClick'");
        target.linkPhoneView = Utils.castView(view, R.id.link_phone_view, "field 'linkPhoneView'", RelativeLayout.class);
        linkPhoneViewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.link_wx_view, "field 'linkWxView' and method 'onClick'");
        target.linkWxView = Utils.castView(view, R.id.link_wx_view, "field 'linkWxView'", RelativeLayout.class);
        linkWxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No field for this row, so unbind has no field to null for it, only its listener.
        view = Utils.findRequiredView(source, R.id.link_wxkf_view, "method 'onClick'");
        linkWxkfClickView = view;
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
        LinkusActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvToolbarTitle = null;
        target.linkPhone = null;
        target.linkPhoneView = null;
        target.linkWxView = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        linkPhoneClickView.setOnClickListener(null);
        linkPhoneClickView = null;
        linkPhoneViewClickView.setOnClickListener(null);
        linkPhoneViewClickView = null;
        linkWxClickView.setOnClickListener(null);
        linkWxClickView = null;
        linkWxkfClickView.setOnClickListener(null);
        linkWxkfClickView = null;
    }
}
