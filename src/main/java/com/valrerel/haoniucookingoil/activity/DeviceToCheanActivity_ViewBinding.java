/*
 * Binds DeviceToCheanActivity's toolbar title and RecyclerView fields to views in its window and
 * nulls them on unbind; no click listeners are involved.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

public class DeviceToCheanActivity_ViewBinding implements Unbinder {
    private DeviceToCheanActivity target;

    /**
     * Uses the decor view as the search root, so the content view must be set before binding.
     */
    @UiThread
    public DeviceToCheanActivity_ViewBinding(DeviceToCheanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceToCheanActivity_ViewBinding(DeviceToCheanActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if either id is absent or belongs to another view
        // type.
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Clears the target first, so a second call throws instead of nulling the fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        DeviceToCheanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvToolbarTitle = null;
        target.recyclerView = null;
    }
}
