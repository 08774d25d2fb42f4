/*
 * Drives the device home screen: it shows a promotional banner, the current device's details and
 * alarm states, and its live sensor readings, and it routes taps to the device-related screens.
 * initView sets up the toolbar, banner and refresh handler, then fetches the device list. When the
 * list has entries, the last one becomes the current device, its number is kept in deviceNo, and a
 * second request fills in the readings for that number. deviceNo is the shared state that every
 * request, refresh and navigation reads, and it is replaced when the device-switch screen returns
 * a chosen device. Alarm label colors are worked out from the label text, so each update sets the
 * text first and recolors after.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.activity.AddDeviceActivity;
import com.valrerel.haoniucookingoil.activity.CleanListActivity;
import com.valrerel.haoniucookingoil.activity.DataRecordActivity;
import com.valrerel.haoniucookingoil.activity.ExamineCommitActivity;
import com.valrerel.haoniucookingoil.activity.ExcessiveRecordActivity;
import com.valrerel.haoniucookingoil.activity.H5Activity;
import com.valrerel.haoniucookingoil.activity.MyDeviceActivity;
import com.valrerel.haoniucookingoil.activity.SelfCleanListActivity;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.config.MyApplication;
import com.valrerel.haoniucookingoil.base.BaseFragment;
import com.valrerel.haoniucookingoil.util.AppUtils;
import com.valrerel.haoniucookingoil.util.GlideImageLoader;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.RefreshUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.model.ItemMyDevice;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every view field is bound by id through the BindView annotations, so the layout returned by
 * getLayoutId must contain each of these ids.
 */
public class IndexFragment1 extends BaseFragment {

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_device_empty)
    LinearLayout ll_device_empty;
    @BindView(R.id.ll_device_info)
    LinearLayout ll_device_info;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.avg2)
    TextView avg2;
    @BindView(R.id.avg8)
    TextView avg8;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.device_no)
    TextView deviceNoTv;
    @BindView(R.id.current_device)
    TextView currentDevice;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.device_model)
    TextView deviceModel;
    @BindView(R.id.use_cycle)
    TextView useCycle;
    @BindView(R.id.use_days)
    TextView useDays;
    @BindView(R.id.install_time)
    TextView installTime;
    @BindView(R.id.alarm_status)
    TextView alarmStatus;
    @BindView(R.id.online_status)
    TextView onlineStatus;
    @BindView(R.id.timeout_status)
    TextView timeoutStatus;
    @BindView(R.id.mgalarm_status)
    TextView mgalarmStatus;
    @BindView(R.id.jhq_timeout_status)
    TextView jhqTimeoutStatus;
    @BindView(R.id.smoke_density)
    TextView smokeDensity;
    @BindView(R.id.granularity)
    TextView granularity;
    @BindView(R.id.jinghuaqi_status)
    TextView jinghuaqiStatus;
    @BindView(R.id.jinghuaqi_dianliu_val)
    TextView jinghuaqiDianliuVal;
    @BindView(R.id.fengji_status)
    TextView fengjiStatus;
    @BindView(R.id.fengji_dianliu_val)
    TextView fengjiDianliuVal;
    @BindView(R.id.methane_diameter)
    TextView methaneDiameter;

    private OnRefreshListener refreshListener = new OnRefreshListener(){
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // An empty deviceNo means no device has been picked yet, so the whole list is fetched
            // again; otherwise only the readings for the current device are requested.
            if (TextUtils.isEmpty(deviceNo))loadDeviceList();
            else loadDeviceData();
            // The refresh indicator is finished right after the requests are issued, not when
            // their responses arrive.
            RefreshUtil.finishRefreshIfRefreshing(mSrlFragmentMe, true);
        }
    };

    //轮播banner
    List<String> picUrls = new ArrayList<>();
    /**
     * Filled in the same loop as picUrls; the entry at a banner position is the link opened when
     * that image is tapped.
     */
    List<String> contentUrls = new ArrayList<>();

    /**
     * Starts empty and stays empty until a device list with at least one entry arrives or a device
     * is chosen on the switch screen; requests and screens opened before then receive the empty
     * string.
     */
    String deviceNo = ""; //设备编号

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index1;
    }

    @Override
    protected void initView() {
        //设置标题
        initToolbarAndBanner();
        // initToolbarAndBanner has to run first, because it registers the refresh handler and sets
        // up the banner that the later loads write into.
        loadDeviceList();
    }
    private void loadBanners() {
        ApiClient.getApiService().getBusinessBanner().enqueue(new ResultCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject json = JsonUtil.parse(response.body(), "businessBanner");
                // Only a 200 code counts as success; any other code shows the server's message as
                // a centered toast and leaves the banner as it was.
                if (response.body().getCode() == 200) {
                    JSONArray array = json.getJSONArray("data");
                    int size = array.size();
                    // Clearing both lists makes a reload replace the banner images and their links
                    // instead of appending to them.
                    picUrls.clear();
                    contentUrls.clear();
                    for (int i = 0; i < size; i++) {
                        JSONObject item = array.getJSONObject(i);
                        String picUrl = item.getString("picUrl");
                        String contentUrl = item.getString("contentUrl");
                        // Each response item adds one entry to both lists in the same pass.
                        picUrls.add(picUrl);
                        contentUrls.add(contentUrl);
                    }
                    //设置图片
                    banner.setImages(picUrls);
                    //启动轮播
                    banner.start();
                } else {
                    ToastUtil.showCenteredToast(activity,response.body().getMessage());
                }

            }
        });
    }
    /**
     * Any label whose text contains the alarm word 报警 turns red and every other label turns gray.
     * Because it reads the text and not the status codes, it must run after the labels are set, as
     * loadDeviceList, loadDeviceData and onActivityResult all do.
     */
    private void updateAlarmColors() {
        Resources res = getResources();
        if (mgalarmStatus.getText().toString().contains("报警"))mgalarmStatus.setTextColor(res.getColor(R.color.red));
        else mgalarmStatus.setTextColor(res.getColor(R.color.gray));
        if (alarmStatus.getText().toString().contains("报警")) alarmStatus.setTextColor(res.getColor(R.color.red));
        else alarmStatus.setTextColor(res.getColor(R.color.gray));
        if (timeoutStatus.getText().toString().contains("报警"))timeoutStatus.setTextColor(res.getColor(R.color.red));
        else timeoutStatus.setTextColor(res.getColor(R.color.gray));
        if (jhqTimeoutStatus.getText().toString().contains("报警"))jhqTimeoutStatus.setTextColor(res.getColor(R.color.red));
        else jhqTimeoutStatus.setTextColor(res.getColor(R.color.gray));
        if (onlineStatus.getText().toString().contains("报警"))onlineStatus.setTextColor(res.getColor(R.color.red));
        else  onlineStatus.setTextColor(res.getColor(R.color.gray));
    }
    /**
     * Requests the live readings for deviceNo and overwrites the sensor, purifier, fan and alarm
     * labels; it runs after a device is chosen and on refresh once deviceNo is known.
     */
    private void loadDeviceData() {
        ApiClient.getApiService().getDeviceData(deviceNo).enqueue(new ResultCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call,  Response<ResultDto> response) {
                JSONObject json = JsonUtil.parse(response.body(), "deviceDataV1");
                if (response.body().getCode() == 200) {
                    JSONObject data = json.getJSONObject("data");
                    //设备状态数据信息
                    JSONObject deviceData = data.getJSONObject("deviceData");
                    // Smoke density, granularity and methane fall back to the text 0 when the
                    // value is null, so an absent reading shows 0 instead of an empty label; the
                    // two averages have no such fallback.
                    smokeDensity.setText(deviceData.getString("smokeDensity")==null?"0":deviceData.getString("smokeDensity"));
                    granularity.setText(deviceData.getString("granularity") == null?"0":deviceData.getString("granularity"));
                    methaneDiameter.setText(deviceData.getString("methaneDiameter")==null?"0":deviceData.getString("methaneDiameter"));
                    avg2.setText(deviceData.getString("avg2"));
                    // The avg8 label is filled from the avgHalfHour key.
                    avg8.setText(deviceData.getString("avgHalfHour"));
                    JSONObject jingHuaQi = deviceData.getJSONObject("jingHuaQi");
                    JSONObject fengJi = deviceData.getJSONObject("fengJi");
                            // Only a status of exactly 1 reads as on (开); any other number, such
                            // as 0 or 2, reads as off (关).
                            jinghuaqiStatus.setText(jingHuaQi.getInteger("status")==1?"开":"关");
                    // The value is shown with a space and A appended, so 1.2 becomes 1.2 A.
                    jinghuaqiDianliuVal.setText(jingHuaQi.getString("electricCurrent")+" A");
                            fengjiStatus.setText(fengJi.getInteger("status")== 1?"开":"关");
                    fengjiDianliuVal.setText(fengJi.getString("electricCurrent")+" A");
                    //告警状态信息
                            JSONObject deviceInfo = data.getJSONObject("deviceInfo");
                            onlineStatus.setText(deviceInfo.getString("onlineStatus"));
                            mgalarmStatus.setText(deviceInfo.getString("mgAlarm"));
                            timeoutStatus.setText(deviceInfo.getString("timeoutStatus"));
                            // Only the exact word 在线 (online) counts as normal; any other value, a
                            // null included, shows 报警 (alarm).
                            jhqTimeoutStatus.setText("在线".equals(deviceInfo.getString("purifierOnline")) ? "正常" : "报警");
                            // Runs after all five status labels are set, because their colors come
                            // from their text.
                            updateAlarmColors();
                } else {
                    ToastUtil.showCenteredToast(activity,response.body().getMessage());
                }
            }
        });
    }
    /**
     * Fetches the user's devices. An empty list shows the empty-state layout and stops there; a
     * non-empty one picks the current device, fills its details and alarm labels, and then chains
     * loadDeviceData.
     */
    private void loadDeviceList() {
        ApiClient.getApiService().getDeviceList().enqueue(new ResultCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call,  Response<ResultDto> response) {
                JSONObject json = JsonUtil.parse(response.body(), "getDeviceList");
                if (response.body().getCode() == 200) {
                    JSONArray array = json.getJSONArray("data");
                    int size = array.size();
                    // The two layouts are switched as a pair so exactly one is visible: with 0
                    // devices only ll_device_empty shows.
                    ll_device_info.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                    ll_device_empty.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
                    if (size > 0) {
                        // The last entry becomes the current device: with 3 devices, index 2 is
                        // taken.
                        JSONObject item = array.getJSONObject(size - 1);
                        deviceNo = item.getString("deviceNo");
                        deviceNoTv.setText(deviceNo);
                        //设备信息
                        companyName.setText("");
                        // The company name is always cleared, and the brand fills both the
                        // current-device label and the device-name label.
                        currentDevice.setText(item.getString("brand"));
                        deviceName.setText(item.getString("brand"));
                        deviceModel.setText(AppUtils.defaultIfNull(item.getString("specifications"),"") );
                        useCycle.setText(AppUtils.defaultIfNull(item.getString("washCycle"),"")+"天");
                        useDays.setText(AppUtils.defaultIfNull(item.getString("useDay"),"")+"天");
                        installTime.setText(AppUtils.defaultIfNull(item.getString("createTime"),""));
                        //告警信息
                        JSONObject deviceStatus = item.getJSONObject("deviceStatus");
                        int alarmStatusInt = deviceStatus.getInteger("alarmStatus");
                        int mgAlarmStatusInt = deviceStatus.getInteger("mgAlarm");
                        // Codes 1 and 3 both mean alarm and 0 means normal; any other code, such
                        // as 2, leaves whatever text the label had before.
                        if (alarmStatusInt == 0) alarmStatus.setText("正常");
                        if (alarmStatusInt == 1) alarmStatus.setText("报警");
                        if (alarmStatusInt == 3) alarmStatus.setText("报警");
                        // An online status of 0 shows offline (离线) and every other value shows
                        // online (在线).
                        onlineStatus.setText(deviceStatus.getInteger("onlineStatus") == 0 ? "离线" : "在线");
                        int timeoutStatusInt = deviceStatus.getInteger("timeoutStatus");
                        // For the timeout and mg alarm labels, 0 is normal and any nonzero code is
                        // an alarm.
                        timeoutStatus.setText(timeoutStatusInt == 0 ? "正常" : "报警");
                        mgalarmStatus.setText(mgAlarmStatusInt == 0 ? "正常" : "报警");
                        //告警状态文字颜色变化
                        updateAlarmColors();
                        //查设备状态
                        loadDeviceData();
                    }
                } else {
                    ToastUtil.showCenteredToast(activity,response.body().getMessage());
                }
            }
        });
    }
    /**
     * Sets up the toolbar, registers the refresh handler, configures the banner and then starts
     * the banner request; it uses the bound views, so it must run after binding.
     */
    private void initToolbarAndBanner() {
        tvToolbarTitle.setText("设备");
        ivToolbarLeft.setVisibility(View.GONE);
        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3500);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The tapped position indexes contentUrls directly, and that link is opened with
                // ACTION_VIEW, so contentUrls needs an entry for every image shown.
                Uri uri = Uri.parse(contentUrls.get(position));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        //查询banners
        loadBanners();
    }
    /**
     * Reused for each navigation in onClick; it holds only the most recent intent.
     */
    private Intent currentIntent;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调刷新状态
        if (requestCode == 1 && resultCode == Activity.RESULT_FIRST_USER) {//从我的设备页面返回刷新数据
            // The chosen device comes back as a serializable extra under deviceInfo and replaces
            // deviceNo, so later refreshes and navigations use the new device.
            ItemMyDevice deviceInfo = (ItemMyDevice) data.getSerializableExtra("deviceInfo");
            deviceNo = deviceInfo.getDeviceNo();
            companyName.setText("");
            currentDevice.setText(deviceInfo.getDeviceName());
            deviceName.setText(deviceInfo.getDeviceName());
            deviceModel.setText(deviceInfo.getDeviceModel());
            useCycle.setText(deviceInfo.getWashCycle()+"天");
            useDays.setText(deviceInfo.getUseDays()+"天");
            installTime.setText(deviceInfo.getCreateTime());
            // Uses the same mapping as loadDeviceList: 0 is normal, 1 or 3 is alarm, and other
            // codes leave the label unchanged. Unlike the list path, timeoutStatus is taken as
            // text, and the purifier label uses the online-word test from loadDeviceData.
            int alarmStatusInt = deviceInfo.getAlarmStatus();
            int mgAlarmStatusInt = deviceInfo.getMgAlarmStatusInt();
            if (alarmStatusInt == 0) alarmStatus.setText("正常");
            if (alarmStatusInt == 1) alarmStatus.setText("报警");
            if (alarmStatusInt == 3) alarmStatus.setText("报警");
            mgalarmStatus.setText(mgAlarmStatusInt == 0 ? "正常" : "报警");
            onlineStatus.setText(deviceInfo.isOn()?"在线":"离线");
            timeoutStatus.setText(deviceInfo.getTimeoutStatus());
            jhqTimeoutStatus.setText("在线".equals(deviceInfo.getPurifierOnline()) ? "正常" : "报警");
            deviceNoTv.setText(deviceNo);
            //告警状态颜色变化
            updateAlarmColors();
            //查设备状态
            loadDeviceData();
        }
    }

    @OnClick({R.id.switch_device, R.id.rl_clean_record, R.id.tv_toolbar_right, R.id.examine_commit_btn, R.id.device_self_clean, R.id.rl_data_record, R.id.rl_excessive_record,R.id.device_detail_btn})
    void onClick(View v) {
        // Each destination receives deviceNo under the key deviceNo, except the switch and
        // add-device screens, which get it under currentDeviceNo; while no device is loaded, the
        // empty string is passed.
        switch (v.getId()) {
            case R.id.device_detail_btn:
                // The detail page URL carries the session token from MyApplication and deviceNo as
                // query parameters.
                String url = ApiClient.lineUrl + "?token=" + MyApplication.getUserToken() + "&deviceNo=" + deviceNo;
                H5Activity.start(activity, url, "设备详情");
                break;
            case R.id.examine_commit_btn:
                currentIntent = new Intent(activity, ExamineCommitActivity.class);
                currentIntent.putExtra("deviceNo",deviceNo);
                startActivity(currentIntent);
                break;

            case R.id.rl_clean_record:
                currentIntent = new Intent(activity, CleanListActivity.class);
                currentIntent.putExtra("deviceNo",deviceNo);
                startActivity(currentIntent);
                break;
            case R.id.rl_data_record:
                currentIntent = new Intent(activity, DataRecordActivity.class);
                currentIntent.putExtra("deviceNo",deviceNo);
                startActivity(currentIntent);
                break;
            case R.id.rl_excessive_record:
                currentIntent = new Intent(activity, ExcessiveRecordActivity.class);
                currentIntent.putExtra("deviceNo",deviceNo);
                startActivity(currentIntent);
                break;
            case R.id.device_self_clean:
                // The self-clean list opens through its companion start helper and receives only
                // deviceNo.
                SelfCleanListActivity.Companion.start(activity, deviceNo);
                break;
            case R.id.switch_device:
                currentIntent = new Intent(activity, MyDeviceActivity.class);
                currentIntent.putExtra("currentDeviceNo",deviceNo);
                // Started for a result with request code 1, so onActivityResult can pick up the
                // device chosen there.
                startActivityForResult(currentIntent,1);
                break;
            case R.id.tv_toolbar_right:
                currentIntent = new Intent(activity, AddDeviceActivity.class);
                currentIntent.putExtra("currentDeviceNo",deviceNo);
                startActivity(currentIntent);
                break;
        }

    }

}
