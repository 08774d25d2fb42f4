/*
 * Binds the add-device screen's layout to AddDeviceActivity with ButterKnife. The constructor
 * looks up each view by resource id and stores it in the activity's fields. It routes clicks on
 * the five image views, the add button and the address selector to the activity's single
 * onClick(View). The binding keeps its own references to those clickable views so unbind() can
 * later detach their listeners and null every activity field. Construction must run on the UI
 * thread after the content view exists, and unbind() may run only once.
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

import org.angmarch.views.NiceSpinner;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets this to null, which is how a second unbind call is
   * detected.
   */
  private AddDeviceActivity target;

  /**
   * The seven clickable views are held here so unbind() can remove their listeners; addDeviceBtn
   * and selectAddressView have no activity field and are kept only for this.
   */
  private View jinghuaqiImgView;
  private View fengjiImgView;
  private View guandaoImgView;
  private View jiyanzhaoImgView;
  private View zaoyanImgView;
  private View addDeviceBtn;
  private View selectAddressView;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must be somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an exception naming the quoted field when the id is
    // missing or the view has another type, so a layout that drops one of these ids breaks at
    // screen start instead of leaving a null field.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", NiceSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", NiceSpinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner3, "field 'spinner3'", NiceSpinner.class);
    target.spinner4 = Utils.findRequiredViewAsType(source, R.id.spinner4, "field 'spinner4'", NiceSpinner.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", ClearEditText.class);
    target.deviceModel = Utils.findRequiredViewAsType(source, R.id.device_model, "field 'deviceModel'", ClearEditText.class);
    target.washCycle = Utils.findRequiredViewAsType(source, R.id.wash_cycle, "field 'washCycle'", ClearEditText.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", ClearEditText.class);
    target.jinghuaqiRemark = Utils.findRequiredViewAsType(source, R.id.jinghuaqi_remark, "field 'jinghuaqiRemark'", ClearEditText.class);
    // Clickable images are fetched as a plain View, cast separately, then given a debouncing
    // listener that forwards to target.onClick, which has to tell the images apart by view id.
    view = Utils.findRequiredView(source, R.id.jinghuaqi_img, "field 'jinghuaqiImg' and method 'onClick'");
    target.jinghuaqiImg = Utils.castView(view, R.id.jinghuaqi_img, "field 'jinghuaqiImg'", ImageView.class);
    jinghuaqiImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fengjiRemark = Utils.findRequiredViewAsType(source, R.id.fengji_remark, "field 'fengjiRemark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.fengji_img, "field 'fengjiImg' and method 'onClick'");
    target.fengjiImg = Utils.castView(view, R.id.fengji_img, "field 'fengjiImg'", ImageView.class);
    fengjiImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guandaoRemark = Utils.findRequiredViewAsType(source, R.id.guandao_remark, "field 'guandaoRemark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.guandao_img, "field 'guandaoImg' and method 'onClick'");
    target.guandaoImg = Utils.castView(view, R.id.guandao_img, "field 'guandaoImg'", ImageView.class);
    guandaoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jiyanzhaoRemark = Utils.findRequiredViewAsType(source, R.id.jiyanzhao_remark, "field 'jiyanzhaoRemark'", ClearEditText.class);
    target.zaoyanRemark = Utils.findRequiredViewAsType(source, R.id.zaoyan_remark, "field 'zaoyanRemark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.jiyanzhao_img, "field 'jiyanzhaoImg' and method 'onClick'");
    target.jiyanzhaoImg = Utils.castView(view, R.id.jiyanzhao_img, "field 'jiyanzhaoImg'", ImageView.class);
    jiyanzhaoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zaoyan_img, "field 'zaoyanImg' and method 'onClick'");
    target.zaoyanImg = Utils.castView(view, R.id.zaoyan_img, "field 'zaoyanImg'", ImageView.class);
    zaoyanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addCode = Utils.findRequiredViewAsType(source, R.id.add_code, "field 'addCode'", ClearEditText.class);
    target.deviceCode = Utils.findRequiredViewAsType(source, R.id.device_code, "field 'deviceCode'", ClearEditText.class);
    target.selectedAddress = Utils.findRequiredViewAsType(source, R.id.selected_address, "field 'selectedAddress'", TextView.class);
    // Bound only for its click; the activity keeps no field for this button, only the binding
    // holds it.
    view = Utils.findRequiredView(source, R.id.add_device_btn, "method 'onClick'");
    addDeviceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_address_view, "method 'onClick'");
    selectAddressView = view;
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
    AddDeviceActivity target = this.target;
    if (target == null) {
      // Calling unbind twice fails here, because the first call already cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields drops the activity's references to its view tree once the screen is torn
    // down.
    target.mTvToolbarTitle = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.spinner4 = null;
    target.deviceName = null;
    target.deviceModel = null;
    target.washCycle = null;
    target.detailAddress = null;
    target.jinghuaqiRemark = null;
    target.jinghuaqiImg = null;
    target.fengjiRemark = null;
    target.fengjiImg = null;
    target.guandaoRemark = null;
    target.guandaoImg = null;
    target.jiyanzhaoRemark = null;
    target.zaoyanRemark = null;
    target.jiyanzhaoImg = null;
    target.zaoyanImg = null;
    target.addCode = null;
    target.deviceCode = null;
    target.selectedAddress = null;

    // Listeners are detached because each anonymous listener captures target, and the views would
    // otherwise keep referring to it.
    jinghuaqiImgView.setOnClickListener(null);
    jinghuaqiImgView = null;
    fengjiImgView.setOnClickListener(null);
    fengjiImgView = null;
    guandaoImgView.setOnClickListener(null);
    guandaoImgView = null;
    jiyanzhaoImgView.setOnClickListener(null);
    jiyanzhaoImgView = null;
    zaoyanImgView.setOnClickListener(null);
    zaoyanImgView = null;
    addDeviceBtn.setOnClickListener(null);
    addDeviceBtn = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
  }
}
