/*
 * Looks up the share screen's views under the given root, stores them in ShareActivity's fields,
 * and sends clicks on the toolbar right text, the copy text and the share view to the activity's
 * single onClick. The three clickable views are also kept here so that unbind can detach their
 * listeners after the activity's fields are nulled. Construct it once the content view is set, and
 * unbind it only once.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewToolbarRight;

  private View viewCopyText;

  private View viewShare;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Searches under the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type. A layout change therefore fails here instead of later
    // with a null.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // Repeat taps that arrive before the debouncing listener re-enables itself are dropped. The
    // view passed on lets onClick tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inviteCodeText = Utils.findRequiredViewAsType(source, R.id.invite_code_text, "field 'inviteCodeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_text, "field 'copyText' and method 'onClick'");
    target.copyText = Utils.castView(view, R.id.copy_text, "field 'copyText'", TextView.class);
    viewCopyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inviteNumText = Utils.findRequiredViewAsType(source, R.id.invite_num_text, "field 'inviteNumText'", TextView.class);
    target.totalGains = Utils.findRequiredViewAsType(source, R.id.total_gains, "field 'totalGains'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.share_view, "field 'shareView' and method 'onClick'");
    target.shareView = Utils.castView(view, R.id.share_view, "field 'shareView'", LinearLayout.class);
    viewShare = view;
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
    ShareActivity target = this.target;
    // target is nulled next, so a second unbind fails here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.inviteCodeText = null;
    target.copyText = null;
    target.inviteNumText = null;
    target.totalGains = null;
    target.webview = null;
    target.shareView = null;

    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewCopyText.setOnClickListener(null);
    viewCopyText = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
