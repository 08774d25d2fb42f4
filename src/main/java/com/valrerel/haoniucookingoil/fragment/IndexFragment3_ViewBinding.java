/*
 * Looks up three required views by id in the source view, casts each to its field's type and
 * assigns it to IndexFragment3; unbind nulls the same three fields.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valrerel.haoniucookingoil.R;

/**
 * Binds the tab layout, view pager and alarm list of IndexFragment3. It has no click targets to detach.
 */
public class IndexFragment3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is what makes a second
   * unbind fail.
   */
  private IndexFragment3 target;

  @UiThread
  public IndexFragment3_ViewBinding(IndexFragment3 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, at bind time, rather than later when
    // the field is used.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment3 target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerView = null;
  }
}
