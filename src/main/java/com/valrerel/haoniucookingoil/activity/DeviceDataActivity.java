/*
 * Shows one device's detail page by loading, in a WebView, the URL passed in the starting intent's
 * "url" extra.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;

public class DeviceDataActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.webview)
    WebView webview;
    private Intent intent;

    private String url = "";

    /**
     * Reads the "url" extra on each call and hands it straight to the WebView after setting the
     * title.
     */
    private void loadDeviceDetail() {
        mTvToolbarTitle.setText("设备详情");
        url = getIntent().getStringExtra("url");
        webview.loadUrl(url);
    }

    @Override
    protected void initViews() {
        loadDeviceDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_data;
    }
}
