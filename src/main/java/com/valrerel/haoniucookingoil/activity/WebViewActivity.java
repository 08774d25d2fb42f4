package com.valrerel.haoniucookingoil.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;

/**
 * Shows one web page, such as the operating manual. The caller puts the page address in the
 * "url" extra and the toolbar title in the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.webview)
    WebView webview;

    private String url = "";

    @Override
    protected void initViews() {
        mTvToolbarTitle.setText(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        webview.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
