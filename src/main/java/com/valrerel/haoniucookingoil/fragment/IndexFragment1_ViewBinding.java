/*
 * Fills the view fields of an IndexFragment1 from an inflated view hierarchy and attaches click
 * listeners that forward to the fragment's single onClick method. All lookups happen once in the
 * constructor, on the UI thread. The binding keeps the fragment and the eight clickable views as
 * its state so that unbind can later undo the work. unbind clears the fragment's fields, detaches
 * each listener and drops every reference. It may run only once per binding.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoil.R;
import com.youth.banner.Banner;

/**
 * Puts the fragment_index1 views into the IndexFragment1 fields and routes the eight click targets
 * to onClick. unbind reverses both steps.
 */
public class IndexFragment1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value here is how a second
   * unbind call is detected.
   */
  private IndexFragment1 target;

  /**
   * This and the next seven View fields exist only so unbind can remove the listener from the
   * exact view it was set on; none of them is read anywhere else.
   */
  private View toolbarRightView;

  private View switchDeviceView;

  private View deviceDetailBtnView;

  private View deviceSelfCleanView;

  private View cleanRecordView;

  private View dataRecordView;

  private View excessiveRecordView;

  private View examineCommitBtnView;

  /**
   * Each lookup below throws if the id is absent from source or the view is not of the requested
   * class. If a later lookup fails, the fields and listeners set before it stay in place, and no
   * binding is returned to clear them.
   */
  @UiThread
  public IndexFragment1_ViewBinding(final IndexFragment1 target, View source) {
    this.target = target;

    // The quoted strings are not matched against anything; they only appear in the exception
    // message, naming the field or method that needed the missing view.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Reused for each view that needs a listener, so it must be reassigned before each
    // setOnClickListener call.
    View view;
    // tv_toolbar_right is both a field and a click target. It is found once as a plain View and
    // then cast, so the field and the listener share the same view instance.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener keeps one shared enabled flag across all its instances, so a click
    // on any of these eight views briefly swallows clicks on the others until the main thread
    // posts the re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same method, so the fragment must tell the buttons apart by
        // clickedView's id. Adding a new button means adding a case for its id there as well.
        target.onClick(clickedView);
      }
    });
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.deviceNoTv = Utils.findRequiredViewAsType(source, R.id.device_no, "field 'deviceNoTv'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.onlineStatus = Utils.findRequiredViewAsType(source, R.id.online_status, "field 'onlineStatus'", TextView.class);
    target.deviceModel = Utils.findRequiredViewAsType(source, R.id.device_model, "field 'deviceModel'", TextView.class);
    target.alarmStatus = Utils.findRequiredViewAsType(source, R.id.alarm_status, "field 'alarmStatus'", TextView.class);
    target.mgalarmStatus = Utils.findRequiredViewAsType(source, R.id.mgalarm_status, "field 'mgalarmStatus'", TextView.class);
    target.timeoutStatus = Utils.findRequiredViewAsType(source, R.id.timeout_status, "field 'timeoutStatus'", TextView.class);
    target.useCycle = Utils.findRequiredViewAsType(source, R.id.use_cycle, "field 'useCycle'", TextView.class);
    target.useDays = Utils.findRequiredViewAsType(source, R.id.use_days, "field 'useDays'", TextView.class);
    target.installTime = Utils.findRequiredViewAsType(source, R.id.install_time, "field 'installTime'", TextView.class);
    target.currentDevice = Utils.findRequiredViewAsType(source, R.id.current_device, "field 'currentDevice'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.avg2 = Utils.findRequiredViewAsType(source, R.id.avg2, "field 'avg2'", TextView.class);
    target.avg8 = Utils.findRequiredViewAsType(source, R.id.avg8, "field 'avg8'", TextView.class);
    // The field name says "Me", but it is bound to whatever R.id.srl_fragment_me resolves to in
    // this layout, and it must be a SmartRefreshLayout or the cast throws.
    target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
    target.smokeDensity = Utils.findRequiredViewAsType(source, R.id.smoke_density, "field 'smokeDensity'", TextView.class);
    target.granularity = Utils.findRequiredViewAsType(source, R.id.granularity, "field 'granularity'", TextView.class);
    target.methaneDiameter = Utils.findRequiredViewAsType(source, R.id.methane_diameter, "field 'methaneDiameter'", TextView.class);
    target.fengjiStatus = Utils.findRequiredViewAsType(source, R.id.fengji_status, "field 'fengjiStatus'", TextView.class);
    target.fengjiDianliuVal = Utils.findRequiredViewAsType(source, R.id.fengji_dianliu_val, "field 'fengjiDianliuVal'", TextView.class);
    target.jinghuaqiStatus = Utils.findRequiredViewAsType(source, R.id.jinghuaqi_status, "field 'jinghuaqiStatus'", TextView.class);
    target.jinghuaqiDianliuVal = Utils.findRequiredViewAsType(source, R.id.jinghuaqi_dianliu_val, "field 'jinghuaqiDianliuVal'", TextView.class);
    target.jhqTimeoutStatus = Utils.findRequiredViewAsType(source, R.id.jhq_timeout_status, "field 'jhqTimeoutStatus'", TextView.class);
    target.ll_device_empty = Utils.findRequiredViewAsType(source, R.id.ll_device_empty, "field 'll_device_empty'", LinearLayout.class);
    target.ll_device_info = Utils.findRequiredViewAsType(source, R.id.ll_device_info, "field 'll_device_info'", LinearLayout.class);
    // switch_device, device_detail_btn, device_self_clean and the record buttons have no fields;
    // they only get click listeners.
    view = Utils.findRequiredView(source, R.id.switch_device, "method 'onClick'");
    switchDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_detail_btn, "method 'onClick'");
    deviceDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_self_clean, "method 'onClick'");
    deviceSelfCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_record, "method 'onClick'");
    cleanRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data_record, "method 'onClick'");
    dataRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_excessive_record, "method 'onClick'");
    excessiveRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This is the last lookup; the constructor only returns after all eight listeners and all the
    // fields above have been set.
    view = Utils.findRequiredView(source, R.id.examine_commit_btn, "method 'onClick'");
    examineCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A second
    // call therefore reaches the null check and throws "Bindings already cleared."
    IndexFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views after its layout is torn down.
    // Any fragment code that runs after unbind must treat these fields as null until a new binding
    // is made.
    target.banner = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarLeft = null;
    target.deviceNoTv = null;
    target.companyName = null;
    target.onlineStatus = null;
    target.deviceModel = null;
    target.alarmStatus = null;
    target.mgalarmStatus = null;
    target.timeoutStatus = null;
    target.useCycle = null;
    target.useDays = null;
    target.installTime = null;
    target.currentDevice = null;
    target.deviceName = null;
    target.avg2 = null;
    target.avg8 = null;
    target.mSrlFragmentMe = null;
    target.smokeDensity = null;
    target.granularity = null;
    target.methaneDiameter = null;
    target.fengjiStatus = null;
    target.fengjiDianliuVal = null;
    target.jinghuaqiStatus = null;
    target.jinghuaqiDianliuVal = null;
    target.jhqTimeoutStatus = null;
    target.ll_device_empty = null;
    target.ll_device_info = null;

    // Each anonymous listener captures the constructor's final target parameter. Setting the
    // listeners to null breaks the path from the views back to the fragment, which clearing the
    // fields alone does not do. toolbarRightView is the same view instance as tvToolbarRight,
    // which was already cleared above.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    switchDeviceView.setOnClickListener(null);
    switchDeviceView = null;
    deviceDetailBtnView.setOnClickListener(null);
    deviceDetailBtnView = null;
    deviceSelfCleanView.setOnClickListener(null);
    deviceSelfCleanView = null;
    cleanRecordView.setOnClickListener(null);
    cleanRecordView = null;
    dataRecordView.setOnClickListener(null);
    dataRecordView = null;
    excessiveRecordView.setOnClickListener(null);
    excessiveRecordView = null;
    examineCommitBtnView.setOnClickListener(null);
    examineCommitBtnView = null;
  }
}
