/*
 * Binds MyinfoActivity's four annotated view fields and its click handler to the layout. The
 * constructor looks up each view, failing if it is missing or of the wrong type. It then attaches
 * debounced listeners on headimg_view and username_view that forward to target.onClick. unbind
 * undoes this once by clearing the fields and listeners.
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
import com.valrerel.haoniucookingoil.view.CircleImageView;

public class MyinfoActivity_ViewBinding implements Unbinder {
  private MyinfoActivity target;

  private View view2131296599;

  private View view2131296998;

  @UiThread
  public MyinfoActivity_ViewBinding(MyinfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyinfoActivity_ViewBinding(final MyinfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    // Views bound only for clicks are kept in fields so that unbind can later detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.headimg_view, "method 'onClick'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.username_view, "method 'onClick'");
    view2131296998 = view;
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
    MyinfoActivity target = this.target;
    // target is nulled before anything is cleared, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.headimg = null;
    target.username = null;
    target.mobile = null;

    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
  }
}
