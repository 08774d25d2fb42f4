/*
 * Invite screen that can copy the invite code, and that opens a bottom popup of share targets
 * while dimming the window. Through the UMeng ShareAction API it shares a web link to WeChat,
 * WeChat Moments or QQ, or copies that link to the clipboard. initViews builds the popup and its
 * adapter before any tap on share_view can show it. The share link is built when a target is
 * tapped, from the shareUrl and shareDescription fields, and an empty invite code blocks every
 * target. onActivityResult passes results on to UMShareAPI so the share SDK can finish its
 * callbacks.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ShareItem;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.view.SelectPopupWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity {
	@BindView(R.id.tv_toolbar_title)
	TextView mTvToolbarTitle;
	@BindView(R.id.tv_toolbar_right)
	TextView tvToolbarRight;
	@BindView(R.id.invite_num_text)
	TextView inviteNumText;
	@BindView(R.id.total_gains)
	TextView totalGains;
	@BindView(R.id.invite_code_text)
	TextView inviteCodeText;
	@BindView(R.id.copy_text)
	TextView copyText;
	@BindView(R.id.webview)
	WebView webview;
	@BindView(R.id.share_view)
	LinearLayout shareView;
	/**
	 * Built in initSharePopup; the share_view tap shows it.
	 */
	private SelectPopupWindow sharePopup;
	private VisitableAdapter shareAdapter;
	/**
	 * Holds the single ShareItem added in initSharePopup, and the popup's adapter draws its rows
	 * from this list.
	 */
	private List<Visitable> shareItems = new ArrayList<>();
	private View.OnClickListener shareClickListener;

	@OnClick({R.id.copy_text, R.id.share_view, R.id.tv_toolbar_right})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.copy_text:
				// Copies whatever text inviteCodeText currently shows, even if it is empty.
				ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData mClipData = ClipData.newPlainText("simple text copy", inviteCodeText.getText());
				cm.setPrimaryClip(mClipData);
				ToastUtil.showCenteredMessage(this, "复制成功");
				break;
			case R.id.share_view:
				// The window is dimmed to 0.4 before the popup shows, and the dismiss listener
				// restores it to 1.0.
				setWindowAlpha(0.4f);
				// inviteCodeText serves only as the anchor that supplies the window token.
				// Gravity.BOTTOM with offsets 0 and 0 places the popup at the bottom of the
				// window.
				sharePopup.showAtLocation(inviteCodeText, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.tv_toolbar_right:
				break;
			default:
				break;
		}
	}

	private void initExtras() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_share;
	}

	@Override
	protected void initViews() {
		initTitle();
		initSharePopup();
		initExtras();
	}

	private void initSharePopup() {
		ShareItem pengyouquanItem = new ShareItem();
		shareItems.add(pengyouquanItem);
		shareClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The empty-code check comes first, so every target, including copy link and save
				// pic, is refused until a code is shown.
				if (inviteCodeText.getText().toString().equals("")) {
					ToastUtil.showCenteredMessage(context, "邀请码获取失败");
					return;
				}
				// The tag is read as an index into shareItems.
				int tag = (int) view.getTag();
				ShareItem shareItem = (ShareItem) shareItems.get(tag);
				UMImage thumb =  new UMImage(context, R.mipmap.ic_launcher);

				// The web link is rebuilt on each tap, so it uses the values of shareUrl and
				// shareDescription at that moment.
				UMWeb web = new UMWeb(shareUrl);
				web.setTitle(getString(R.string.share_title));//标题
				web.setThumb(thumb);  //缩略图
				web.setDescription(shareDescription);//描述

				// The branch depends on the tapped view's id, not on the ShareItem, so the popup's
				// row views must carry the ids weixin, pengyouquan, qq, copy_link or save_pic.
				switch (view.getId()) {
					case R.id.weixin:
						new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
								.withMedia(web)
								.setCallback(umShareListener)
								.share();
						break;
					case R.id.pengyouquan:
						new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
								.withMedia(web)
								.setCallback(umShareListener)
								.share();
						break;
					case R.id.qq:
						new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.QQ)
								.withMedia(web)
								.setCallback(umShareListener)
								.share();
						break;
					// This copies shareUrl, unlike the copy_text action, which copies the invite
					// code.
					case R.id.copy_link:
						ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData mClipData = ClipData.newPlainText("simple text copy", shareUrl);
						cm.setPrimaryClip(mClipData);
						ToastUtil.showCenteredMessage(ShareActivity.this, "复制成功");
						break;
					case R.id.save_pic:
						ToastUtil.showCenteredMessage(ShareActivity.this, "save_pic");
						break;
					default:
						break;
				}
			}
		};

		shareAdapter = new VisitableAdapter(shareItems, this);
		shareAdapter.setItemClickListener(shareClickListener);
		// The popup spans the full width and sizes its height to its content.
		sharePopup = new SelectPopupWindow(this, shareAdapter, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
		sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setWindowAlpha(1.0f);
			}
		});
	}

	private void initTitle() {
		mTvToolbarTitle.setText("邀请好友");
		tvToolbarRight.setText("邀请记录");
	}

	/**
	 * Only onResult and onError respond, each with a long toast; onError appends the throwable's
	 * message.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		@Override
		public void onResult(SHARE_MEDIA share_media) {
			Toast.makeText(context,"成功了",Toast.LENGTH_LONG).show();
		}

		@Override
		public void onError(SHARE_MEDIA share_media, Throwable throwable) {
			Toast.makeText(context,"失 败"+throwable.getMessage(),Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media) {

		}
	};

	/**
	 * Changing lp.alpha has no effect until the attributes are written back with setAttributes.
	 */
	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share SDK needs the results returned by the platform apps passed on here in order to
		// complete its callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Both fields start as empty strings, and the share-link tap reads whatever they hold at that
	 * time.
	 */
	private String shareUrl = "";
	private String shareDescription = "";
}
