/*
 * Connects IndexFragment4's seven view fields to its layout and routes seven clickable rows to the
 * fragment's single onClick. The constructor first assigns the fields. Then, for each clickable
 * id, it looks up the view, stores it in a handle field of its own and sets a debouncing listener
 * that passes the click to the fragment. unbind nulls the fields, uses the handles to remove every
 * listener and clears target, so it can run only once.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.view.CircleImageView;

public class IndexFragment4_ViewBinding implements Unbinder {
  private IndexFragment4 target;

  /**
   * One handle per clickable row, set in the constructor and needed by unbind to remove that row's
   * listener, since the fragment has no fields for these rows.
   */
  private View settingsView;

  private View aboutusView;

  private View myinfoView;

  private View applyInstallView;

  private View manualView;

  private View linkCustomerView;

  private View renzhengView;

  @UiThread
  public IndexFragment4_ViewBinding(final IndexFragment4 target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup; each listener captures the final parameter
    // target, not this local, so reusing it does not change which object receives clicks.
    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", CircleImageView.class);
    target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
    target.rlCommonToolbar = Utils.findRequiredViewAsType(source, R.id.rl_common_toolbar, "field 'rlCommonToolbar'", RelativeLayout.class);
    // The description names the handler, so a missing id reports which method it was meant for.
    view = Utils.findRequiredView(source, R.id.settings_view, "method 'onClick'");
    settingsView = view;
    // Every listener calls the same onClick, and the fragment tells the rows apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutus_view, "method 'onClick'");
    aboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_view, "method 'onClick'");
    myinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_install_view, "method 'onClick'");
    applyInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_view, "method 'onClick'");
    manualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_customer_view, "method 'onClick'");
    linkCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.renzheng_view, "method 'onClick'");
    renzhengView = view;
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
    IndexFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call throws before it reaches the handles, which are
    // already null after the first unbind.
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.nickName = null;
    target.phone = null;
    target.headimg = null;
    target.mSrlFragmentMe = null;
    target.rlCommonToolbar = null;

    // Removing each listener stops the views from holding, through the anonymous listeners, a
    // reference to the fragment once unbind is done.
    settingsView.setOnClickListener(null);
    settingsView = null;
    aboutusView.setOnClickListener(null);
    aboutusView = null;
    myinfoView.setOnClickListener(null);
    myinfoView = null;
    applyInstallView.setOnClickListener(null);
    applyInstallView = null;
    manualView.setOnClickListener(null);
    manualView = null;
    linkCustomerView.setOnClickListener(null);
    linkCustomerView = null;
    renzhengView.setOnClickListener(null);
    renzhengView = null;
  }
}
