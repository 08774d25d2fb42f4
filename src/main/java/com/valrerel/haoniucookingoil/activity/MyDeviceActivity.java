/*
 * Lists the user's devices and lets the user pick the current one or switch a device online or
 * offline. initViews wires the adapter, the refresh and load-more listeners and the row click
 * handler, then calls loadDevices. loadDevices rebuilds the list from getDeviceList and marks the
 * entry whose deviceNo equals the "currentDeviceNo" extra. A row tap records selectedPosition and
 * selectedDevice and opens showSwitchDialog; the clean button opens UploadMyPicActivity for that
 * device instead. The dialog's neutral button toggles the device through the API. Its confirm
 * button marks the device current and returns it to the caller.
 */
package com.valrerel.haoniucookingoil.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemMyDevice;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.AppUtils;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.RefreshUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyDeviceActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;

    private int page = 1;
    private List<Visitable> devices = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private VisitableAdapter adapter;

    private String currentDeviceNo;

    private Intent intent;

    /**
     * Set by the row click before the dialog opens; the dialog buttons and both on/off callbacks
     * act on whatever it holds at that time.
     */
    private ItemMyDevice selectedDevice;
    private int selectedPosition;

    /**
     * Built once in initViews so showSwitchDialog can wire whichever one matches the device's
     * state.
     */
    private DialogInterface.OnClickListener onlineListener;
    private DialogInterface.OnClickListener offlineListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initViews() {

        mTvToolbarTitle.setText("我的设备");

        currentDeviceNo = getIntent().getStringExtra("currentDeviceNo");

        adapter = new VisitableAdapter(devices, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        mSrlFragmentMe.setOnLoadMoreListener(loadMoreListener);

        onlineListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                turnOnDevice();
            }
        };
        offlineListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                turnOffDevice();
            }
        };

        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The clicked view's tag must hold the row position as an Integer for this
                // unboxing cast, and the list cast holds because loadDevices only adds
                // ItemMyDevice entries.
                selectedPosition = (int) v.getTag();
                selectedDevice = (ItemMyDevice) devices.get(selectedPosition);
                // Clicks from any other view id only update the selection and open nothing.
                switch (v.getId()) {
                    case R.id.root_view:
                        showSwitchDialog();
                        break;
                    case R.id.clean_btn:
                        intent = new Intent(context, UploadMyPicActivity.class);
                        intent.putExtra("deviceNo", selectedDevice.getDeviceNo());
                        startActivity(intent);
                        break;
                }

            }
        });

        loadDevices();
    }

    private void showSwitchDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_switch_device, null);

        builder.setView(view);
        // Back press or an outside tap will not close the dialog; only cancel, confirm or the
        // neutral button do.
        builder.setCancelable(false);
        // 上线/下线: 在线的设备可下线，离线的设备可上线
        builder.setNeutralButton(selectedDevice.isOn() ? "设备下线" : "设备上线", selectedDevice.isOn() ? offlineListener : onlineListener);

        final Dialog dialog = builder.create();
        dialog.show();

        View cancelBtn = view.findViewById(R.id.cancel_btn);
        View confirmBtn = view.findViewById(R.id.confirm_btn);

        TextView deviceNameTxt = view.findViewById(R.id.device_name);
        // deviceName holds the "brand" field set in loadDevices.
        deviceNameTxt.setText("设备: "+selectedDevice.getDeviceName());

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exactly one entry ends up current: with three devices and selectedPosition 1,
                // entries 0 and 2 become false and entry 1 true.
                int size = devices.size();
                for (int i=0; i<size; i++) {
                    ItemMyDevice deviceLocal = (ItemMyDevice) devices.get(i);
                    deviceLocal.setCurrent(i==selectedPosition);
                }
                adapter.notifyDataSetChanged();

                dialog.dismiss();

                Intent intentBack = new Intent();
                // putExtra accepts the item only because ItemMyDevice is Serializable or
                // Parcelable; the caller receives it under "deviceInfo".
                intentBack.putExtra("deviceInfo", selectedDevice);
                // The caller must check for RESULT_FIRST_USER, not RESULT_OK, to pick up the
                // chosen device.
                setResult(Activity.RESULT_FIRST_USER, intentBack);
                finish();
            }
        });
    }

    /**
     * Asks the server to take selectedDevice offline; the list is not reloaded afterwards, so only
     * the local flag changes.
     */
    private void turnOffDevice() {

        ApiClient.getApiService().deviceOffline(selectedDevice.getDeviceNo()).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtil.parse(response.body(), "deviceOffline");
                int resultCode = response.body().getCode();
                if (resultCode == 200) {
                    // Flips the cached flag rather than setting it to false, so the row shows the
                    // opposite of what it showed before the request.
                    selectedDevice.setOn(!selectedDevice.isOn());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    private void turnOnDevice() {

        ApiClient.getApiService().deviceOnline(selectedDevice.getDeviceNo()).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtil.parse(response.body(), "deviceOnline");
                int resultCode = response.body().getCode();
                if (resultCode == 200) {
                    // As in turnOffDevice, success flips isOn locally and redraws, without asking
                    // the server for the new state.
                    selectedDevice.setOn(!selectedDevice.isOn());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    private void loadDevices() {
        // The refresh layout is passed to ResultCallback here, unlike the other calls, so that
        // callback can act on the pull or load gesture.
        ApiClient.getApiService().getDeviceList().enqueue(new ResultCallback<ResultDto>(context, mSrlFragmentMe) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = JsonUtil.parse(response.body(), "getDeviceList");
                int resultCode = response.body().getCode();
                if (resultCode == 200) {

                    // The list is rebuilt on every load (refresh and load-more alike).
                    devices.clear();
                    JSONArray data = jsonObject.getJSONArray("data");
                    int size = data.size();
                    JSONObject item;
                    ItemMyDevice itemDevice;
                    for (int i = 0; i < size; i++) {
                        item = data.getJSONObject(i);
                        itemDevice = new ItemMyDevice();
                        itemDevice.setDeviceName(item.getString("brand"));
                        itemDevice.setUseDays(item.getString("useDay"));
                        itemDevice.setDeviceNo(item.getString("deviceNo"));
                        // The model is always empty, because the response provides no field for
                        // it.
                        itemDevice.setDeviceModel("");
                        StringBuffer sb = new StringBuffer();
                        // Joins province, city, district, town and detail address with no
                        // separators; townName is passed through AppUtils.defaultIfNull with "",
                        // while other null parts are appended by StringBuffer as the text "null".
                        sb.append(item.getString("provinceName")).append(item.getString("cityName"))
                                .append(item.getString("districtName")).append(AppUtils.defaultIfNull(item.getString("townName"), ""))
                                .append(item.getString("detailAddress"));
                        itemDevice.setAddress(sb.toString());
                        itemDevice.setTime(item.getString("time"));
                        itemDevice.setCreateTime(item.getString("createTime"));
                        itemDevice.setWashCycle(item.getString("washCycle"));
                        // A missing deviceNo is compared as "", so with the extra "A1" only an
                        // entry whose deviceNo is "A1" becomes current, and with no extra no entry
                        // does.
                        itemDevice.setCurrent((item.getString("deviceNo")!=null?item.getString("deviceNo"):"").equals(currentDeviceNo));

                        // deviceStatus must be present; onlineStatus 1 means on and any other
                        // value off, and timeoutStatus 0 reads "正常" while anything else reads
                        // "报警".
                        JSONObject deviceStatus = item.getJSONObject("deviceStatus");
                        itemDevice.setOn(deviceStatus.getInteger("onlineStatus")==1);
                        itemDevice.setAlarmStatus(deviceStatus.getInteger("alarmStatus"));
                        itemDevice.setMgAlarmStatusInt(deviceStatus.getInteger("mgAlarm"));
                        itemDevice.setTimeoutStatus(deviceStatus.getInteger("timeoutStatus")==0 ? "正常" : "报警");
                        devices.add(itemDevice);
                    }

                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
                // Both finishers run after success and error codes alike, so whichever gesture
                // started this load is ended.
                RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
                RefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, true);
            }
        });
    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            // Both listeners reload the same full list through loadDevices.
            page = 1;
            loadDevices();
        }
    };
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            page++;
            loadDevices();
        }
    };
}
