/*
 * Is the first step of sign-up. The user enters a phone number, asks for an SMS code, then submits
 * the number and code to be checked. After a successful check, both values go to RegisterActivity1
 * through intent extras and this screen closes. The sendingCode flag keeps one code request in
 * flight at a time, and each response path resets it.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.util.DialogUtil;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.NetworkUtil;
import com.valrerel.haoniucookingoil.util.PasswordValidator;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.view.ClearEditText;
import com.valrerel.haoniucookingoil.view.CodeCountDownTimer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;

    @BindView(R.id.phone)
    ClearEditText phone;

    @BindView(R.id.check_code)
    ClearEditText checkCode;

    @BindView(R.id.send_code)
    TextView sendCode;

    @BindView(R.id.next_btn)
    LinearLayout nextBtn;

    @BindView(R.id.agree_deal_img)
    ImageView agreeDealImg;

    @BindView(R.id.register_deal)
    LinearLayout registerDeal;

    private Intent intent;
    private String phoneNumber;
    private String checkCodeText;
    /**
     * True while a code request is outstanding; it is set in onClick before sending and cleared in
     * every callback branch, including failures and empty bodies.
     */
    private boolean sendingCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        initTitle();
    }

    private void initTitle() {
        mTvToolbarTitle.setText("注册");
    }

    private void sendVerificationCode() {
        // The server reply is handled on the callback thread Retrofit uses for enqueue; any reply
        // with a body, whatever its code, ends the in-flight state.
        ApiClient.getApiService().sendMessageCode(phoneNumber, 0).enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                if (response.body() != null) {
                    JsonUtil.parse(response.body(), "sendCode");
                    if (response.body().getCode() == 200) {
                        // Code 200 starts a countdown on the sendCode view: 60000 ms total in 1000
                        // ms steps, giving 60 ticks, with "重新获取" as its label text.
                        CodeCountDownTimer countDownTimer = new CodeCountDownTimer(60000L, 1000L, sendCode, "#ffffff", "#ffffff", "重新获取");
                        countDownTimer.start();
                    } else {
                        ToastUtil.showCenteredToast(context, response.body().getMessage());
                    }
                    sendingCode = false;
                } else {
                    sendingCode = false;
                }
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                sendingCode = false;
                // A dialog is shown only when the device has no network; other request failures
                // just re-enable sending with no message.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    DialogUtil.showMessageOnce(context, "请检查网络连接");
                }
            }
        });
    }

    /**
     * Checks the phone number and SMS code with the server; a 200 reply forwards both, under
     * "phoneStr" and "checkCodeStr", to RegisterActivity1, whose initData reads those same keys.
     */
    private void submitRegister() {
        ApiClient.getApiService().checkMessageCode(phoneNumber, 0, checkCodeText).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtil.parse(response.body(), "checkMessageCodeTest");
                if (response.body().getCode() == 200) {
                    intent = new Intent(context, RegisterActivity1.class);
                    intent.putExtra("phoneStr", phoneNumber);
                    intent.putExtra("checkCodeStr", checkCodeText);
                    startActivity(intent);
                    // Finishing here means Back from the password screen leaves sign-up, not
                    // returning to this screen.
                    finish();
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.send_code, R.id.next_btn})
    void onClick(final View v) {
        switch (v.getId()) {
            case R.id.send_code:
                // The phone number is read again on each tap, so edits after a previous send are
                // picked up.
                phoneNumber = phone.getText().toString().trim();
                if (phoneNumber.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请输入手机号码");
                } else if (!PasswordValidator.isMobile(phoneNumber)) {
                    ToastUtil.showCenteredMessage(context, "请输入正确的手机号码");
                } else {
                    // A tap while a request is outstanding is ignored silently, preventing
                    // duplicate SMS sends.
                    if (!sendingCode) {
                        sendingCode = true;
                        sendVerificationCode();
                    }
                }
                break;
            case R.id.next_btn:
                phoneNumber = phone.getText().toString().trim();
                checkCodeText = checkCode.getText().toString().trim();
                // Checks run in order: empty phone, empty code, then phone format, so an empty
                // code is reported before a malformed number.
                if (phoneNumber.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请输入手机号码");
                } else if (checkCodeText.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请输入验证码");
                } else if (!PasswordValidator.isMobile(phoneNumber)) {
                    ToastUtil.showCenteredMessage(context, "请输入正确的手机号码");
                } else {
                    submitRegister();
                }
                break;
        }
    }
}
