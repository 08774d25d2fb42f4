/*
 * Connects RenzhengActivity to its layout: it finds the toolbar title and three image views,
 * stores them in the activity's fields, and sends taps on those images and on the commit button to
 * target.onClick. Each lookup is required, so the constructor throws at once if the layout lacks
 * one of these ids. The clickable views are also kept here so unbind can detach their listeners
 * later. unbind works only once: it clears the activity's fields and this object's view
 * references, and a second call throws.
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

public class RenzhengActivity_ViewBinding implements Unbinder {
  private RenzhengActivity target;

  private View businesslicenseView;

  private View healthpermitView;

  private View businessShopView;

  private View commitBtnView;

  @UiThread
  public RenzhengActivity_ViewBinding(RenzhengActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenzhengActivity_ViewBinding(final RenzhengActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // One view serves as both a field and a click source, and the description names both for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.businesslicense_img, "field 'businesslicenseImg' and method 'onClick'");
    target.businesslicenseImg = Utils.castView(view, R.id.businesslicense_img, "field 'businesslicenseImg'", ImageView.class);
    // Kept because unbind needs the view after the activity's field has been nulled.
    businesslicenseView = view;
    // The debouncing listener ignores a second tap that arrives while an earlier one is still
    // being dispatched, so onClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthpermit_img, "field 'healthpermitImg' and method 'onClick'");
    target.healthpermitImg = Utils.castView(view, R.id.healthpermit_img, "field 'healthpermitImg'", ImageView.class);
    healthpermitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_shop_img, "field 'businessShopImg' and method 'onClick'");
    target.businessShopImg = Utils.castView(view, R.id.business_shop_img, "field 'businessShopImg'", ImageView.class);
    businessShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The commit button gets only a listener and no field on the activity, so the activity can
    // tell it apart only through v.getId() in onClick.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    commitBtnView = view;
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
    RenzhengActivity target = this.target;
    // The target is copied to a local variable first, so this.target can be nulled before the
    // fields are cleared, and a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.businesslicenseImg = null;
    target.healthpermitImg = null;
    target.businessShopImg = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it alive.
    businesslicenseView.setOnClickListener(null);
    businesslicenseView = null;
    healthpermitView.setOnClickListener(null);
    healthpermitView = null;
    businessShopView.setOnClickListener(null);
    businessShopView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
