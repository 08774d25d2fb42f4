/*
 * Lets the user set a new password for the account shown at the top of the screen. setupViews
 * reads the "phone" and "flag" extras from the launching intent, shows the account string, and
 * labels it as a phone number or an email address. When the finish button is pressed, onClick
 * trims the three inputs into fields and checks them in a fixed order. Only if every check passes
 * does it call requestChangePassword, which sends the MD5 of the new password through ApiClient
 * and closes the screen on a 200 result code.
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
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.Md5Utils;
import com.valrerel.haoniucookingoil.util.PasswordValidator;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePwdActivity1 extends BaseActivity {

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
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.repeat_password)
    EditText repeatPassword;
    @BindView(R.id.finish_btn)
    LinearLayout finishBtn;
    /**
     * Account string from the "phone" extra, shown as given, whether it holds a phone number or an
     * email.
     */
    private String phoneNumber;

    /**
     * These three fields hold the trimmed input from the latest finish click;
     * requestChangePassword reads newPasswordText from here, so it gives a meaningful value only
     * after onClick has filled it.
     */
    private String oldPasswordText = "";
    private String newPasswordText = "";
    private String repeatPasswordText = "";

    /**
     * A value of 1 selects the phone label; any other value selects the email label, including the
     * 0 that getInt returns when "flag" is absent.
     */
    private int flagType ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepwd1;
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("修改密码");
        phoneNumber = getIntent().getStringExtra("phone");
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle.
        flagType = getIntent().getExtras().getInt("flag");
        if (flagType == 1){
            phoneTextview.setText("手机号");
        }else {
            phoneTextview.setText("邮箱号");
        }
        phone.setText(phoneNumber);
    }



    @OnClick(R.id.finish_btn)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_btn:
                // Trimming makes whitespace-only input count as empty, so "   " fails the
                // emptiness check below.
                oldPasswordText = password.getText().toString().trim();
                newPasswordText = newPassword.getText().toString().trim();
                repeatPasswordText = repeatPassword.getText().toString().trim();

                // The first failing check shows its toast and returns without a request. For
                // example, new "abc12" with confirmation "abc13" passes the three emptiness
                // checks, then stops at the mismatch before the format check is reached.
                if (oldPasswordText.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请输入密码");
                    return;
                }
                if (newPasswordText.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请输入新密码");
                    return;
                }
                if (repeatPasswordText.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请输入确认密码");
                    return;
                }
                if (!newPasswordText.equals(repeatPasswordText)) {
                    ToastUtil.showCenteredMessage(context, "密码和确认密码不一致");
                    return;
                }
                if (!PasswordValidator.isValidPassword(newPasswordText)) {
                    ToastUtil.showCenteredMessage(context, "密码格式不正确");
                    return;
                }
                requestChangePassword();

                break;
        }
    }



    private void requestChangePassword() {
        // The request body is only the MD5 hash of the new password; the old-password text is not
        // passed to changePassword.
        ApiClient.getApiService().changePassword(
                Md5Utils.md5(newPasswordText)).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtil.parse(response.body(), "changePassword");
                // A code of 200 shows a success toast and finishes the activity; any other code
                // leaves the screen open and shows the server's message.
                if (response.body().getCode() == 200) {
                    ToastUtil.showCenteredMessage(ChangePwdActivity1.this.context, "修改成功");
                    ChangePwdActivity1.this.finish();
                } else {
                    ToastUtil.showCenteredToast(ChangePwdActivity1.this.context, response.body().getMessage());
                }
            }
        });
    }
}
