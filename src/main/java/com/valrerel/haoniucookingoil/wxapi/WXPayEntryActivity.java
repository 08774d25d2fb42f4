/*
 * Handles WeChat pay results. onCreate and onNewIntent both pass the intent to wxApi.handleIntent
 * with this activity as the handler, which delivers the result to onResp. On success it closes
 * PayOrderActivity, shows a toast, posts RefreshOrderEvent and finishes. A communication error
 * only shows a toast, while a cancel shows a toast and finishes.
 */
package com.valrerel.haoniucookingoil.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.activity.PayOrderActivity;
import com.valrerel.haoniucookingoil.event.RefreshOrderEvent;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	    
    /**
     * Created in onCreate, so onNewIntent depends on onCreate having run first.
     */
    private IWXAPI wxApi;
    	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
    	wxApi = WXAPIFactory.createWXAPI(this, WXConstants.APP_ID);
        wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Stores the new intent so that later calls to getIntent() return it instead of the
		// launching intent.
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("微信支付", "onPayFinish, errCode = " + resp.errCode);

		// Only pay responses are handled; responses of any other type are logged and ignored.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
                // The order page is closed before the refresh event is posted, so the event
                // reaches listeners after that page's finish() has been requested.
                PayOrderActivity.instance.finish();// 关闭支付订单页面
				ToastUtil.showCenteredMessage(getApplicationContext(), "支付成功");
                EventBus.getDefault().post(new RefreshOrderEvent());//订单支付完成
                finish();
				break;
			// This case does not call finish(), so the result screen stays open.
			case BaseResp.ErrCode.ERR_COMM:
				ToastUtil.showCenteredMessage(getApplicationContext(), "支付失败");
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				ToastUtil.showCenteredMessage(getApplicationContext(), "支付已取消");
				finish();
				break;
			// Any other error code does nothing: no toast is shown and the activity stays open.
			default:
				break;
			}
		}
	}

}
