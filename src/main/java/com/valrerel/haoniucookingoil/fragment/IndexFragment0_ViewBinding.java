/*
 * Connects IndexFragment0's annotated fields and click handler to the views of an inflated layout,
 * following ButterKnife's binder pattern. The constructor looks up each required view under source
 * and assigns it to the matching target field, then wires the device_self_clean and remould_record
 * views to target.onClick. unbind reverses all of this exactly once: it drops the target, nulls
 * every view field and detaches the two click listeners, so the fragment no longer holds its
 * views.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

public class IndexFragment0_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private IndexFragment0 target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296511;

  private View view2131296843;

  /**
   * Must run on the UI thread; source is the root under which every id below is looked up.
   */
  @UiThread
  public IndexFragment0_ViewBinding(final IndexFragment0 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, and the quoted field name is used in that error message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.link_man = Utils.findRequiredViewAsType(source, R.id.link_man, "field 'link_man'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.shop_address = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shop_address'", TextView.class);
    target.wash_cycle = Utils.findRequiredViewAsType(source, R.id.wash_cycle, "field 'wash_cycle'", TextView.class);
    target.jinghuaqi_brand = Utils.findRequiredViewAsType(source, R.id.jinghuaqi_brand, "field 'jinghuaqi_brand'", TextView.class);
    target.jinghuaqi_model = Utils.findRequiredViewAsType(source, R.id.jinghuaqi_model, "field 'jinghuaqi_model'", TextView.class);
    target.jinghuaqi_efficiency = Utils.findRequiredViewAsType(source, R.id.jinghuaqi_efficiency, "field 'jinghuaqi_efficiency'", TextView.class);
    target.jinghuaqi_wind = Utils.findRequiredViewAsType(source, R.id.jinghuaqi_wind, "field 'jinghuaqi_wind'", TextView.class);
    target.jinghuaqi_power = Utils.findRequiredViewAsType(source, R.id.jinghuaqi_power, "field 'jinghuaqi_power'", TextView.class);
    target.fengji_brand = Utils.findRequiredViewAsType(source, R.id.fengji_brand, "field 'fengji_brand'", TextView.class);
    target.fengji_model = Utils.findRequiredViewAsType(source, R.id.fengji_model, "field 'fengji_model'", TextView.class);
    target.fengji_wind = Utils.findRequiredViewAsType(source, R.id.fengji_wind, "field 'fengji_wind'", TextView.class);
    target.fengji_power = Utils.findRequiredViewAsType(source, R.id.fengji_power, "field 'fengji_power'", TextView.class);
    target.jiyanzhao_width = Utils.findRequiredViewAsType(source, R.id.jiyanzhao_width, "field 'jiyanzhao_width'", TextView.class);
    target.jiyanzhao_length = Utils.findRequiredViewAsType(source, R.id.jiyanzhao_length, "field 'jiyanzhao_length'", TextView.class);
    target.zaoyan_num = Utils.findRequiredViewAsType(source, R.id.zaoyan_num, "field 'zaoyan_num'", TextView.class);
    target.chufang_area = Utils.findRequiredViewAsType(source, R.id.chufang_area, "field 'chufang_area'", TextView.class);
    target.chufang_work_time = Utils.findRequiredViewAsType(source, R.id.chufang_work_time, "field 'chufang_work_time'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    // One local variable is reused for both click views, so each is stored in its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.device_self_clean, "method 'onClick'");
    view2131296511 = view;
    // The debouncing listener filters rapid repeated taps, then doClick forwards the tapped view
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remould_record, "method 'onClick'");
    view2131296843 = view;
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
    IndexFragment0 target = this.target;
    // A second call throws IllegalStateException because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, so even a failure partway through leaves the
    // binder marked as cleared.
    this.target = null;

    // Nulling each view field stops the fragment from keeping the views reachable after they are
    // gone.
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarLeft = null;
    target.shop_name = null;
    target.link_man = null;
    target.phone = null;
    target.shop_address = null;
    target.wash_cycle = null;
    target.jinghuaqi_brand = null;
    target.jinghuaqi_model = null;
    target.jinghuaqi_efficiency = null;
    target.jinghuaqi_wind = null;
    target.jinghuaqi_power = null;
    target.fengji_brand = null;
    target.fengji_model = null;
    target.fengji_wind = null;
    target.fengji_power = null;
    target.jiyanzhao_width = null;
    target.jiyanzhao_length = null;
    target.zaoyan_num = null;
    target.chufang_area = null;
    target.chufang_work_time = null;
    target.banner = null;

    // Each listener is detached before its view reference is dropped; the reverse order would
    // leave no reference to detach it with.
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
  }
}
