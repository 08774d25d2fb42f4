/*
 * ButterKnife binding for ChangePwdActivity1. The constructor looks up the toolbar, the account
 * labels, the three password inputs and the finish button, and writes each one into the activity's
 * fields. It also sends debounced clicks on the finish button to the activity's onClick. unbind
 * clears those fields and detaches the listener, and can be called only once.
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

public class ChangePwdActivity1_ViewBinding implements Unbinder {
  private ChangePwdActivity1 target;

  /**
   * Holds the raw finish-button view so unbind can still remove its click listener after the
   * activity's field has been nulled.
   */
  private View viewFinishBtn;

  @UiThread
  public ChangePwdActivity1_ViewBinding(ChangePwdActivity1 target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity1_ViewBinding(final ChangePwdActivity1 target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so every bound id must exist in activity_changepwd1.
    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
    // The finish button is looked up once and used twice: it is cast into the finishBtn field and
    // also wired to onClick.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
    viewFinishBtn = view;
    // The debouncing listener ignores a second click that arrives right after the first, which
    // keeps a fast double tap from sending two password requests.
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
    ChangePwdActivity1 target = this.target;
    // Clearing target first makes any second unbind call fail here rather than null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;
    target.phoneTextview = null;
    target.password = null;
    target.newPassword = null;
    target.repeatPassword = null;
    target.finishBtn = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    viewFinishBtn.setOnClickListener(null);
    viewFinishBtn = null;
  }
}
