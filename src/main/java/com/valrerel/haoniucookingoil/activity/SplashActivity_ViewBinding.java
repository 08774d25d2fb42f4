/*
 * Finds the splash image in the activity's window and stores it in SplashActivity.splashView.
 * unbind nulls that field and throws IllegalStateException on a second call. The lookup throws if
 * the layout lacks the id or the view is not an ImageView.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splashView = Utils.findRequiredViewAsType(source, R.id.splash_image, "field 'splashView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashView = null;
  }
}
