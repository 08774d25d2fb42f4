/*
 * Second registration step: it shows the phone number or email passed in by the intent, collects a
 * password, its confirmation and an optional referral code, and registers the account. initViews
 * reads the extras, labels the account row by registerType and starts fetchUserProtocol, whose
 * reply fills userProtocolUrl for the agreement link. The finish button copies the three inputs
 * into fields, checks them in a fixed order and only then calls submitRegister, which reads those
 * fields. A code-200 reply closes the screen; any other reply shows the server message and leaves
 * the form as it is.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.util.Md5Utils;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.PasswordValidator;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.model.ResultDto;

import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterActivity2 extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.repeat_password)
    EditText repeatPassword;
    @BindView(R.id.rec_code)
    EditText recCode;
    @BindView(R.id.agree_deal_img)
    ImageView agreeDealImg;
    @BindView(R.id.register_deal)
    LinearLayout registerDeal;
    @BindView(R.id.finish_btn)
    LinearLayout finishBtn;

    //手机号或邮箱
    private String phoneNumber;
    //用户密码
    private String passwordText = "";
    //确认密码
    private String repeatPasswordText = "";
    //推荐码
    private String recCodeText = "";
    //同意《用户协议及隐私政策》
    private boolean agreeChecked;

    //1.手机号注册2.邮箱注册
    private int registerType;

    /**
     * Stays empty until fetchUserProtocol gets a code-200 reply. While it is empty, tapping the
     * agreement link does nothing.
     */
    private String userProtocolUrl = "";

    @Override
    protected void initViews() {
        mTvToolbarTitle.setText("设置密码");
        phoneNumber = getIntent().getStringExtra("phone");
        // A flag of 1 labels the account row as a phone number; any other value labels it as an
        // email.
        registerType = getIntent().getExtras().getInt("flag");

        if(registerType == 1) {
            phoneTextview.setText("手机号");
        }else{
            phoneTextview.setText("邮箱号");
        }
        phone.setText(phoneNumber);

        // The request is not awaited, so a tap on the agreement link before its reply arrives is
        // ignored.
        fetchUserProtocol();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    @OnClick({R.id.agree_deal_img, R.id.register_deal, R.id.finish_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_deal_img:
                // Each tap flips agreeChecked and swaps the checkbox image with it. This is the
                // only place either changes, so the image always matches the flag, which starts
                // false.
                if(agreeChecked) {
                    agreeDealImg.setImageResource(R.drawable.agree_unchecked);
                    agreeChecked = false;
                }else{
                    agreeDealImg.setImageResource(R.drawable.agree_checked);
                    agreeChecked = true;
                }
                break;
            case R.id.register_deal:
                if(!userProtocolUrl.equals("")) {
                    H5Activity.start(context, userProtocolUrl, "用户协议及隐私政策");
                }
                break;
            case R.id.finish_btn:
                // Inputs are trimmed, so a password of only spaces counts as empty, and leading or
                // trailing spaces are dropped before checking and sending.
                passwordText = password.getText().toString().trim();
                repeatPasswordText = repeatPassword.getText().toString().trim();
                recCodeText = recCode.getText().toString().trim();

                // Checks stop at the first failure with one toast, in this order: empty password,
                // empty confirmation, mismatch, format, agreement. For example, "abc123" and
                // "abc124" fail at the mismatch step, so PasswordValidator is never called for
                // them.
                if(passwordText.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请输入密码");
                    return;
                }

                if(repeatPasswordText.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请输入确认密码");
                    return;
                }

                if(!passwordText.equals(repeatPasswordText)) {
                    ToastUtil.showCenteredMessage(context, "密码和确认密码不一致");
                    return;
                }

                if(!PasswordValidator.isValidPassword(passwordText)) {
                    ToastUtil.showCenteredMessage(context, "密码格式不正确");
                    return;
                }

                if(!agreeChecked) {
                    ToastUtil.showCenteredMessage(context, "必须同意《用户协议及隐私政策》");
                    return;
                }

                // submitRegister reads the fields set above, so this call must stay after them.
                submitRegister();
                break;
        }
    }

    /**
     * An empty referral code is sent as null rather than as an empty string. phoneNumber fills two
     * of the register parameters, and the password goes through Md5Utils.md5 instead of being sent
     * as typed.
     */
    private void submitRegister() {
        if(recCodeText.equals("")) {
            recCodeText = null;
        }
        ApiClient.getApiService().register(phoneNumber,
                Md5Utils.md5(passwordText), recCodeText, phoneNumber, registerType).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtil.parse(response.body(), "register");
                // Success here is code 200. Any other code shows the server message and keeps the
                // screen open for another try.
                if(response.body().getCode() == 200) {
                    ToastUtil.showCenteredMessage(RegisterActivity2.this.context, "注册成功");
                    finish();
                }else{
                    ToastUtil.showCenteredToast(RegisterActivity2.this.context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Loads the agreement address. On code 200, the data string of the reply becomes
     * userProtocolUrl; on any other code the server message is shown and the link stays inactive.
     */
    private void fetchUserProtocol() {
        ApiClient.getApiService().getUserProtocol().enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = JsonUtil.parse(response.body(), "userProtocol");
                if(response.body().getCode() == 200) {
                    userProtocolUrl = jsonObject.getString("data");
                }else{
                    ToastUtil.showCenteredToast(RegisterActivity2.this.context, response.body().getMessage());
                }
            }
        });
    }
}
