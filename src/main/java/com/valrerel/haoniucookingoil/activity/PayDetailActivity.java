package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.RetrofitClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemOrder;
import com.valrerel.haoniucookingoil.model.ItemPayDevice;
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
    private List<Visitable> visitables = new ArrayList<>();
    private String orderNo;
    private ItemOrder orderInfo;

    /**
     * Reads "orderNo" and the serializable "orderInfo" from the launching Intent. orderInfo must
     * be present, because its price, task name and update time are shown directly.
     */
    private void setupViews() {
        mTvToolbarTitle.setText("支付详情");

        orderNo = getIntent().getStringExtra("orderNo");
        orderInfo = (ItemOrder) getIntent().getSerializableExtra("orderInfo");

        // The visitables list is created once and only appended to. loadDevices fills it and then
        // notifies the adapter.
        adapter = new VisitableAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The header fields come from the Intent. The device rows and the payment method come from
        // the server response in loadDevices.
        orderNoText.setText(orderNo);
        price.setText(orderInfo.getPrice());
        payRemark.setText(orderInfo.getTaskName());
        payTime.setText(orderInfo.getUpdateTime());
        loadDevices();
    }

    /**
     * Fetches the wash order detail for orderNo. On code 200 it adds one ItemPayDevice per entry
     * under "item" and shows the payment method from "washOrder". Any other code shows the server
     * message as a centered toast.
     */
    private void loadDevices() {
        RetrofitClient.getApiService().getWashOrderDetail(orderNo)
                .K(new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(m.b_2<ResultDto> call, m_2<ResultDto> response) {
                        // The root is looked up under "paidan" before the code check, but it is
                        // only used in the 200 branch.
                        e_2 root = JsonUtil.getJsonObject(response.a(), "paidan");
                        if (response.a().getCode() == 200) {
                            e_2 data = root.K0("data");
                            e.a.a.b_2 array = data.J0("item");
                            int size = array.size();
                            // Rows are appended and the list is never cleared, so a second
                            // successful load would show every device twice.
                            for (int i = 0; i < size; i++) {
                                e_2 object = array.Q0(i);
                                ItemPayDevice itemPayDevice = new ItemPayDevice();
                                itemPayDevice.setDeviceName(object.R0("brand"));
                                itemPayDevice.setDeviceNo(object.R0("deviceNo"));
                                itemPayDevice.setUseDays(object.R0("useDay"));
                                String fengji = object.R0("fengji");
                                String guandao = object.R0("guandao");
                                String jiyanzao = object.R0("jiyanzao");
                                String jinghuaqi = object.R0("jinghuaqi");
                                String zaoyan = object.R0("zaoyan");
                                // The five parts are always joined by four spaces, in the order
                                // fengji, guandao, jiyanzao, zaoyan, jinghuaqi. Null parts become
                                // "", so only guandao = "A" gives " A" followed by three spaces.
                                itemPayDevice.setCleanItem(AppUtils.defaultIfNull(fengji, "") + " " + AppUtils.defaultIfNull(guandao, "") + " " + AppUtils.defaultIfNull(jiyanzao, "") + " " + AppUtils.defaultIfNull(zaoyan, "") + " " + AppUtils.defaultIfNull(jinghuaqi, ""));
                                // Work count and price stay empty on this screen.
                                itemPayDevice.setWorkNum("");
                                itemPayDevice.setPrice("");

                                visitables.add(itemPayDevice);
                            }
                            adapter.notifyDataSetChanged();

                            e_2 washOrder = data.K0("washOrder");
                            int pay = washOrder.I0("payMethod");
                            // payMethod 1 shows WeChat; every other value shows Alipay.
                            payType.setText(pay == 1 ? "微信" : "支付宝");
                        } else {
                            ToastUtil.showCenteredToast(context, response.a().getMessage());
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
