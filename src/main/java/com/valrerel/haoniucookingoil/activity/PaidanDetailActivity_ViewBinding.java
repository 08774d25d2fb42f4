/*
 * Binds PaidanDetailActivity's seven annotated view fields and its click handler to the layout.
 * Each lookup fails if the view is missing or has the wrong type. call_phone_btn is both stored as
 * callPhoneBtn and given a debounced listener that forwards to target.onClick. unbind clears every
 * field and that listener, and throws if called a second time.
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

public class PaidanDetailActivity_ViewBinding implements Unbinder {
  private PaidanDetailActivity target;

  private View view2131296403;

  @UiThread
  public PaidanDetailActivity_ViewBinding(PaidanDetailActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaidanDetailActivity_ViewBinding(final PaidanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.link_phone, "field 'linkPhone'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    // One lookup serves both the field and the click binding; it is cast to ImageView for the
    // field and kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.call_phone_btn, "field 'callPhoneBtn' and method 'onClick'");
    target.callPhoneBtn = Utils.castView(view, R.id.call_phone_btn, "field 'callPhoneBtn'", ImageView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.yuyueTime = Utils.findRequiredViewAsType(source, R.id.yuyue_time, "field 'yuyueTime'", TextView.class);
    target.cleanTime = Utils.findRequiredViewAsType(source, R.id.clean_time, "field 'cleanTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaidanDetailActivity target = this.target;
    // target is nulled first, so a repeated unbind throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
    target.linkPhone = null;
    target.companyName = null;
    target.callPhoneBtn = null;
    target.yuyueTime = null;
    target.cleanTime = null;

    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
