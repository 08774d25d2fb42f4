/*
 * Connects SettingsActivity to its layout: it assigns the toolbar title and cache label fields,
 * and sends taps on five views to the activity's single onClick. These are the logout button, the
 * change-password row, the clean-cache row and two privacy-policy rows. Each view is a required
 * lookup, so a missing id makes the constructor throw. The five clickable views are kept here only
 * so unbind can remove their listeners. unbind clears the two fields, detaches every listener and
 * nulls the stored views, and calling it again throws.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View logoutView;

  private View changePwdView;

  private View cleanCacheView;

  private View privacyPolicy1View;

  private View privacyPolicy2View;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The window's decor view serves as the root, so ids anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.cache_text = Utils.findRequiredViewAsType(source, R.id.cache_text, "field 'cache_text'", TextView.class);
    // These views carry no field on the activity, so the stored reference here is the only handle
    // unbind has on them.
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'onClick'");
    logoutView = view;
    // The debouncing wrapper ignores a tap that arrives while an earlier one is still being
    // dispatched, so logout or startActivity are not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pwd_view, "method 'onClick'");
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_cache_view, "method 'onClick'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy1, "method 'onClick'");
    privacyPolicy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy2, "method 'onClick'");
    privacyPolicy2View = view;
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
    SettingsActivity target = this.target;
    // Captures the target locally and then nulls the field, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.cache_text = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // activity through the anonymous listener.
    logoutView.setOnClickListener(null);
    logoutView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    privacyPolicy1View.setOnClickListener(null);
    privacyPolicy1View = null;
    privacyPolicy2View.setOnClickListener(null);
    privacyPolicy2View = null;
  }
}
