/*
 * Shows devices from the alarm list endpoint and lets the user open two follow-up screens.
 * setupViews connects a VisitableAdapter to the shared items list and starts loadAlarmList. Its
 * callback appends one ItemAlarmDevice per returned device and refreshes the adapter. The toolbar
 * icon opens CleanRulesActivity and the commit button opens CommitCleanActivity. The activity
 * registers on the default EventBus when its layout id is requested, unregisters in onDestroy, and
 * finishes itself when a CreateOrderEvent arrives in between.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.event.CreateOrderEvent;
import com.valrerel.haoniucookingoil.model.ItemAlarmDevice;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.AppUtils;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 警报提醒
 */
public class AlarmDeviceActivity extends BaseActivity {
    /**
     * Reused by onClick for whichever screen was opened last; each click builds a fresh Intent.
     */
    Intent intent;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.iv_toolbar_right)
    ImageView mIvToolbarRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter built in setupViews holds this same list, so adding to it and then calling
     * notifyDataSetChanged is how new rows appear.
     */
    private List<Visitable> items = new ArrayList<>();


    /**
     * Requests the alarm list asynchronously, so nothing shows until the callback runs; rows are
     * appended to the list rather than replacing it.
     */
    private void loadAlarmList() {
        ApiClient.getApiService().getAlarmList()
                .enqueue(new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JSONObject resultObject = JsonUtil.parse(response.body(), "getAlarmList");
                        // Only code 200 counts as success; any other code shows the server message
                        // and leaves the list unchanged.
                        if (response.body().getCode() == 200) {
                            JSONArray deviceArray = resultObject.getJSONArray("data");
                            int len = deviceArray.size();
                            for (int i = 0; i < len; i++) {
                                JSONObject deviceObject = deviceArray.getJSONObject(i);
                                ItemAlarmDevice item = new ItemAlarmDevice();
                                item.setDeviceName(deviceObject.getString("brand"));
                                item.setUseDays(deviceObject.getString("useDay"));
                                item.setDeviceNo(deviceObject.getString("deviceNo"));

                                // Joins the address parts with no separator. Only townName falls
                                // back to an empty string through defaultIfNull, so a device
                                // without a town gives province + city + district + detail
                                // address.
                                String address = deviceObject.getString("provinceName") +
                                        deviceObject.getString("cityName") +
                                        deviceObject.getString("districtName") +
                                        AppUtils.defaultIfNull(deviceObject.getString("townName"), "") +
                                        deviceObject.getString("detailAddress");
                                item.setAddress(address);
                                JSONObject deviceStatus = deviceObject.getJSONObject("deviceStatus");
                                // The last alarm time comes from the nested deviceStatus object,
                                // not from the device object; every row gets the same fixed alarm
                                // type label.
                                item.setTime(deviceStatus.getString("lastAlarmTime"));
                                item.setAlrmType("油烟报警");
                                items.add(item);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * The adapter and layout manager must be set before loadAlarmList, so that its later
     * notifyDataSetChanged has an adapter to refresh.
     */
    private void setupViews() {
        mTvToolbarTitle.setText("设备待清洗");
        mIvToolbarRight.setImageResource(R.drawable.alarm_msg);
        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadAlarmList();
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        // Registration sits here and is undone in onDestroy; onCreateOrderEvent can only fire
        // while the activity is registered.
        EventBus.getDefault().register(this);
        return R.layout.activity_alarm_device;
    }

    @OnClick({R.id.iv_toolbar_right, R.id.commit_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                intent = new Intent(context, CleanRulesActivity.class);
                startActivity(intent);
                break;

            case R.id.commit_btn:
                intent = new Intent(context, CommitCleanActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Closes this screen when any CreateOrderEvent is posted to the default bus while the activity
     * is registered.
     */
    @Subscribe
    public void onCreateOrderEvent(CreateOrderEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
