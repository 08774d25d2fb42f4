/*
 * Lets the user pay for an order with Alipay or WeChat. setupViews reads "orderNo", binds the
 * RecyclerView to visitables, registers the WeChat API object and loads the order's devices, count
 * and total. The two pay rows set payType and swap the tick icons, and the commit button then asks
 * the server for signed payment data for the chosen method. Alipay data goes to PayTask on a
 * worker thread, whose result returns through resultHandler on the main thread; success there
 * posts RefreshOrderEvent and closes the screen. WeChat data becomes a PayReq that is sent to the
 * WeChat app, and this class handles no reply for it.
 */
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
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.event.RefreshOrderEvent;
import com.valrerel.haoniucookingoil.model.ItemPayDevice;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.pay.AlipayResult;
import com.valrerel.haoniucookingoil.util.AppUtils;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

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
     * 0 selects Alipay and 1 selects WeChat. As an int field it starts at 0, so committing without
     * touching either row pays by Alipay.
     */
    private int payType;

    /**
     * Static handle to the instance most recently set up, assigned in setupViews.
     */
    public static PayOrderActivity instance;

    private IWXAPI wxApi;
    /**
     * Message codes for resultHandler: MSG_PAY_RESULT carries an Alipay result map, and
     * MSG_CHECK_RESULT carries an object that is shown in a toast.
     */
    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_CHECK_RESULT = 2;

    /**
     * Runs the PayTask call off the UI thread. Its result map comes back through resultHandler as
     * MSG_PAY_RESULT, where the toasts and finish() run.
     */
    private void payByAlipay(final String signStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask task = new PayTask(PayOrderActivity.this);
                Map<String, String> result = task.payV2(signStr, true);
                // The result map travels in obj, and handleMessage casts it back to Map<String,
                // String>.
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                // Handing off through the handler moves the toasts and finish() onto the thread
                // that created resultHandler.
                resultHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void requestAlipayPayInfo() {
        ApiClient.getApiService().payByAlipay(orderNo)
                .enqueue(new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JSONObject root = JsonUtil.parse(response.body(), "alipay");
                        if (response.body().getCode() == 200) {
                            // The "data" string is the signed order string that PayTask takes as
                            // its first argument.
                            payByAlipay(root.getString("data"));
                        } else {
                            ToastUtil.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Created without an explicit Looper during field initialisation on the main thread, so it
     * binds to the main looper and handleMessage runs there.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    AlipayResult aliPayResult = new AlipayResult((Map<String, String>) msg.obj);
                    aliPayResult.parseResult();
                    // resultStatus picks one of three outcomes. "9000" toasts, posts
                    // RefreshOrderEvent for any subscribers and finishes. "8000" only toasts. Any
                    // other status, including null, toasts failure and keeps the screen open so
                    // the user can retry.
                    String resultStatus = aliPayResult.getResultStatus();
                    //支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new RefreshOrderEvent());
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

        orderNo = getIntent().getStringExtra("orderNo");

        adapter = new VisitableAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The API object must exist and be registered before payByWechat's callback calls sendReq
        // on it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Called last, so the adapter is in place before the response adds rows.
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        ApiClient.getApiService().getOrderItem(orderNo)
                .enqueue(new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        // response.body() is used without a null check, so this callback relies on
                        // a body being present.
                        JSONObject root = JsonUtil.parse(response.body(), "paidan");
                        if (response.body().getCode() == 200) {
                            JSONObject data = root.getJSONObject("data");
                            JSONArray array = data.getJSONArray("item");
                            int size = array.size();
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
                                // Same join as on the detail screen: nulls become "" and the
                                // fields are separated by single spaces in the order fengji,
                                // guandao, jiyanzao, zaoyan, jinghuaqi.
                                itemPayDevice.setCleanItem(AppUtils.defaultIfNull(fengji, "") + " " + AppUtils.defaultIfNull(guandao, "") + " " + AppUtils.defaultIfNull(jiyanzao, "") + " " + AppUtils.defaultIfNull(zaoyan, "") + " " + AppUtils.defaultIfNull(jinghuaqi, ""));
                                // Every row gets the fixed work count "25x50" and a blank price.
                                itemPayDevice.setWorkNum("25x50");
                                itemPayDevice.setPrice("");

                                // Appended after existing rows; setupViews runs this load once per
                                // setup.
                                visitables.add(itemPayDevice);
                            }
                            adapter.notifyDataSetChanged();

                            JSONObject washOrder = data.getJSONObject("washOrder");
                            deviceNum.setText(washOrder.getString("num"));
                            // The total is the raw money string after a yen sign, e.g. "120.5"
                            // becomes "¥120.5"; no number formatting is applied.
                            totalPrice.setText("¥" + washOrder.getString("money"));
                        } else {
                            ToastUtil.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }

    private void payByWechat() {
        ApiClient.getApiService().payByWechat(orderNo)
                .enqueue(new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JSONObject root = JsonUtil.parse(response.body(), "wxPayOrder");
                        if (response.body().getCode() == 200) {
                            JSONObject data = root.getJSONObject("data");

                            PayReq request = new PayReq();
                            // Maps the server keys onto PayReq fields: appid, mch_id as partnerId,
                            // prepay_id, nonce_str and timestamp, plus the sign that the server
                            // computed.
                            request.appId = data.getString("appid");
                            request.partnerId = data.getString("mch_id");
                            request.prepayId = data.getString("prepay_id");
                            request.nonceStr = data.getString("nonce_str");
                            request.timeStamp = data.getString("timestamp");
                            // packageValue and signType are fixed here rather than read from the
                            // response.
                            request.packageValue = "Sign=WXPay";
                            request.sign = data.getString("sign");
                            request.signType = "MD5";
                            wxApi.sendReq(request);
                        } else {
                            ToastUtil.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }


    @Override
    protected void initViews() {
        setupViews();
    }


    @OnClick({R.id.commit_btn, R.id.wxpay_view, R.id.alipay_view})
    void onClick(View view) {
        // Only commit starts a payment. The two pay rows just change payType and which tick icon
        // is visible, so the last row tapped decides the method.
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
