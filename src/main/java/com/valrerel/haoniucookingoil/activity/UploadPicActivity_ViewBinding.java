/*
 * Binds UploadPicActivity's title, grid, company name and remark views to its fields, and sends
 * commit button clicks to its onClick. The one-argument constructor searches the window's decor
 * view. unbind nulls those fields and detaches the listener, and throws if called a second time.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.view.ClearEditText;

public class UploadPicActivity_ViewBinding implements Unbinder {
  private UploadPicActivity target;

  private View view2131296441;

  @UiThread
  public UploadPicActivity_ViewBinding(UploadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPicActivity_ViewBinding(final UploadPicActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is missing or the view has another type,
    // so a mismatched layout fails here.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", ClearEditText.class);
    View view;
    // Only a listener is bound to the commit button; the view is kept in view2131296441 so unbind
    // can remove that listener.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UploadPicActivity target = this.target;
    // This null check is what makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
    target.company_name = null;
    target.remark = null;

    view2131296441.setOnClickListener(null);
    view2131296441 = null;
  }
}
