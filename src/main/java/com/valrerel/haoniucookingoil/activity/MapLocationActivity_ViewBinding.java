/*
 * Looks up the toolbar title and MapView under the source view, assigns them to
 * MapLocationActivity's fields, and nulls them again in unbind. Unbinding a second time throws.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.valrerel.haoniucookingoil.R;

public class MapLocationActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check in unbind uses this to reject a second call.
     */
    private MapLocationActivity target;

    /**
     * Searches from the decor view, so the whole activity layout is in scope.
     */
    @UiThread
    public MapLocationActivity_ViewBinding(MapLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapLocationActivity_ViewBinding(MapLocationActivity target, View source) {
        this.target = target;

        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    }

    /**
     * Clears target before the fields, so a repeated call fails at the check instead of touching
     * the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        MapLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToolbarTitle = null;
        target.mMapView = null;
    }
}
