/*
 * Binds AddSelfCleanActivity's toolbar title, both image grids and the before-wash and after-wash
 * containers to its fields with ButterKnife. Debounced clicks on the commit button are forwarded
 * to the activity's onClick(View). unbind() may run only once; it nulls those fields and removes
 * the commit button's listener.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

public class AddSelfCleanActivity_ViewBinding implements Unbinder {
  private AddSelfCleanActivity target;

  /**
   * Kept only so unbind() can remove the click listener, since the activity has no field for this
   * button.
   */
  private View commitBtn;

  @UiThread
  public AddSelfCleanActivity_ViewBinding(AddSelfCleanActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSelfCleanActivity_ViewBinding(final AddSelfCleanActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.llBeforeWash = Utils.findRequiredViewAsType(source, R.id.ll_before_wash, "field 'llBeforeWash'", LinearLayout.class);
    target.llAfterWash = Utils.findRequiredViewAsType(source, R.id.ll_after_wash, "field 'llAfterWash'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    commitBtn = view;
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
    AddSelfCleanActivity target = this.target;
    if (target == null) {
      // A second unbind finds target already null and throws here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.llBeforeWash = null;
    target.llAfterWash = null;

    commitBtn.setOnClickListener(null);
    commitBtn = null;
  }
}
