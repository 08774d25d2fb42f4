/*
 * Runs the profile screen. On setup it fetches member details, a contact phone number and a manual
 * document; each reply fills fields or views that the click handler reads later. loadMemberInfo
 * sets the name, mobile and avatar and keeps three document URLs for the certification screen.
 * loadCompanyPhone sets the number the contact row dials, and loadManualDoc sets the URL passed to
 * the web view. Pull-to-refresh and RefreshUserInfoEvent both rerun only loadMemberInfo, and a
 * click made before a reply arrives uses the field's initial value.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.activity.AboutusActivity;
import com.valrerel.haoniucookingoil.activity.ApplyInstallActivity;
import com.valrerel.haoniucookingoil.activity.MyinfoActivity;
import com.valrerel.haoniucookingoil.activity.RenzhengActivity;
import com.valrerel.haoniucookingoil.activity.SettingsActivity;
import com.valrerel.haoniucookingoil.activity.WebViewActivity;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.base.BaseFragment;
import com.valrerel.haoniucookingoil.event.RefreshUserInfoEvent;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.RefreshUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.view.CircleImageView;

import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IndexFragment4 extends BaseFragment {
    /**
     * These start empty and are set by loadMemberInfo, which turns a missing key into an empty
     * string; onClick passes them as extras to RenzhengActivity.
     */
    private String businessImgUrl = "";
    private String businessLicenseUrl = "";
    private String healthPermitUrl = "";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.headimg)
    CircleImageView headimg;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    @BindView(R.id.rl_common_toolbar)
    RelativeLayout rlCommonToolbar;
    private Intent intent;

    /**
     * Only member info reloads on a pull, so the phone number and the manual URL keep their first
     * values. The spinner is ended right after the request is queued, not when its reply arrives.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            loadMemberInfo();
            RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
        }
    };

    /**
     * The number the contact row dials until loadCompanyPhone replaces it with the server's value.
     */
    private String customerPhone = "10000000000";
    private void loadCompanyPhone() {
        ApiClient.getApiService().getCompanyPhone().enqueue(new ResultCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject resultObj = JsonUtil.parse(response.body(), "getCompanyPhone");
                if (response.body().getCode() == 200) {
                    // Any exception while reading data or phone is printed and leaves
                    // customerPhone unchanged; unlike the other loads, a code other than 200 shows
                    // no toast here.
                    try {
                        JSONObject dataObj = resultObj.getJSONObject("data");
                        customerPhone = dataObj.getString("phone");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    private void loadMemberInfo() {
        ApiClient.getApiService().getMember().enqueue(new ResultCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject resultObj = JsonUtil.parse(response.body(), "getMember");
                if (response.body().getCode() == 200) {
                    JSONObject dataObj = resultObj.getJSONObject("data");
                    String realName = dataObj.getString("realName");
                    String mobile = dataObj.getString("mobile");
                    String logo = dataObj.getString("logo");
                    //企业信息
                    businessLicenseUrl = dataObj.getString("businessLicense") == null ? "" : dataObj.getString("businessLicense");
                    healthPermitUrl = dataObj.getString("healthPermit") == null ? "" : dataObj.getString("healthPermit");
                    businessImgUrl = dataObj.getString("businessImg") == null ? "" : dataObj.getString("businessImg");
                    phone.setText(mobile);
                    nickName.setText(realName);
                    // Glide loads the avatar from the logo URL into headimg asynchronously, bound
                    // to the activity.
                    com.bumptech.glide.Glide.with(activity).load(logo).into(headimg);
                } else {
                    ToastUtil.showCenteredToast(activity, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Empty until loadManualDoc succeeds; tapping the manual row before that opens the web view
     * with an empty url extra.
     */
    private String manualUrl = "";

    private void loadManualDoc() {
        ApiClient.getApiService().getDocument(1).enqueue(new ResultCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject resultObj = JsonUtil.parse(response.body(), "getDoc");
                if (response.body().getCode() == 200) {
                    JSONObject dataObj = resultObj.getJSONObject("data");
                    manualUrl = dataObj.getString("url");

                } else {
                    ToastUtil.showCenteredToast(activity, response.body().getMessage());
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Override
    protected int getLayoutId() {
        // The EventBus call here is paired with the one in onDestroyView, and refreshUserInfo depends on the
        // pair.
        EventBus.getDefault().register(this);
        return R.layout.fragment_index4;
    }

    @Override
    protected void initView() {
        tvToolbarTitle.setText("我的");
        ivToolbarLeft.setVisibility(View.GONE);
        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        loadMemberInfo();
        loadCompanyPhone();
        loadManualDoc();
    }

    /**
     * Seven rows share one handler; ButterKnife attaches it to the ids listed here, and the switch
     * picks the target by the clicked view's id.
     */
    @OnClick({R.id.settings_view, R.id.aboutus_view, R.id.myinfo_view, R.id.apply_install_view, R.id.manual_view, R.id.link_customer_view, R.id.renzheng_view})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.settings_view:
                startActivity(new Intent(activity, SettingsActivity.class));
                break;
            case R.id.aboutus_view:
                startActivity(new Intent(activity, AboutusActivity.class));
                break;
            case R.id.myinfo_view:
                startActivity(new Intent(activity, MyinfoActivity.class));
                break;
            case R.id.apply_install_view:
                startActivity(new Intent(activity, ApplyInstallActivity.class));
                break;
            case R.id.manual_view: {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "操作手册");
                intent.putExtra("url", manualUrl);
                startActivity(intent);
                break;
            }
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            case R.id.link_customer_view: {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + customerPhone));
                startActivity(intent);
                break;
            }
            // Passes the three URLs from the last successful loadMemberInfo; the third extra uses
            // the key businessImg, without the Url suffix the field has, so the receiver must read
            // that exact key.
            case R.id.renzheng_view: {
                Intent intent = new Intent(activity, RenzhengActivity.class);
                intent.putExtra("businessLicenseUrl", businessLicenseUrl);
                intent.putExtra("healthPermitUrl", healthPermitUrl);
                intent.putExtra("businessImg", businessImgUrl);
                startActivity(intent);
                break;
            }

        }
    }


    /**
     * Runs each time a RefreshUserInfoEvent is posted while the fragment is registered; it reloads
     * only the name, mobile, avatar and document URLs.
     */
    @Subscribe
    public void refreshUserInfo(RefreshUserInfoEvent event){
        loadMemberInfo();
    }


}
