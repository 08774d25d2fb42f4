/*
 * ButterKnife binding for CheckCleanActivity. It looks up the title view and the two RecyclerViews
 * and stores them in the activity's fields, then nulls them again on unbind. It sets up no click
 * listeners.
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

public class CheckCleanActivity_ViewBinding implements Unbinder {
  private CheckCleanActivity target;

  @UiThread
  public CheckCleanActivity_ViewBinding(CheckCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCleanActivity_ViewBinding(CheckCleanActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another type, so
    // activity_check_clean must define all three ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'mRecyclerView1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCleanActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mRecyclerView1 = null;
  }
}
