/*
 * Shows a web page inside a Tencent X5 WebView, wrapped in a pull-to-refresh layout, using a URL
 * and toolbar title passed as intent extras. start() packs the two extras, and initViews binds the
 * views, reads the extras, configures the WebView, makes the first load and only then attaches the
 * refresh listener. A pull reloads the stored url, and onPageFinished ends that refresh, marking
 * it failed when there is no network. A progress bar tracks loading and hides 200 ms after
 * reaching 100. The back key walks back through web history before closing the screen, and pause,
 * resume and destroy are forwarded to the WebView.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.util.LogUtils;
import com.valrerel.haoniucookingoil.util.NetworkUtil;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 网页加载页面
 */
public class H5Activity extends BaseActivity {
    /**
     * Tag for the startup URL log and the page-finished log.
     */
    private static final String LOG_TAG = "WebViewMallActivity";
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.srl_h5)
    SmartRefreshLayout mSrlH5;
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    /**
     * Latest load progress reported by the chrome client, from 0 to 100.
     */
    private int progress;
    /**
     * Extra keys read back in initViews; start() is the intended way to fill them.
     */
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_TITLE = "param_title";
    /**
     * Loaded once at startup and again on each pull-to-refresh; initViews turns null or empty into
     * "", so it is never null after that.
     */
    private String url;
    /**
     * Handle returned by ButterKnife.bind in initViews and released in onDestroy.
     */
    private Unbinder unbinder;


    /**
     * Reloads the activity's starting url rather than the current page, so a refresh after
     * following links returns to the first page.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            //重新加载网页
            mWebView.loadUrl(url);
        }
    };


    /**
     * Builds an explicit intent carrying the URL and title; no new-task flag is added, so callers
     * pass an Activity context.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Sets the window's hardware-acceleration flag on API 11 and above; any exception is
     * swallowed, which leaves the window unchanged.
     */
    private void enableHardwareAcceleration() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called after the first loadUrl, so only user pulls trigger the listener.
     */
    private void initRefresh() {
        mSrlH5.setOnRefreshListener(refreshListener);
    }

    // webView设置
    private void initWebView() {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 允许访问文件
        mWebView.getSettings().setAllowFileAccess(true);

        // 设置支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true);

        // 使用宽视口
        mWebView.getSettings().setUseWideViewPort(true);
        // 设置WebView是否使用预览模式加载界面
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // 支持自动加载图片
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        // 设置WebView 的滚动条 是否隐藏
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        // 应用可以有缓存  Application Cache
        mWebView.getSettings().setAppCacheEnabled(true);

        // 应用可以有DOM Storage
        mWebView.getSettings().setDomStorageEnabled(true);

        // 仅查询是否支持多窗口，返回值未使用
        mWebView.getSettings().supportMultipleWindows();

        mWebView.getSettings().setAllowContentAccess(true);

        // 设置布局算法
        mWebView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 保存密码
        mWebView.getSettings().setSavePassword(true);

        // 储存表单数据
        mWebView.getSettings().setSaveFormData(true);

        // 允许js自动打开窗口
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // 不允许混合内容加载（1 表示从不允许）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(1);
        }
        // 再次允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // 返回true,由当前WebView自行加载该链接
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                LogUtils.log(LOG_TAG, "onPageFinished()");
                // Only a refresh the user started is ended; the startup load and link clicks leave
                // the layout alone. Success depends on network state when the page finishes, so an
                // offline reload ends in the failed state.
                if (mSrlH5.getState() == RefreshState.Refreshing) {
                    if (NetworkUtil.isNetworkAvailable(H5Activity.this)) {
                        mSrlH5.finishRefresh(true);
                    } else {
                        mSrlH5.finishRefresh(false);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.i("h5progress", newProgress + "");
                // Stored first and then pushed to the bar, so the field and the bar show the same
                // value.
                progress = newProgress;
                mProgressBar.setProgress(progress);
                //加载完成进度条消失
                if (progress == 100) {
                    // Waits 200 ms on an io timer and delivers on the main thread, because views
                    // may only be changed on the UI thread.
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // null once the screen is closed and unbound
                            if (mProgressBar != null) {
                                mProgressBar.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    // Any value below 100 shows the bar again, e.g. after a load hits 100 and
                    // hides it, clicking a link reports 10 and the bar reappears.
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, progress);
            }
        });
        // Creates the cookie sync manager on the application context, then pushes cookies to
        // storage.
        CookieSyncManager.createInstance(getApplication());
        CookieSyncManager.getInstance().sync();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initViews() {
        // Binding must come first, because the lines below use the bound views.
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        url = intent.getStringExtra(PARAM_URL);
        String title = intent.getStringExtra(PARAM_TITLE);
        // A missing or empty URL becomes "", so neither loadUrl nor the refresh listener is ever
        // passed null.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // Without a title extra, the layout's own title text stays.
        if (!TextUtils.isEmpty(title)) {
            mTvToolbarTitle.setText(title);
        }
        LogUtils.log(LOG_TAG, "mUrl = " + url);
        initWebView();
        mIvToolbarLeft.setImageResource(R.drawable.back_black);
        // The null callback means the result of X5 initialisation is not observed here.
        QbSdk.initX5Environment(this, null);
        enableHardwareAcceleration();
        mWebView.loadUrl(url);
        initRefresh();
    }

    @OnClick({
            R.id.iv_toolbar_left})
    void onClick(View v) {
        // Only the toolbar back icon is bound here; it closes the screen at once instead of
        // walking web history as the back key does.
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            default:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // unbinder.unbind nulls the bound views afterwards, which is why the delayed progress
        // callback checks mProgressBar for null.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
        unbinder.unbind();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With web history, goes back one page and consumes the key; otherwise default handling
        // closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the activity lifecycle so the WebView pauses and resumes its own work along
        // with the screen.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }
}
