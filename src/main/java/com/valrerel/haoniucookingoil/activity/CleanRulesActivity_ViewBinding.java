/*
 * ButterKnife binding for CleanRulesActivity. It fills the toolbar title field from the layout and
 * nulls it on unbind.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

public class CleanRulesActivity_ViewBinding implements Unbinder {
  private CleanRulesActivity target;

  @UiThread
  public CleanRulesActivity_ViewBinding(CleanRulesActivity target) {
    // Defaults the search root to the window's decor view when no explicit root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanRulesActivity_ViewBinding(CleanRulesActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanRulesActivity target = this.target;
    // The null check on target makes unbind single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
  }
}
