/*
 * ButterKnife binding for CleanOrderActivity. Its only job is to fill and later clear the toolbar
 * title field; nothing else on the screen is bound.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

public class CleanOrderActivity_ViewBinding implements Unbinder {
  private CleanOrderActivity target;

  @UiThread
  public CleanOrderActivity_ViewBinding(CleanOrderActivity target) {
    // Searching from the decor view lets the title be found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanOrderActivity_ViewBinding(CleanOrderActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanOrderActivity target = this.target;
    // Unbinding twice throws, because target is already null on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
  }
}
