/*
 * Looks up the toolbar title and record list of CleanListActivity by id and stores them in its
 * fields. unbind nulls both fields so the activity no longer holds its views, and a second unbind
 * throws.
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

/**
 * Binds the toolbar title and the record list; unbind clears both fields.
 */
public class CleanListActivity_ViewBinding implements Unbinder {
  private CleanListActivity target;

  @UiThread
  public CleanListActivity_ViewBinding(CleanListActivity target) {
    // Uses the window's decor view as the lookup root, so the search covers the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanListActivity_ViewBinding(CleanListActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is absent or the view has another type, and the quoted text names
    // the field in that error.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
  }
}
