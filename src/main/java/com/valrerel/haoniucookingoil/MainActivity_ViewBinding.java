/*
 * Fills MainActivity's @BindView fields from a view hierarchy and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as the source. Each field is then
 * assigned from Utils.findRequiredViewAsType, given its view id, a field description and the expected widget class, so
 * ids and types must stay in step with the layout.
 */
package com.valrerel.haoniucookingoil;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mFlMainContainer = Utils.findRequiredViewAsType(source, R.id.fl_main_container, "field 'mFlMainContainer'", FrameLayout.class);
    target.mRbTabZero = Utils.findRequiredViewAsType(source, R.id.rb_tab_zero, "field 'mRbTabZero'", RadioButton.class);
    target.mRbTabOne = Utils.findRequiredViewAsType(source, R.id.rb_tab_one, "field 'mRbTabOne'", RadioButton.class);
    target.mRbTabTwo = Utils.findRequiredViewAsType(source, R.id.rb_tab_two, "field 'mRbTabTwo'", RadioButton.class);
    target.mRbTabThree = Utils.findRequiredViewAsType(source, R.id.rb_tab_three, "field 'mRbTabThree'", RadioButton.class);
    target.mRbTabFour = Utils.findRequiredViewAsType(source, R.id.rb_tab_four, "field 'mRbTabFour'", RadioButton.class);
    target.mRgTabContainer = Utils.findRequiredViewAsType(source, R.id.rg_tab_container, "field 'mRgTabContainer'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before the fields are nulled makes a second unbind call throw rather than
    // run twice. Afterwards every bound widget field on the activity is null, so code must not
    // touch them after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlMainContainer = null;
    target.mRbTabZero = null;
    target.mRbTabOne = null;
    target.mRbTabTwo = null;
    target.mRbTabThree = null;
    target.mRbTabFour = null;
    target.mRgTabContainer = null;
  }
}
