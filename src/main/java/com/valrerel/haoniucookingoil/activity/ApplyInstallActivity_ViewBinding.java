/*
 * Butter Knife binder for ApplyInstallActivity. The constructor looks up each @BindView field in
 * the given view tree and assigns it, and it wires the two @OnClick views, the right-hand toolbar
 * text and the apply button, to the activity's onClick through debouncing listeners. unbind
 * reverses this by nulling every bound field and detaching both listeners, and it may run only
 * once per binder.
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
import com.valrerel.haoniucookingoil.view.ClearEditText;

import org.angmarch.views.NiceSpinner;

public class ApplyInstallActivity_ViewBinding implements Unbinder {
  private ApplyInstallActivity target;

  /**
   * Kept so unbind can remove the click listener installed on this view.
   */
  private View viewToolbarRight;

  private View viewApplyBtn;

  @UiThread
  public ApplyInstallActivity_ViewBinding(ApplyInstallActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyInstallActivity_ViewBinding(final ApplyInstallActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // A required lookup fails when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight' and method 'onClick'");
    target.mTvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", ClearEditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", ClearEditText.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", NiceSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", NiceSpinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner3, "field 'spinner3'", NiceSpinner.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", ClearEditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onClick'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", TextView.class);
    viewApplyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyInstallActivity target = this.target;
    // A second call throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mTvToolbarRight = null;
    target.userName = null;
    target.userPhone = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.detailAddress = null;
    target.remark = null;
    target.applyBtn = null;

    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewApplyBtn.setOnClickListener(null);
    viewApplyBtn = null;
  }
}
