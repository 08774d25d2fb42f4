/*
 * Binds an UploadMyPicActivity's views to its fields and sends clicks on four views to its
 * onClick: the toolbar right text, beforeType, afterType and the commit button. The two-argument
 * constructor does every lookup against the given source view, and the one-argument form passes
 * the window's decor view as that source. Each clickable view is kept in a field so that unbind
 * can detach its listener afterwards. unbind works once, and a second call throws.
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

public class UploadMyPicActivity_ViewBinding implements Unbinder {
  private UploadMyPicActivity target;

  private View toolbarRightView;

  private View beforeTypeView;

  private View afterTypeView;

  private View view2131296441;

  /**
   * The lookups search the whole window, so this must run after the activity has set its content
   * view, or the required lookups fail.
   */
  @UiThread
  public UploadMyPicActivity_ViewBinding(UploadMyPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadMyPicActivity_ViewBinding(final UploadMyPicActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type, so one
    // lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight' and method 'onClick'");
    target.mTvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    toolbarRightView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the main thread
    // re-enables it, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.before_type, "field 'beforeType' and method 'onClick'");
    target.beforeType = Utils.castView(view, R.id.before_type, "field 'beforeType'", TextView.class);
    beforeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_type, "field 'afterType' and method 'onClick'");
    target.afterType = Utils.castView(view, R.id.after_type, "field 'afterType'", TextView.class);
    afterTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The commit button gets no field on the activity; only its listener is bound, and the view is
    // held in view2131296441 so unbind can clear that listener.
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
    UploadMyPicActivity target = this.target;
    // target is copied to a local and the field is nulled first, so a second unbind fails fast
    // instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mTvToolbarRight = null;
    target.recyclerView = null;
    target.remark = null;
    target.beforeType = null;
    target.afterType = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // captures the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    beforeTypeView.setOnClickListener(null);
    beforeTypeView = null;
    afterTypeView.setOnClickListener(null);
    afterTypeView = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
  }
}
