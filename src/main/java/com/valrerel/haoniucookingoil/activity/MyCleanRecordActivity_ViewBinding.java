/*
 * Connects MyCleanRecordActivity's toolbar title and RecyclerView fields to the views with those
 * ids. The one-argument constructor searches the activity window's decor view. unbind nulls both
 * fields and refuses to run a second time.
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

public class MyCleanRecordActivity_ViewBinding implements Unbinder {
  private MyCleanRecordActivity target;

  @UiThread
  public MyCleanRecordActivity_ViewBinding(MyCleanRecordActivity target) {
    // Uses the window's decor view as the root, so the views must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCleanRecordActivity_ViewBinding(MyCleanRecordActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCleanRecordActivity target = this.target;
    // Calling unbind after the bindings were cleared throws rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
  }
}
