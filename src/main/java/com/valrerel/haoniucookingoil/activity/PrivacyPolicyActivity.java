/*
 * Shows the privacy policy and user agreement in a WebView. On creation it sets the toolbar title
 * and loads the page "PrivacyPolicy.html", which sits under ApiClient.apiBaseUrl.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.webview)
    WebView webview;

    private Intent intent;

    private void initContent() {
        mTvToolbarTitle.setText("隐私政策和用户协议");
        // The page address is the API base URL plus the file name, so this depends on apiBaseUrl
        // ending with a path separator.
        webview.loadUrl(ApiClient.apiBaseUrl + "PrivacyPolicy.html");
    }


    @Override
    protected void initViews() {
        initContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

}
