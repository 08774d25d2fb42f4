/*
 * Connects ExamineCommitActivity to its layout. Five views are looked up by id and written into
 * the activity's fields, and the commit button gets a listener that forwards clicks to the
 * activity's onClick. unbind reverses both: it nulls the fields, removes the listener, and throws
 * if the bindings were already cleared.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.view.ClearEditText;

/**
 * Binds the title, the photo grid, the remark, the record list with its refresh layout, and routes
 * the commit button to onClick. unbind undoes both.
 */
public class ExamineCommitActivity_ViewBinding implements Unbinder {
  private ExamineCommitActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View commitBtnView;

  @UiThread
  public ExamineCommitActivity_ViewBinding(ExamineCommitActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineCommitActivity_ViewBinding(final ExamineCommitActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", ClearEditText.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
    // The description names the bound method for the error raised when the button is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    commitBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
    // passes the view to the activity's onClick.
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
    ExamineCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
    target.remark = null;
    target.recyclerView1 = null;
    target.mSrlFragmentMe = null;

    // The listener captures the activity, so removing it drops that reference along with the field
    // references.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
