/*
 * Wires ApplyDelayActivity's annotated fields, its timeArr array and its single onClick handler to
 * views in the layout, and clears them again in unbind. The constructor looks up each required
 * view and stores it in the matching field. For clickable views it also keeps a private reference
 * and sets a debouncing listener that forwards to onClick. Views time1 to time6 are bound twice,
 * once as single fields and once inside timeArr. unbind must run at most once, after which all of
 * the activity's bound fields are null.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.view.ClearEditText;

public class ApplyDelayActivity_ViewBinding implements Unbinder {
  private ApplyDelayActivity target;

  /**
   * These references exist so unbind can detach listeners from the exact views it attached them
   * to.
   */
  private View time1View;

  private View time2View;

  private View time3View;

  private View time4View;

  private View time5View;

  private View time6View;

  /**
   * commit_btn and call_phone_btn have no field on the activity; they are kept here only for their
   * listeners.
   */
  private View commitView;

  private View callPhoneView;

  @UiThread
  public ApplyDelayActivity_ViewBinding(ApplyDelayActivity target) {
    // Uses the decor view as the root, so lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDelayActivity_ViewBinding(final ApplyDelayActivity target, View source) {
    this.target = target;

    // Required lookups throw when an id is absent or the view is not of the expected type, naming
    // the field in the message.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.delayRemark = Utils.findRequiredViewAsType(source, R.id.delay_remark, "field 'delayRemark'", ClearEditText.class);
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.link_phone, "field 'linkPhone'", TextView.class);
    target.dateText1 = Utils.findRequiredViewAsType(source, R.id.date_text1, "field 'dateText1'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.time1, "field 'time1' and method 'onClick'");
    target.time1 = Utils.castView(view, R.id.time1, "field 'time1'", ImageView.class);
    time1View = view;
    // Every listener forwards to the same onClick, which tells the views apart by id. Debouncing
    // drops clicks that arrive before the main thread has finished with the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time2, "field 'time2' and method 'onClick'");
    target.time2 = Utils.castView(view, R.id.time2, "field 'time2'", ImageView.class);
    time2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dateText2 = Utils.findRequiredViewAsType(source, R.id.date_text2, "field 'dateText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time3, "field 'time3' and method 'onClick'");
    target.time3 = Utils.castView(view, R.id.time3, "field 'time3'", ImageView.class);
    time3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time4, "field 'time4' and method 'onClick'");
    target.time4 = Utils.castView(view, R.id.time4, "field 'time4'", ImageView.class);
    time4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dateText3 = Utils.findRequiredViewAsType(source, R.id.date_text3, "field 'dateText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time5, "field 'time5' and method 'onClick'");
    target.time5 = Utils.castView(view, R.id.time5, "field 'time5'", ImageView.class);
    time5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time6, "field 'time6' and method 'onClick'");
    target.time6 = Utils.castView(view, R.id.time6, "field 'time6'", ImageView.class);
    time6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Described as method-only because the activity binds no field to this view.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_btn, "method 'onClick'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looks the six time views up again in index order. Each lookup is required, so none is null
    // and arrayFilteringNull keeps all six. The array length therefore matches the indices 0 to 5
    // used by highlightTime.
    target.timeArr = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.time1, "field 'timeArr'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.time2, "field 'timeArr'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.time3, "field 'timeArr'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.time4, "field 'timeArr'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.time5, "field 'timeArr'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.time6, "field 'timeArr'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDelayActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the private view references
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released; any later use of them in the
    // activity would hit null.
    target.mTvToolbarTitle = null;
    target.recyclerView = null;
    target.delayRemark = null;
    target.linkPhone = null;
    target.dateText1 = null;
    target.time1 = null;
    target.time2 = null;
    target.dateText2 = null;
    target.time3 = null;
    target.time4 = null;
    target.dateText3 = null;
    target.time5 = null;
    target.time6 = null;
    target.timeArr = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    time1View.setOnClickListener(null);
    time1View = null;
    time2View.setOnClickListener(null);
    time2View = null;
    time3View.setOnClickListener(null);
    time3View = null;
    time4View.setOnClickListener(null);
    time4View = null;
    time5View.setOnClickListener(null);
    time5View = null;
    time6View.setOnClickListener(null);
    time6View = null;
    commitView.setOnClickListener(null);
    commitView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
