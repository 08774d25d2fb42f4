package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.i_2;
import androidx.annotation.w0;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.valrerel.haoniucookingoil.R;

/**
 * Binds RegisterActivity2's views to its fields and routes the three clickable views to its
 * onClick. a() undoes all of it.
 */
public class RegisterActivity2_ViewBinding implements Unbinder {
  private RegisterActivity2 target;

  private View agreeDealView;
  private View registerDealView;
  private View finishBtnView;

  @w0
  public RegisterActivity2_ViewBinding(RegisterActivity2 target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public RegisterActivity2_ViewBinding(final RegisterActivity2 target, View source) {
    this.target = target;

    target.mIvToolbarLeft = g_2.f(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = g_2.f(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = g_2.f(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneTextview = g_2.f(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.password = g_2.f(source, R.id.password, "field 'password'", EditText.class);
    target.repeatPassword = g_2.f(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
    target.recCode = g_2.f(source, R.id.rec_code, "field 'recCode'", EditText.class);
    // Each clickable view is kept in a field so a() can detach its listener later. All three share
    // onClick, which switches on the view id.
    View view;
    view = g_2.e(source, R.id.agree_deal_img, "field 'agreeDealImg' and method 'onClick'");
    target.agreeDealImg = g_2.c(view, R.id.agree_deal_img, "field 'agreeDealImg'", ImageView.class);
    agreeDealView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = g_2.e(source, R.id.register_deal, "field 'registerDeal' and method 'onClick'");
    target.registerDeal = g_2.c(view, R.id.register_deal, "field 'registerDeal'", LinearLayout.class);
    registerDealView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = g_2.e(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = g_2.c(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
    finishBtnView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @i_2
  public void a() {
    RegisterActivity2 target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops every reference to the views after unbind.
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

    agreeDealView.setOnClickListener(null);
    agreeDealView = null;
    registerDealView.setOnClickListener(null);
    registerDealView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
