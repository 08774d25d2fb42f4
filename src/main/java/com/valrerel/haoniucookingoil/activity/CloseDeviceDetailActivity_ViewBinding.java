/*
 * ButterKnife binding for CloseDeviceDetailActivity. It fills the single toolbar title field and
 * clears it on unbind.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

public class CloseDeviceDetailActivity_ViewBinding implements Unbinder {
  private CloseDeviceDetailActivity target;

  @UiThread
  public CloseDeviceDetailActivity_ViewBinding(CloseDeviceDetailActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseDeviceDetailActivity_ViewBinding(CloseDeviceDetailActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseDeviceDetailActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
  }
}
