/*
 * Connects AlarmDeviceActivity's annotated fields and click handler to views in its layout, and
 * undoes that link in unbind. The single-argument constructor looks the views up from the window's
 * decor view. Both clickable views route to the activity's one onClick method, which switches on
 * the view id.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

public class AlarmDeviceActivity_ViewBinding implements Unbinder {
  private AlarmDeviceActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View toolbarRightView;

  private View commitView;

  @UiThread
  public AlarmDeviceActivity_ViewBinding(AlarmDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmDeviceActivity_ViewBinding(final AlarmDeviceActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change fails at bind time rather than later.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'mIvToolbarRight' and method 'onClick'");
    target.mIvToolbarRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'mIvToolbarRight'", ImageView.class);
    toolbarRightView = view;
    // Debouncing ignores further clicks until the main thread has run its pending work, which
    // limits double taps opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    commitView = view;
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
    AlarmDeviceActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mIvToolbarRight = null;
    target.recyclerView = null;
    target.commitBtn = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
