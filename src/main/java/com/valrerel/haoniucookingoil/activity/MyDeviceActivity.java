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

import com.scwang.smartrefresh.layout.c.i_2;
import com.scwang.smartrefresh.layout.e.d_2;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.RetrofitClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemMyDevice;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.AppUtils;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import e.a.a.e_2;

import java.util.ArrayList;
import java.util.List;

import m.m_2;

/**
 * Lists the user's devices. Confirming a row's dialog makes it current and returns it to the
 * caller; the clean button opens photo upload for that device.
 */
public class MyDeviceActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private int page = 1;
    private List<Visitable> devices = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private VisitableAdapter adapter;

    private String currentDeviceNo;

    private Intent intent;

    /**
     * Set on every row click and read by the dialog and the online/offline calls, so those always
     * act on the most recently tapped row.
     */
    private ItemMyDevice selectedDevice;
    private int selectedPosition;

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

                // The adapter has to store the row position as the view's tag. The cast fails if
                // the tag is missing or is not an Integer.
                selectedPosition = (int) v.getTag();
                // The list is filled only with ItemMyDevice entries, so this cast holds.
                selectedDevice = (ItemMyDevice) devices.get(selectedPosition);
                // Clicks on any other view id in the row do nothing.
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

        // Inflated with a null parent, so layout params on the root of layout_switch_device are
        // dropped.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_switch_device, null);

        builder.M(view);
        builder.d(false);

        final Dialog dialog = builder.a();
        dialog.show();

        View cancelBtn = view.findViewById(R.id.cancel_btn);
        View confirmBtn = view.findViewById(R.id.confirm_btn);

        TextView deviceNameTxt = (TextView) view.findViewById(R.id.device_name);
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

                // Exactly one device, the selected row, ends up current; every other row is
                // cleared.
                int size = devices.size();
                for (int i=0; i<size; i++) {
                    ItemMyDevice deviceLocal = (ItemMyDevice) devices.get(i);
                    deviceLocal.setCurrent(i==selectedPosition);
                }
                adapter.notifyDataSetChanged();

                dialog.dismiss();

                // The caller receives the chosen device under "deviceInfo" with RESULT_FIRST_USER
                // rather than RESULT_OK, and this screen then closes.
                Intent intentBack = new Intent();
                intentBack.putExtra("deviceInfo", selectedDevice);
                setResult(Activity.RESULT_FIRST_USER, intentBack);
                finish();
            }
        });
    }

    private void turnOffDevice() {

        RetrofitClient.getApiService().deviceOffline(selectedDevice.getDeviceNo()).K(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(m.b_2<ResultDto> call, m_2<ResultDto> response) {
                JsonUtil.parseResponse(response.a(), "deviceOffline");
                int resultCode = response.a().getCode();
                if (resultCode == 200) {
                    // The flag is flipped rather than set, so it stays correct only if it showed
                    // the device as on before the call.
                    selectedDevice.setOn(!selectedDevice.isOn());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showCenteredToast(context, response.a().getMessage());
                }
            }
        });
    }

    private void turnOnDevice() {

        RetrofitClient.getApiService().deviceOnline(selectedDevice.getDeviceNo()).K(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(m.b_2<ResultDto> call, m_2<ResultDto> response) {
                JsonUtil.parseResponse(response.a(), "deviceOnline");
                int resultCode = response.a().getCode();
                if (resultCode == 200) {
                    // The flag is flipped rather than set, so it stays correct only if it showed
                    // the device as off before the call.
                    selectedDevice.setOn(!selectedDevice.isOn());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showCenteredToast(context, response.a().getMessage());
                }
            }
        });
    }

    private void loadDevices() {
        RetrofitClient.getApiService().getDeviceList().K(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(m.b_2<ResultDto> call, m_2<ResultDto> response) {
                e_2 jsonObject = JsonUtil.parseResponse(response.a(), "getDeviceList");
                int resultCode = response.a().getCode();
                if (resultCode == 200) {

                    // Rows are appended to devices without clearing, so a second load would show
                    // duplicates.
                    e.a.a.b_2 data = jsonObject.J0("data");
                    int size = data.size();
                    e_2 item;
                    ItemMyDevice itemDevice;
                    for (int i = 0; i < size; i++) {
                        item = data.Q0(i);
                        itemDevice = new ItemMyDevice();
                        itemDevice.setDeviceName(item.R0("brand"));
                        itemDevice.setUseDays(item.R0("useDay"));
                        itemDevice.setDeviceNo(item.R0("deviceNo"));
                        itemDevice.setDeviceModel("");
                        StringBuffer sb = new StringBuffer();
                        // Address parts are joined with no separator. Only townName falls back to
                        // empty; any other null part would be appended as the text "null".
                        sb.append(item.R0("provinceName")).append(item.R0("cityName"))
                                .append(item.R0("districtName")).append(AppUtils.defaultIfNull(item.R0("townName"), ""))
                                .append(item.R0("detailAddress"));
                        itemDevice.setAddress(sb.toString());
                        itemDevice.setTime(item.R0("time"));
                        itemDevice.setCreateTime(item.R0("createTime"));
                        itemDevice.setWashCycle(item.R0("washCycle"));
                        // A missing deviceNo is replaced before equals so the call cannot hit
                        // null. The row is current only when it matches the "currentDeviceNo"
                        // extra.
                        itemDevice.setCurrent((item.R0("deviceNo")!=null?item.R0("deviceNo"):"").equals(currentDeviceNo));

                        e_2 deviceStatus = item.K0("deviceStatus");
                        // onlineStatus 1 means on; any other value means off.
                        itemDevice.setOn(deviceStatus.I0("onlineStatus")==1);
                        Integer warningStatus = deviceStatus.I0("alarmStatus");
                        itemDevice.setAlarmStatus(warningStatus);
                        itemDevice.setMgAlarmStatusInt(deviceStatus.I0("mgAlarm"));
                        // timeoutStatus 0 shows "正常"; any other value shows "报警".
                        itemDevice.setTimeoutStatus(deviceStatus.I0("timeoutStatus")==0 ? "正常" : "报警");
                        devices.add(itemDevice);
                    }

                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showCenteredToast(context, response.a().getMessage());
                }
            }
        });
    }

    private d_2 refreshListener = new d_2() {
        @Override
        public void m(@NonNull i_2 refreshlayout) {
            page = 1;
        }
    };
    private com.scwang.smartrefresh.layout.e.b_2 loadMoreListener = new com.scwang.smartrefresh.layout.e.b_2() {

        @Override
        public void g(@NonNull i_2 refreshLayout) {
            page++;
        }
    };
}
