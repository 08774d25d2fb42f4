/*
 * Butter Knife binding for RegisterActivity2. The constructor fills the activity's ten view fields
 * from the layout and gives the agreement image, the agreement link and the finish button click
 * listeners that all lead to the same handler. It holds the target and those three views until
 * unbind() runs, which may happen only once.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

/**
 * Binds RegisterActivity2's views to its fields and routes the three clickable views to its
 * onClick. unbind() undoes all of it.
 */
public class RegisterActivity2_ViewBinding implements Unbinder {
  private RegisterActivity2 target;

  private View agreeDealView;
  private View registerDealView;
  private View finishBtnView;

  /**
   * Searches from the window's decor view, so the layout must already be in the window or the
   * required lookups below fail.
   */
  @UiThread
  public RegisterActivity2_ViewBinding(RegisterActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity2_ViewBinding(final RegisterActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type. A layout change that drops or retypes a view therefore
    // fails here, not later as a null field.
    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
    target.recCode = Utils.findRequiredViewAsType(source, R.id.rec_code, "field 'recCode'", EditText.class);
    // Each clickable view is kept in a field so unbind() can detach its listener later. All three share
    // onClick, which switches on the view id.
    View view;
    view = Utils.findRequiredView(source, R.id.agree_deal_img, "field 'agreeDealImg' and method 'onClick'");
    target.agreeDealImg = Utils.castView(view, R.id.agree_deal_img, "field 'agreeDealImg'", ImageView.class);
    agreeDealView = view;
    // DebouncingOnClickListener drops a click that comes while an earlier debounced click is still
    // pending, which keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_deal, "field 'registerDeal' and method 'onClick'");
    target.registerDeal = Utils.castView(view, R.id.register_deal, "field 'registerDeal'", LinearLayout.class);
    registerDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity2 target = this.target;
    // A second unbind() throws rather than doing nothing, because the first one sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding views once it is unbound.
    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;
    target.phoneTextview = null;
    target.password = null;
    target.repeatPassword = null;
    target.recCode = null;
    target.agreeDealImg = null;
    target.registerDeal = null;
    target.finishBtn = null;

    // The listeners are removed from the kept views so that a later click can no longer reach the
    // unbound activity.
    agreeDealView.setOnClickListener(null);
    agreeDealView = null;
    registerDealView.setOnClickListener(null);
    registerDealView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
