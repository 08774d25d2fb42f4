/*
 * Resets a forgotten password in two server calls. Tapping the send-code view checks the phone
 * number and asks for an SMS code. On success it starts a 60-second countdown on that same view.
 * The finish button reads and checks all four fields in a fixed order, then sends the reset. Both
 * calls carry code type 1, and the entered values sit in fields between the click and the request.
 * A successful reset closes the screen.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.util.DialogUtil;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.Md5Utils;
import com.valrerel.haoniucookingoil.util.NetworkUtil;
import com.valrerel.haoniucookingoil.util.PasswordValidator;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.view.ClearEditText;
import com.valrerel.haoniucookingoil.view.CodeCountDownTimer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 忘记密码: phone number, SMS code and the new password twice. Opened from the login screen and
 * from the settings screen, with no extras.
 */
public class ForgetPwdActivity extends BaseActivity {

    /**
     * 验证码类型 1:找回密码 (注册用 0), sent with both the code request and the reset.
     */
    private static final int CODE_TYPE_FORGET = 1;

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

    @BindView(R.id.password)
    ClearEditText password;

    @BindView(R.id.repeat_password)
    ClearEditText repeatPassword;

    @BindView(R.id.finish_btn)
    LinearLayout finishBtn;

    /**
     * Filled from the input views on each click, and read by the two request methods, so they must
     * be set before either request is sent.
     */
    private String phoneNumber;
    private String checkCodeText;
    private String passwordText;
    private String repeatPasswordText;
    /**
     * True while a code request is in flight, so repeated taps do not send a second SMS before the
     * first reply or failure arrives.
     */
    private boolean sendingCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initViews() {
        mTvToolbarTitle.setText("忘记密码");
    }

    /**
     * Expects phoneNumber to be set and sendingCode to be already true. Both callbacks clear the
     * flag, so the view can send again after a reply.
     */
    private void sendVerificationCode() {
        ApiClient.getApiService().sendMessageCode(phoneNumber, CODE_TYPE_FORGET).enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                // A null body, as Retrofit gives for a non-2xx response, shows nothing, but the
                // flag below is still cleared.
                if (response.body() != null) {
                    JsonUtil.parse(response.body(), "sendCode");
                    if (response.body().getCode() == 200) {
                        // 60秒倒计时, 结束后可重新获取
                        CodeCountDownTimer countDownTimer = new CodeCountDownTimer(60000L, 1000L, sendCode, "#ffffff", "#ffffff", "重新获取");
                        // The timer gets the sendCode view, so the countdown appears on the view
                        // the user tapped, with 重新获取 as its final text.
                        countDownTimer.start();
                    } else {
                        ToastUtil.showCenteredToast(context, response.body().getMessage());
                    }
                }
                sendingCode = false;
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                // Cleared before anything else, so a failed request never leaves sending blocked.
                sendingCode = false;
                // Only a missing connection is reported; any other failure ends without a message.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    DialogUtil.showMessageOnce(context, "请检查网络连接");
                }
            }
        });
    }

    /**
     * Runs only after every check in onClick has passed, so the phone is in mobile format, the
     * code is non-empty and the two passwords match.
     */
    private void resetPassword() {
        // Only the MD5 of the new password is sent, as at login. No name is asked for here, so the
        // name field is left out of the form.
        ApiClient.getApiService().forgetPassword(null, phoneNumber, CODE_TYPE_FORGET, checkCodeText,
                Md5Utils.md5(passwordText)).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                // On a non-200 code the screen stays open with the server's message, so the user
                // can correct the code or the number and submit again.
                JsonUtil.parse(response.body(), "forgetPwd");
                if (response.body().getCode() == 200) {
                    ToastUtil.showCenteredMessage(context, "密码重置成功,请登录");
                    finish();
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.send_code, R.id.finish_btn})
    void onClick(final View v) {
        // Both bound views share this handler, and the tapped view's id picks the branch.
        switch (v.getId()) {
            case R.id.send_code:
                // Read again on each tap, so the number checked is the one in the view now, even
                // if it was edited after an earlier send.
                phoneNumber = phone.getText().toString().trim();
                if (phoneNumber.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请输入手机号码");
                } else if (!PasswordValidator.isMobile(phoneNumber)) {
                    ToastUtil.showCenteredMessage(context, "请输入正确的手机号码");
                } else {
                    // A tap while a request is pending passes the checks but does nothing.
                    if (!sendingCode) {
                        sendingCode = true;
                        sendVerificationCode();
                    }
                }
                break;
            case R.id.finish_btn:
                // All four inputs are trimmed, so spaces around a password are dropped both from
                // the checks and from the hash that is sent.
                phoneNumber = phone.getText().toString().trim();
                checkCodeText = checkCode.getText().toString().trim();
                passwordText = password.getText().toString().trim();
                repeatPasswordText = repeatPassword.getText().toString().trim();
                // The checks run in order and only the first failure is shown. For example, with a
                // valid phone, an empty code and two different passwords, only 请输入验证码 appears.
                // Equality is tested before format, so two different badly formed passwords report
                // the mismatch.
                if (phoneNumber.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请输入手机号码");
                } else if (!PasswordValidator.isMobile(phoneNumber)) {
                    ToastUtil.showCenteredMessage(context, "请输入正确的手机号码");
                } else if (checkCodeText.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请输入验证码");
                } else if (passwordText.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请输入新密码");
                } else if (repeatPasswordText.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请输入确认密码");
                } else if (!passwordText.equals(repeatPasswordText)) {
                    ToastUtil.showCenteredMessage(context, "密码和确认密码不一致");
                } else if (!PasswordValidator.isValidPassword(passwordText)) {
                    ToastUtil.showCenteredMessage(context, "密码格式不正确");
                } else {
                    // Reached only when all seven checks above have passed.
                    resetPassword();
                }
                break;
        }
    }
}
