/*
 * Binds the four views that OrderFragment needs from the inflated layout to its fields, and clears
 * them on unbind. Binding fails at once if an id is missing or has the wrong type. unbind nulls
 * the stored target first, so a second unbind throws instead of clearing twice.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoil.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
    target.srlNoData = Utils.findRequiredViewAsType(source, R.id.srl_no_data, "field 'srlNoData'", SmartRefreshLayout.class);
    // emptyView is looked up without a type check, because the field is a plain View.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // The target is null only after an earlier unbind, so this guard makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSrlFragmentMe = null;
    target.srlNoData = null;
    target.emptyView = null;
  }
}
