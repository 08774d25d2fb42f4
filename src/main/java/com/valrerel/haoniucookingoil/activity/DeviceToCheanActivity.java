/*
 * Lists the devices belonging to one order, identified by the starting intent's "orderNo" extra.
 * setupViews reads that extra, attaches the adapter to the shared visitables list and then
 * requests the order items. The callback appends one row per entry of data.item and refreshes the
 * adapter. Unlike the order-confirm screen, an error code only shows the server message and leaves
 * this screen open.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.AppUtils;
import com.valrerel.haoniucookingoil.model.ItemDeviceToClean;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DeviceToCheanActivity extends BaseActivity {


    private VisitableAdapter adapter;

    private LinearLayoutManager layoutManager;
    /**
     * Shared with the adapter; rows are appended here and become visible only after
     * notifyDataSetChanged.
     */
    private List<Visitable> visitables = new ArrayList<>();
    private String orderNo;

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Intent intent;

    /**
     * Requests the items for orderNo, which must be read before this runs, and builds one row per
     * returned device.
     */
    private void loadDeviceList() {
        Call<ResultDto> call = ApiClient.getApiService().getOrderItem(orderNo);
        call.enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = JsonUtil.parse(response.body(), "getOrderItem");
                if(response.body().getCode() == 200) {
                    // Here the device array sits under data.item, not under data.alarmList as in
                    // the confirm-order response.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("item");
                    int size = jsonArray.size();
                    for(int i = 0; i < size; i++) {
                        JSONObject device = jsonArray.getJSONObject(i);
                        ItemDeviceToClean deviceToClean = new ItemDeviceToClean();
                        deviceToClean.setDeviceName(device.getString("brand"));
                        deviceToClean.setUseDays(device.getString("useDay"));
                        String fengji = device.getString("fengji");
                        String guandao = device.getString("guandao");
                        String jiyanzao = device.getString("jiyanzao");
                        String jinghuaqi = device.getString("jinghuaqi");
                        String zaoyan = device.getString("zaoyan");
                        // The same five-part join as on the order-confirm screen: order fengji,
                        // guandao, jiyanzao, zaoyan, jinghuaqi, with null parts made empty and
                        // single spaces between them.
                        deviceToClean.setCleanItem(AppUtils.defaultIfNull(fengji, "") + " "
                                + AppUtils.defaultIfNull(guandao, "") + " "
                                + AppUtils.defaultIfNull(jiyanzao, "") + " "
                                + AppUtils.defaultIfNull(zaoyan, "") + " "
                                + AppUtils.defaultIfNull(jinghuaqi, ""));
                        // Here the address and time come from deviceAddress and createTime, and
                        // the alarm-type label is a fixed text that differs from the one the
                        // confirm screen uses.
                        deviceToClean.setAddress(device.getString("deviceAddress"));
                        deviceToClean.setTime(device.getString("createTime"));
                        deviceToClean.setAlrmType("油烟报警");
                        visitables.add(deviceToClean);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showCenteredMessage(context, response.body().getMessage());
                }
            }
        });
    }

    private void setupViews() {
        mTvToolbarTitle.setText("待清洗设备");
        // Read before loadDeviceList, whose request uses it; if the extra is missing it stays
        // null.
        orderNo = getIntent().getStringExtra("orderNo");
        adapter = new VisitableAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadDeviceList();
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain tv_toolbar_title and recycler_view, since binding requires both
        // ids.
        return R.layout.activity_recycler_view;
    }


}
