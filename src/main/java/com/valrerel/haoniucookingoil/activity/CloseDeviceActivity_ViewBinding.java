/*
 * ButterKnife binding for CloseDeviceActivity. It looks up the title, the device image, the text
 * fields and the remark input, writes them into the activity, and sends debounced commit-button
 * clicks to onClick. unbind nulls every field and detaches the listener; it works only once.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.view.ClearEditText;

public class CloseDeviceActivity_ViewBinding implements Unbinder {
  private CloseDeviceActivity target;

  /**
   * Keeps the commit view separate from the activity's field so its listener can be removed after
   * the field is nulled.
   */
  private View viewCommitBtn;

  @UiThread
  public CloseDeviceActivity_ViewBinding(CloseDeviceActivity target) {
    // The single-argument form binds against the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseDeviceActivity_ViewBinding(final CloseDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or has the wrong type, so
    // activity_close_device must contain every bound id.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'deviceImg'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.useDays = Utils.findRequiredViewAsType(source, R.id.use_days, "field 'useDays'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.link_phone, "field 'linkPhone'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", ClearEditText.class);
    // One lookup serves both the commitBtn field and the onClick wiring; the description string
    // names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    viewCommitBtn = view;
    // Debouncing drops a rapid second tap, which keeps two detail screens from being pushed.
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
    CloseDeviceActivity target = this.target;
    // A second unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.deviceImg = null;
    target.deviceName = null;
    target.useDays = null;
    target.address = null;
    target.time = null;
    target.linkPhone = null;
    target.remark = null;
    target.commitBtn = null;

    // Detaching the listener breaks the view's reference back to the activity.
    viewCommitBtn.setOnClickListener(null);
    viewCommitBtn = null;
  }
}
