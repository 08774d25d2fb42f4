/*
 * Binds WaitDelayActivity's title, list and four text views to its fields, and forwards clicks on
 * the call and cancel buttons to its onClick. Lookups run against the window decor view unless a
 * source view is passed. The two button views are kept only so unbind can remove their listeners.
 * unbind then nulls the activity's fields and throws if the binding was already cleared.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

public class WaitDelayActivity_ViewBinding implements Unbinder {
  private WaitDelayActivity target;

  private View view2131296403;

  private View view2131296408;

  @UiThread
  public WaitDelayActivity_ViewBinding(WaitDelayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitDelayActivity_ViewBinding(final WaitDelayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so a layout without
    // one of these ids fails at bind time rather than on first use.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.remainTime = Utils.findRequiredViewAsType(source, R.id.remain_time, "field 'remainTime'", TextView.class);
    target.delayReason = Utils.findRequiredViewAsType(source, R.id.delay_reason, "field 'delayReason'", TextView.class);
    target.delayTime = Utils.findRequiredViewAsType(source, R.id.delay_time, "field 'delayTime'", TextView.class);
    target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.call_phone_btn, "method 'onClick'");
    view2131296403 = view;
    // The listener is debounced, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_delay_btn, "method 'onClick'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind hit the
    // exception.
    WaitDelayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
    target.remainTime = null;
    target.delayReason = null;
    target.delayTime = null;
    target.applyTime = null;

    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
  }
}
