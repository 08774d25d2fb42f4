package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.i_2;
import androidx.annotation.w0;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.view.ClearEditText;

/**
 * Binds RegisterActivity's views. Only sendCode and nextBtn get click listeners, both routed to
 * its onClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so a() can remove these two listeners when unbinding.
   */
  private View sendCodeView;
  private View nextBtnView;

  @w0
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = g_2.e(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = g_2.c(view, R.id.send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    // phone and checkCode are bound as ClearEditText. The other views are plain widgets.
    target.checkCode = g_2.f(source, R.id.check_code, "field 'checkCode'", ClearEditText.class);
    target.agreeDealImg = g_2.f(source, R.id.agree_deal_img, "field 'agreeDealImg'", ImageView.class);
    target.registerDeal = g_2.f(source, R.id.register_deal, "field 'registerDeal'", LinearLayout.class);
    target.mIvToolbarLeft = g_2.f(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = g_2.f(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = g_2.f(source, R.id.phone, "field 'phone'", ClearEditText.class);
    view = g_2.e(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = g_2.c(view, R.id.next_btn, "field 'nextBtn'", LinearLayout.class);
    nextBtnView = view;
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
    RegisterActivity target = this.target;
    // As with the other bindings, unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendCode = null;
    target.checkCode = null;
    target.agreeDealImg = null;
    target.registerDeal = null;
    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;
    target.nextBtn = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
