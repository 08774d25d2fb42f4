/*
 * Shows the detail page of one news item. initViews sets the title, reads the "id" extra and calls
 * loadDetail. loadDetail asks the API for that item, and on code 200 it hands the "details" HTML
 * inside "data" to showHtml. showHtml first passes the HTML through fitImagesToWidth, which uses
 * Jsoup to stretch every img tag to full width, then loads the result into the WebView. Any other
 * result code shows the server's message as a toast.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import retrofit2.Call;
import retrofit2.Response;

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

        // When the intent carries no "id" extra, newsId is 0, and that 0 is still sent to the API.
        newsId = getIntent().getIntExtra("id", 0);

        loadDetail();
    }

    private void loadDetail() {

        // The request runs asynchronously, and no refresh layout is given to ResultCallback, so
        // the answer arrives later in onSuccess.
        ApiClient.getApiService().getNewsDetails(newsId).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = JsonUtil.parse(response.body(), "getNewsDetails");
                int resultCode = response.body().getCode();
                // Only code 200 counts as success; on any other code the WebView is left empty.
                if (resultCode == 200) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String details = data.getString("details");
                    showHtml(details);
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    private void showHtml(String html_str) {

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // With a null base URL the WebView treats the content as about:blank, so relative links or
        // image paths in the HTML have nothing to resolve against.
        webview.loadDataWithBaseURL(null, fitImagesToWidth(html_str), "text/html", "utf-8", null);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    // 设置图片宽度自适应
    private String fitImagesToWidth(String html_str) {

        // Jsoup wraps a fragment in a full html/head/body document, so the string returned below
        // includes those wrapper tags.
        Element element = Jsoup.parse(html_str);

        ArrayList<Element> elements = element.getElementsByTag("img");
        if (elements.size()>0) {
            // 遍历子节点内，为每一张图片加入自定义属性，从而控制图片的宽度自适应
            for (Element ele : elements) {
                //img加上style属性，设置宽度为100%
                ele.attr("style", "width: 100%");
            }
        }
        // Serialises the whole parsed document, including the img styles set above.
        return element.toString();
    }
}
