/*
 * Settings screen with five actions reached through onClick: log out, change password after a
 * confirm dialog, clear the cache, and two entries that open the privacy policy. initSettings
 * shows the current cache size and builds confirmListener. Since the password dialog passes that
 * listener, initViews must run before any tap is handled. Logging out clears the saved login flag
 * and token, opens LoginActivity, and closes both this screen and the main screen.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.MainActivity;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.util.CacheUtils;
import com.valrerel.haoniucookingoil.util.DialogUtil;
import com.valrerel.haoniucookingoil.util.SpUtils;

public class SettingsActivity extends BaseActivity {
	@BindView(R.id.tv_toolbar_title)
	TextView mTvToolbarTitle;
	@BindView(R.id.cache_text)
	TextView cache_text;
	private Intent intent;
	/**
	 * Stays null until initSettings assigns it. Once confirmed, it opens ForgetPwdActivity.
	 */
	DialogInterface.OnClickListener confirmListener;

	@OnClick({R.id.change_pwd_view, R.id.clean_cache_view, R.id.logout_btn, R.id.privacy_policy1, R.id.privacy_policy2})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.logout_btn:
				// The "logout" extra is set to true and passed to LoginActivity.
				intent = new Intent(context, LoginActivity.class);
				intent.putExtra("logout", true);
				startActivity(intent);
				// Both values go to the "sp_user_info" store: the login flag is set to false and
				// the token to an empty string.
				SpUtils.putBoolean(context, "sp_user_info", "key_had_login", false);
				SpUtils.putString(context, "sp_user_info", "key_user_token", "");
				// Finishing the main screen through its static instance, along with this one,
				// takes both off the back stack.
				MainActivity.instance.finish();
				finish();
				break;
			case R.id.change_pwd_view:
				DialogUtil.showConfirmWithCancel(context, confirmListener, "确定要修改密码?");
				break;
			case R.id.clean_cache_view:
				CacheUtils.clearCache(context);
				// The size is read again after clearing, so the label shows the new size.
				cache_text.setText(CacheUtils.getCacheSize(context));
				break;
			case R.id.privacy_policy1:
				intent = new Intent(context, PrivacyPolicyActivity.class);
				startActivity(intent);
				break;
			// Both privacy entries start the same activity with no extras.
			case R.id.privacy_policy2:
				intent = new Intent(context, PrivacyPolicyActivity.class);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_settings;
	}

	@Override
	protected void initViews() {
		initSettings();
	}

	private void initSettings() {
		mTvToolbarTitle.setText("设置");
		cache_text.setText(CacheUtils.getCacheSize(context));
		confirmListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				intent = new Intent(context, ForgetPwdActivity.class);
				startActivity(intent);
			}
		};
	}
}
