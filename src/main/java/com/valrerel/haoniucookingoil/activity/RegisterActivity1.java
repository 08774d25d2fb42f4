/*
 * Is the second step of sign-up. It reads the phone number and SMS code from the previous screen's
 * extras, has the user enter a real name and a password twice, and sends a register request. On a
 * 200 reply it shows a success toast and closes; otherwise it shows the server's message.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.Md5Utils;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.view.ClearEditText;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterActivity1 extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;

    @BindView(R.id.real_name)
    ClearEditText realName;

    @BindView(R.id.password)
    ClearEditText password;

    @BindView(R.id.repeat_password)
    ClearEditText repeatPassword;

    @BindView(R.id.next_btn)
    LinearLayout nextBtn;


    private String phoneNumber;
    private String realNameText;
    private String passwordText;
    private String repeatPasswordText;
    private boolean registering;
    private String checkCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register1;
    }

    @Override
    protected void initViews() {
        initData();
    }

    private void initData() {
        mTvToolbarTitle.setText("设置密码");
        // These keys must match the extras put by RegisterActivity.submitRegister; a missing extra
        // leaves the field null and it is sent as such.
        phoneNumber = getIntent().getStringExtra("phoneStr");
        checkCode = getIntent().getStringExtra("checkCodeStr");

    }

    /**
     * The password is sent as its MD5 hex hash from Md5Utils, never as typed; the verification
     * code from the previous step goes along with the name.
     */
    private void doRegister() {
        ApiClient.getApiService().register(phoneNumber, Md5Utils.md5(passwordText), checkCode, realNameText, 0).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtil.parse(response.body(), "register");
                if (response.body().getCode() == 200) {
                    ToastUtil.showCenteredMessage(context, "注册成功,请登录");
                    finish();
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.next_btn})
    void onClick(final View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                realNameText = realName.getText().toString().trim();
                // Both password fields are trimmed before comparison and hashing, so "abc " and
                // "abc" are treated as the same password.
                passwordText = password.getText().toString().trim();
                repeatPasswordText = repeatPassword.getText().toString().trim();

                // Validation stops at the first failure in this order: name, password,
                // confirmation, then equality; only when all pass is doRegister called.
                if (realNameText.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请填写您的真实姓名");
                } else if (passwordText.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请填写密码");
                } else if (repeatPasswordText.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请填写确认密码");
                } else if (!repeatPasswordText.equals(passwordText)) {
                    ToastUtil.showCenteredMessage(context, "两次密码输入不一致");
                } else {
                    doRegister();
                }
                break;
        }
    }
}
