/*
 * Binds ZixunFragment's six views and routes clicks on the toolbar's right text to the fragment's
 * onClick. That view is looked up once and used twice: it is cast into tvToolbarRight, and it gets
 * a debouncing listener that forwards to onClick. unbind nulls the target first, so a second call
 * throws. It then clears every field and detaches the listener, so the view no longer references
 * the fragment.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoil.R;

public class ZixunFragment_ViewBinding implements Unbinder {
  private ZixunFragment target;

  private View rightClickView;

  @UiThread
  public ZixunFragment_ViewBinding(final ZixunFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    // castView checks that the view found above is a TextView before the field is assigned.
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    rightClickView = view;
    // The listener is Butter Knife's debouncing kind, so rapid repeated taps on the right text are
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These remaining lookups fail at bind time if an id is absent or has the wrong type.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZixunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.recyclerView1 = null;
    target.ivToolbarLeft = null;
    target.mSrlFragmentMe = null;
    target.emptyView = null;

    // The view was kept in rightClickView only so that its listener can be removed here.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
