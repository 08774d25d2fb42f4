package com.valrerel.haoniucookingoil.fragment;

import android.view.View;

import androidx.annotation.i_2;
import androidx.annotation.w0;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.google.android.material.tabs.TabLayout;
import com.valrerel.haoniucookingoil.R;

/**
 * Binds the tab layout and view pager of IndexFragment3. It has no click targets to detach.
 */
public class IndexFragment3_ViewBinding implements Unbinder {
  private IndexFragment3 target;

  @w0
  public IndexFragment3_ViewBinding(IndexFragment3 target, View source) {
    this.target = target;

    target.tabLayout = g_2.f(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = g_2.f(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @i_2
  public void unbind() {
    IndexFragment3 target = this.target;
    // A second unbind throws. Setting target to null right after makes that check work on the next
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
