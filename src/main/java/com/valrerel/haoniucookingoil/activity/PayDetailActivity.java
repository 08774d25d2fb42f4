/*
 * Shows the payment details of a finished order. The order number, price, task name and update
 * time come from the launching Intent, while the device rows and the payment method come from a
 * getOrderItem request. initViews runs setupViews, which reads the extras, wires the RecyclerView
 * to the shared visitables list and then starts loadDevices. The response callback fills that same
 * list and refreshes the adapter. The Intent must carry both "orderNo" and a Serializable
 * "orderInfo", because orderInfo is dereferenced right after it is read.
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
import com.valrerel.haoniucookingoil.model.ItemOrder;
import com.valrerel.haoniucookingoil.model.ItemPayDevice;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.AppUtils;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 订单详情
 */
public class PayDetailActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.pay_remark)
    TextView payRemark;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.order_no)
    TextView orderNoText;
    Intent intent;
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Rows shown by the adapter. The adapter is built over this same list object, so new rows
     * appear by adding to it and then calling notifyDataSetChanged.
     */
    private List<Visitable> visitables = new ArrayList<>();
    private String orderNo;
    private ItemOrder orderInfo;

    private void setupViews() {
        mTvToolbarTitle.setText("支付详情");

        orderNo = getIntent().getStringExtra("orderNo");
        // A missing "orderInfo" extra yields null here, and the getPrice call below then throws.
        orderInfo = (ItemOrder) getIntent().getSerializableExtra("orderInfo");

        adapter = new VisitableAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        orderNoText.setText(orderNo);
        price.setText(orderInfo.getPrice());
        payRemark.setText(orderInfo.getTaskName());
        payTime.setText(orderInfo.getUpdateTime());
        // Called last, so the list and the adapter already exist before the response can add rows
        // to them.
        loadDevices();
    }

    private void loadDevices() {
        ApiClient.getApiService().getOrderItem(orderNo)
                .enqueue(new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        // response.body() is dereferenced directly, so this callback relies on a
                        // body being present; root is parsed before the code check but only read
                        // on the 200 branch.
                        JSONObject root = JsonUtil.parse(response.body(), "paidan");
                        if (response.body().getCode() == 200) {
                            JSONObject data = root.getJSONObject("data");
                            JSONArray array = data.getJSONArray("item");
                            int size = array.size();
                            // Each element of "item" becomes one ItemPayDevice appended after any
                            // rows already in the list; an empty array adds nothing but still
                            // triggers the refresh below.
                            for (int i = 0; i < size; i++) {
                                JSONObject object = array.getJSONObject(i);
                                ItemPayDevice itemPayDevice = new ItemPayDevice();
                                itemPayDevice.setDeviceName(object.getString("brand"));
                                itemPayDevice.setDeviceNo(object.getString("deviceNo"));
                                itemPayDevice.setUseDays(object.getString("useDay"));
                                String fengji = object.getString("fengji");
                                String guandao = object.getString("guandao");
                                String jiyanzao = object.getString("jiyanzao");
                                String jinghuaqi = object.getString("jinghuaqi");
                                String zaoyan = object.getString("zaoyan");
                                // Joins five fields with single spaces and turns nulls into "", in
                                // the order fengji, guandao, jiyanzao, zaoyan, jinghuaqi, so
                                // zaoyan comes before jinghuaqi, unlike the reads above; e.g. only
                                // fengji = "A" gives "A" followed by four spaces.
                                itemPayDevice.setCleanItem(AppUtils.defaultIfNull(fengji, "") + " " + AppUtils.defaultIfNull(guandao, "") + " " + AppUtils.defaultIfNull(jiyanzao, "") + " " + AppUtils.defaultIfNull(zaoyan, "") + " " + AppUtils.defaultIfNull(jinghuaqi, ""));
                                // Work count and price are left blank on this screen.
                                itemPayDevice.setWorkNum("");
                                itemPayDevice.setPrice("");

                                visitables.add(itemPayDevice);
                            }
                            adapter.notifyDataSetChanged();

                            JSONObject washOrder = data.getJSONObject("washOrder");
                            // payMethod is unboxed into an int, so it must be present. A value of
                            // 1 shows the WeChat label, and every other value, e.g. 0 or 2, shows
                            // the Alipay label.
                            int pay = washOrder.getInteger("payMethod");
                            payType.setText(pay == 1 ? "微信" : "支付宝");
                        } else {
                            // Any non-200 code shows the server message and leaves the list and
                            // the pay type text untouched.
                            ToastUtil.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_detail;
    }
}
