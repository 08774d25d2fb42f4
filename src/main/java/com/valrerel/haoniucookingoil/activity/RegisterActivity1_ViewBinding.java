/*
 * Binds RegisterActivity1's toolbar, input fields and next button by id and routes button clicks
 * to the activity's onClick. unbind() nulls the fields, removes the click listener and must be
 * called only once. The button view is kept in nextBtnView so that unbind can detach its listener.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.view.ClearEditText;

/**
 * Provides unbinder for {@link RegisterActivity1}
 */
public class RegisterActivity1_ViewBinding implements Unbinder {
  private RegisterActivity1 target;

  /**
   * Kept separately from target.nextBtn because target is nulled in unbind before the listener is
   * removed.
   */
  private View nextBtnView;

  @UiThread
  public RegisterActivity1_ViewBinding(RegisterActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity1_ViewBinding(final RegisterActivity1 target, View source) {
    this.target = target;

    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", ClearEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", ClearEditText.class);
    View view;
    // The view is looked up once and used twice: cast for the nextBtn field, then given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", LinearLayout.class);
    nextBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a quick double
    // tap reaches onClick once and does not send two register requests.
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
    RegisterActivity1 target = this.target;
    // Guards against a second unbind, which would otherwise hit a null nextBtnView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.realName = null;
    target.password = null;
    target.repeatPassword = null;
    target.nextBtn = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer reaches it after unbinding.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
