package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.RetrofitClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import e.a.a.e_2;

import java.util.ArrayList;

import k.d.c_2;
import k.d.i.i_2;

import m.m_2;

/**
 * Shows one news item's HTML body. The item id comes from the "id" intent extra.
 */
public class MsgDetailActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.webview)
    WebView webview;

    private int newsId;

    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initViews() {

        mTvToolbarTitle.setText("资讯详情");

        // Without an "id" extra this falls back to 0, and that id is still requested.
        newsId = getIntent().getIntExtra("id", 0);

        loadDetail();
    }

    private void loadDetail() {

        RetrofitClient.getApiService().getNewsDetails(newsId).K(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(m.b_2<ResultDto> call, m_2<ResultDto> response) {
                e_2 jsonObject = JsonUtil.parseResponse(response.a(), "getNewsDetails");
                int resultCode = response.a().getCode();
                // Only code 200 reads "data"; any other code shows the server message as a toast
                // and leaves the page empty.
                if (resultCode == 200) {
                    e_2 data = jsonObject.K0("data");
                    String details = data.R0("details");
                    showHtml(details);
                } else {
                    ToastUtil.showCenteredToast(context, response.a().getMessage());
                }
            }
        });
    }

    private void showHtml(String html_str) {

        WebSettings setWebView = webview.getSettings();
        setWebView.setJavaScriptEnabled(true);
        // With a null base URL, relative links and image paths in the HTML have nothing to resolve
        // against.
        webview.loadDataWithBaseURL(null, fitImagesToWidth(html_str), "text/html", "utf-8", null);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps tapped links inside this WebView instead of
                // passing them to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    // 设置图片宽度自适应
    private String fitImagesToWidth(String html_str) {

        i_2 element = c_2.j(html_str);

        // Any style an img already had is replaced, not merged, so inline sizes from the server
        // are lost.
        ArrayList<i_2> elements = element.j1("img");
        if (elements.size()>0) {
            // 遍历子节点内，为每一张图片加入自定义属性，从而控制图片的宽度自适应
            for (i_2 ele : elements) {
                //img加上style属性，设置宽度为100%
                ele.h("style", "width: 100%");
            }
        }
        return element.toString();
    }
}
