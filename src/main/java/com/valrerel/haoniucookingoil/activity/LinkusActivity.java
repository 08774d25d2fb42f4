/*
 * Contact screen: initViews sets the title and requests contact details (a phone number and two
 * image URLs) from the API with argument 0. On a 200 code the values are stored, the number is
 * shown and each non-empty URL goes into its own list; any other code shows the server message as
 * a centered toast. Clicking either phone view dials, and the two image rows open
 * ShowBigImgActivity with their list. Until the response arrives the fields are null, so clicks do
 * nothing.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.PhoneUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 联系我们页面
 */
public class LinkusActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    /**
     * Null until a successful response; each click checks for null and empty before acting.
     */
    private String phoneNumber, wxUrl, wechatServe;
    private Intent previewIntent;
    /**
     * Filled only by loadContactInfo, which initView calls once, so each list holds at most one
     * URL.
     */
    private List<String> wechatServeImages = new ArrayList<String>();
    private List<String> wxImages = new ArrayList<String>();
    @BindView(R.id.link_phone)
    TextView linkPhone;
    @BindView(R.id.link_phone_view)
    RelativeLayout linkPhoneView;
    @BindView(R.id.link_wx_view)
    RelativeLayout linkWxView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_linkus;
    }

    @Override
    protected void initViews() {
        initView();
    }

    @OnClick({R.id.link_phone, R.id.link_wx_view, R.id.link_phone_view, R.id.link_wxkf_view})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.link_phone_view:
                // The number row and the number text trigger the same call.
                if (phoneNumber != null && !phoneNumber.equals("")) {
                    PhoneUtils.callPhone(context, phoneNumber);
                }
                break;
            case R.id.link_wx_view:
                if (wxUrl != null && !wxUrl.equals("")) {
                    previewIntent = new Intent(context, ShowBigImgActivity.class);
                    // The cast holds because both lists are created as ArrayList.
                    previewIntent.putStringArrayListExtra("imageList", (ArrayList<String>) wxImages);
                    previewIntent.putExtra("id", 0);// intent 传值
                    previewIntent.putExtra("longClickSave", true);//传值长按保存有效
                    startActivity(previewIntent);
                }
                break;
            case R.id.link_wxkf_view:
                if (wechatServe != null && !wechatServe.equals("")) {
                    previewIntent = new Intent(context, ShowBigImgActivity.class);
                    previewIntent.putStringArrayListExtra("imageList", (ArrayList<String>) wechatServeImages);
                    previewIntent.putExtra("id", 0);// intent 传值
                    previewIntent.putExtra("longClickSave", true);//传值长按保存有效
                    startActivity(previewIntent);
                }
                break;
            case R.id.link_phone:
                if (phoneNumber != null && !phoneNumber.equals("")) {
                    PhoneUtils.callPhone(context, phoneNumber);
                }
                break;
            default:
                break;
        }
    }

    private void loadContactInfo() {
        // ResultCallback receives the context and a null second argument; onSuccess runs with the
        // Retrofit response.
        ApiClient.getApiService().getContactInformation(0).enqueue(new ResultCallback<ResultDto>
                (context, null) {

            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject result = JsonUtil.parse(response.body(), "getContactInformation");
                // Success is judged by the body's code field; the "data" object supplies mobile,
                // weiXinUrl and wechatServe.
                if (response.body().getCode() == 200) {
                    JSONObject kf_info_data = result.getJSONObject("data");
                    phoneNumber = kf_info_data.getString("mobile");
                    wxUrl = kf_info_data.getString("weiXinUrl");
                    wechatServe = kf_info_data.getString("wechatServe");
                    linkPhone.setText(phoneNumber);
                    // Only non-empty URLs are added, matching the click checks, so a shown image
                    // list is never empty.
                    if (wxUrl != null && !wxUrl.equals("")) {
                        wxImages.add(wxUrl);
                    }
                    if (wechatServe != null && !wechatServe.equals("")) {
                        wechatServeImages.add(wechatServe);
                    }
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }

            }
        });
    }

    /**
     * Sets the title, then starts the request.
     */
    private void initView() {
        mTvToolbarTitle.setText("联系我们");
        loadContactInfo();
    }
}
