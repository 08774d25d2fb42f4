/*
 * Binds ServiceFragment's toolbar title and left icon, and routes taps on the two entry views to
 * onViewClicked. Both listeners are Butter Knife debouncing listeners, which ignore rapid repeated
 * taps. The entry views are kept in fields only so that unbind can detach their listeners. unbind
 * nulls the target first, so a second call throws.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View waitCleanView;

  private View cleanOrderView;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // The description string names the method, so a missing view is reported as a failed binding
    // of onViewClicked.
    view = Utils.findRequiredView(source, R.id.wait_clean_view, "method 'onViewClicked'");
    waitCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_order_view, "method 'onViewClicked'");
    cleanOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;

    // Detaching the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    waitCleanView.setOnClickListener(null);
    waitCleanView = null;
    cleanOrderView.setOnClickListener(null);
    cleanOrderView = null;
  }
}
