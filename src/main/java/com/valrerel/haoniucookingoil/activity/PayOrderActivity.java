package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.RetrofitClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.event.PaySuccessEvent;
import com.valrerel.haoniucookingoil.model.ItemPayDevice;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.pay.AlipayResult;
import com.valrerel.haoniucookingoil.util.AppUtils;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import e.a.a.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import m.m_2;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the devices of one wash order with its count and total. The user chooses Alipay or WeChat,
 * then pay info for that channel is requested from the server.
 */
public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.device_num)
    TextView deviceNum;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.ali_img)
    ImageView aliImg;
    @BindView(R.id.wx_img)
    ImageView wxImg;
    Intent intent;
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<Visitable> visitables = new ArrayList<>();
    private String orderNo;
    /**
     * 0 means Alipay and 1 means WeChat. The default 0 makes Alipay the channel when no option is
     * tapped.
     */
    private int payType;

    /**
     * Set in setupViews, so it holds the most recently created instance.
     */
    public static PayOrderActivity instance;

    private IWXAPI wxApi;
    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_CHECK_RESULT = 2;

    /**
     * Runs the f_2 call off the UI thread. Its result map comes back through resultHandler as
     * MSG_PAY_RESULT, where the toasts and finish() run.
     */
    private void payByAlipay(final String signStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                e.b.f.a.f_2 task = new e.b.f.a.f_2(PayOrderActivity.this);
                Map<String, String> result = task.p(signStr, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                resultHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void requestAlipayPayInfo() {
        RetrofitClient.getApiService().getAlipayOrder(orderNo)
                .K(new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(m.b_2<ResultDto> call, m_2<ResultDto> response) {
                        // Looked up under "alipay". On 200 the "data" string is passed unchanged
                        // to payByAlipay.
                        e_2 root = JsonUtil.getJsonObject(response.a(), "alipay");
                        if (response.a().getCode() == 200) {
                            String data = root.R0("data");
                            payByAlipay(data);
                        } else {
                            ToastUtil.showCenteredToast(context, response.a().getMessage());
                        }
                    }
                });
    }

    /**
     * Created without a Looper argument, so it uses the Looper of the thread building the
     * activity. Messages from the pay thread are handled there.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    AlipayResult aliPayResult = new AlipayResult((Map<String, String>) msg.obj);
                    aliPayResult.parseResult();
                    // TextUtils.equals is null-safe. A null or unknown status matches neither code
                    // below and is reported as failure.
                    String resultStatus = aliPayResult.getResultStatus();
                    //支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        // The event is posted before finish() so subscribers learn of the payment
                        // while this screen closes.
                        EventBus.getDefault().post(new PaySuccessEvent());
                        finish();
                    } else {
                        //确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 支付失败
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case MSG_CHECK_RESULT:
                    Toast.makeText(context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void setupViews() {
        instance = this;
        mTvToolbarTitle.setText("支付中心");

        // orderNo is used by the detail, Alipay and WeChat requests alike.
        orderNo = getIntent().getStringExtra("orderNo");

        adapter = new VisitableAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // createWXAPI and registerApp take the same app id string; keep them equal.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        loadOrderDetail();
    }

    /**
     * Same parsing as PayDetailActivity, under "paidan". Here the total is shown with a ¥ prefix:
     * money "120" displays "¥120". Rows are appended without clearing.
     */
    private void loadOrderDetail() {
        RetrofitClient.getApiService().getWashOrderDetail(orderNo)
                .K(new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(m.b_2<ResultDto> call, m_2<ResultDto> response) {
                        e_2 root = JsonUtil.getJsonObject(response.a(), "paidan");
                        if (response.a().getCode() == 200) {
                            e_2 data = root.K0("data");
                            e.a.a.b_2 array = data.J0("item");
                            int size = array.size();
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
                                itemPayDevice.setCleanItem(AppUtils.defaultIfNull(fengji, "") + " " + AppUtils.defaultIfNull(guandao, "") + " " + AppUtils.defaultIfNull(jiyanzao, "") + " " + AppUtils.defaultIfNull(zaoyan, "") + " " + AppUtils.defaultIfNull(jinghuaqi, ""));
                                // Every row gets the fixed work number "25x50".
                                itemPayDevice.setWorkNum("25x50");
                                itemPayDevice.setPrice("");

                                visitables.add(itemPayDevice);
                            }
                            adapter.notifyDataSetChanged();

                            e_2 washOrder = data.K0("washOrder");
                            deviceNum.setText(washOrder.R0("num"));
                            totalPrice.setText("¥" + washOrder.R0("money"));
                        } else {
                            ToastUtil.showCenteredToast(context, response.a().getMessage());
                        }
                    }
                });
    }

    /**
     * Builds a WeChat PayReq from the "wxPayOrder" data and sends it through wxApi. Non-200 codes
     * show the server message instead.
     */
    private void payByWechat() {
        RetrofitClient.getApiService().getWxPayOrder(orderNo)
                .K(new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(m.b_2<ResultDto> call, m_2<ResultDto> response) {
                        e_2 root = JsonUtil.getJsonObject(response.a(), "wxPayOrder");
                        if (response.a().getCode() == 200) {
                            e_2 data = root.K0("data");

                            PayReq request = new PayReq();
                            request.appId = data.R0("appid");
                            request.partnerId = data.R0("mch_id");
                            request.prepayId = data.R0("prepay_id");
                            request.nonceStr = data.R0("nonce_str");
                            request.timeStamp = data.R0("timestamp");
                            // packageValue and signType are fixed here, not read from the server.
                            // The server's sign must have been computed with these values.
                            request.packageValue = "Sign=WXPay";
                            request.sign = data.R0("sign");
                            request.signType = "MD5";
                            wxApi.sendReq(request);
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


    /**
     * Tapping a channel only records payType and moves the check mark. commit_btn then pays by
     * payType: 0 goes to Alipay, anything else to WeChat.
     */
    @OnClick({R.id.commit_btn, R.id.wxpay_view, R.id.alipay_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                if (payType == 0) {
                    requestAlipayPayInfo();
                } else {
                    payByWechat();
                }
                break;
            case R.id.wxpay_view:
                payType = 1;
                wxImg.setVisibility(View.VISIBLE);
                aliImg.setVisibility(View.GONE);
                break;
            case R.id.alipay_view:
                payType = 0;
                wxImg.setVisibility(View.GONE);
                aliImg.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }
}
