/*
 * Drives the sign-in screen. When the views are set up it can first close other tracked screens
 * after a logout, then fills in the last saved phone number, then collects any runtime permissions
 * still missing. Once none are missing, or once the permission request returns results, it reads a
 * stored logged-in flag to jump to MainActivity, shows the privacy dialog on first launch, and
 * asks the server whether a newer build exists. login() checks the phone and password and sends
 * the password through Md5Utils.md5. On a 200 code it writes the flag, token and phone into the
 * "sp_user_info" preferences that the startup check reads on later launches.
 */
package com.valrerel.haoniucookingoil.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.MainActivity;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.config.ActivityStack;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.response.CheckNewVersionResponse;
import com.valrerel.haoniucookingoil.util.ApkDownloadTask;
import com.valrerel.haoniucookingoil.util.AppUtils;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.Md5Utils;
import com.valrerel.haoniucookingoil.util.PasswordValidator;
import com.valrerel.haoniucookingoil.util.SpUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.view.ClearEditText;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_name)
    ClearEditText loginName;
    @BindView(R.id.login_password)
    ClearEditText loginPassword;
    @BindView(R.id.login_btn)
    LinearLayout loginBtn;
    @BindView(R.id.forget_pwd_btn)
    TextView forgetPwdBtn;
    @BindView(R.id.register_btn)
    TextView registerBtn;

    /**
     * Rebuilt on every checkPermissions call and holds only permissions not yet granted. Whether
     * it is empty decides if startup goes on at once or waits for onRequestPermissionsResult.
     */
    private List<String> permissions;
    /**
     * Reused by every navigation path in this class; each path overwrites it right before
     * startActivity, so it carries nothing between screens.
     */
    private Intent intent;

    /**
     * Compares the installed versionCode with the one from getVersion(1). If the local code is
     * equal or higher it returns quietly: local 12 against server 12 shows nothing, while local 11
     * against server 12 builds the update dialog.
     */
    private void checkAppVersion() {
        PackageManager pm = getPackageManager();
        PackageInfo pi;
        try {
            // Flags 0 ask only for basic package info. If the lookup throws NameNotFoundException,
            // the trace is printed and no version request is sent.
            pi = pm.getPackageInfo(getPackageName(), 0);
            // Declared final so the anonymous callback below can capture it.
            final int versionCode = pi.versionCode;
            ApiClient.getApiService().getVersion(1).enqueue(new ResultCallback<ResultDto<CheckNewVersionResponse>>(context, null) {
                @Override
                public void onSuccess(Call<ResultDto<CheckNewVersionResponse>> call, Response<ResultDto<CheckNewVersionResponse>> response) {
                    final ResultDto<CheckNewVersionResponse> body = response.body();
                    // Only a 200 result code is handled; any other code shows neither a dialog nor
                    // a message.
                    if (body.getCode() == 200) {
                        final CheckNewVersionResponse data = body.getData();
                        if (versionCode >= data.versionCode) {
                            return;
                        }

                        String versionName = "检测到新版本" + data.versionName;
                        String versionSize = "新版本大小: " + data.size + "M";
                        String versionLog = data.versionContent;
                        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this.context);
                        View customView = LayoutInflater.from(LoginActivity.this.context).inflate(R.layout.layout_app_update_log, null);
                        TextView tv_version_code = customView.findViewById(R.id.tv_new_version_code);
                        TextView tv_version_size = customView.findViewById(R.id.tv_new_version_size);
                        TextView tv_version_log = customView.findViewById(R.id.tv_new_version_log);

                        tv_version_code.setText(versionName);
                        tv_version_size.setText(versionSize);
                        // A null or empty changelog hides its text view instead of showing an
                        // empty label.
                        if (versionLog == null || versionLog.equals("")) {
                            tv_version_log.setVisibility(View.GONE);
                        } else {
                            tv_version_log.setText("更新内容:" + versionLog);
                        }
                        builder.setView(customView);
                        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is configured here and passed, with the download URL,
                                // to ApkDownloadTask. setCancelable(false) keeps a back press from
                                // closing it.
                                ProgressDialog pd;    //进度条对话框
                                pd = new ProgressDialog(LoginActivity.this.context);
                                pd.setMessage("正在下载...");
                                pd.setIndeterminate(true);
                                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                pd.setCancelable(false);
                                new ApkDownloadTask(LoginActivity.this.context, pd).execute(data.url);
                            }
                        });

                        // Starts non-cancelable. Only isForced == 0 relaxes this and adds a second
                        // button, so any other value leaves "update now" as the only way out.
                        builder.setCancelable(false);
                        // 有可选项
                        if (data.isForced == 0) {
                            builder.setCancelable(true);
                            // The listener is empty because an AlertDialog closes itself after any
                            // button click; the button only needs to exist.
                            builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        }
                        builder.create().show();
                    }
                }
            });

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks four runtime permissions one by one and keeps those not yet granted. With none
     * missing it runs the login-status and version checks at once; otherwise it requests them all
     * together, and startup resumes in onRequestPermissionsResult.
     */
    private void checkPermissions() {

        permissions = new ArrayList<>();
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissions.isEmpty()) {
            checkLoginStatus();
            checkAppVersion();
        } else {
            // Request code 1 must match the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 1);
        }
    }

    /**
     * The login flag read here is written by login(); when it is set, MainActivity starts and this
     * screen finishes. The first-launch flag defaults to true and is cleared only by the privacy
     * dialog's confirm button, so the dialog returns on every start until it is confirmed.
     */
    private void checkLoginStatus() {

        boolean hadLogin = SpUtils.getBoolean(context, "sp_user_info", "key_had_login", false);
        if (hadLogin) {
            startActivity(new Intent(context, MainActivity.class));
            this.finish();
        }

        boolean isFirstEnter = SpUtils.getBoolean(context, "sp_app_info", "key_is_first", true);
        if (isFirstEnter) {
            showPrivacyDialog();
        }
    }

    /**
     * Checks input in order, stopping at the first failure with a centered toast: name not empty,
     * name in mobile format, password not empty. Only then is the request sent, with the trimmed
     * phone and the hashed password.
     */
    private void login() {
        String name = AppUtils.getTextTrimmed(loginName);
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showCenteredMessage(this, "请输入已注册的手机号码");
            return;
        }
        if (!PasswordValidator.isMobile(name)) {
            ToastUtil.showCenteredMessage(this, "手机号码格式不正确");
            return;
        }
        String password = AppUtils.getTextTrimmed(loginPassword);
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showCenteredMessage(this, "请输入登录密码");
            return;
        }
        ApiClient.getApiService().login(name, Md5Utils.md5(password)).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                // The body is untyped here, so it is parsed into a JSONObject so that the token
                // can be read from its "data" field.
                JSONObject jsonObject = JsonUtil.parse(response.body(), "login");
                if (response.body().getCode() == 200) {
                    ToastUtil.showCenteredMessage(LoginActivity.this.context, "登录成功");
                    // These three writes are what checkLoginStatus and initViews read back on
                    // later launches.
                    SpUtils.putBoolean(LoginActivity.this, "sp_user_info", "key_had_login", true);
                    String token = jsonObject.getString("data");
                    SpUtils.putString(LoginActivity.this, "sp_user_info", "key_user_token", token);
                    // 保存手机号码
                    SpUtils.putString(LoginActivity.this, "sp_user_info", "key_user_phone", name);
                    // Finishing after the start takes this screen off the back stack, so pressing
                    // back in MainActivity does not return here.
                    intent = new Intent(LoginActivity.this.context, MainActivity.class);
                    startActivity(intent);
                    LoginActivity.this.finish();
                } else {
                    // For any code other than 200, the server's own message is shown.
                    ToastUtil.showCenteredToast(LoginActivity.this.context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Shows a non-cancelable dialog that only its two buttons can close. Cancel closes the
     * activity without changing the first-launch flag. Confirm sets that flag to false so the
     * dialog is not shown again.
     */
    private void showPrivacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View customView = LayoutInflater.from(context).inflate(R.layout.layout_service_deal, null);
        builder.setView(customView);
        builder.setCancelable(false);
        final Dialog dialog = builder.create();
        dialog.show();

        final View cancelBtn = customView.findViewById(R.id.cancel_btn);
        final View confirmBtn = customView.findViewById(R.id.confirm_btn);
        final TextView dealText = customView.findViewById(R.id.deal_text);
        // Each span covers its whole string, so any tap on either policy title opens
        // PrivacyPolicyActivity.
        SpannableString ss1 = new SpannableString(getString(R.string.privacy_policy1));
        ss1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        }, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString ss2 = new SpannableString(getString(R.string.privacy_policy2));
        ss2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        }, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        dealText.setText("你可阅读");
        dealText.append(ss1);
        dealText.append(ss2);
        dealText.append(getString(R.string.sevice_deal2));
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        dealText.setMovementMethod(LinkMovementMethod.getInstance());

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                LoginActivity.this.finish();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.putBoolean(context, "sp_app_info", "key_is_first", false);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * With the "logout" extra set, this activity first removes itself from ActivityStack.
     * finishAllActivity then closes every other tracked screen but not this one, and the activity
     * re-adds itself afterwards.
     */
    @Override
    protected void initViews() {
        boolean isLogout = this.getIntent().getBooleanExtra("logout", false);
        if (isLogout) {
            ActivityStack.removeActivity(this);
            ActivityStack.finishAllActivity();
            ActivityStack.addActivity(this);
        }

        // An empty default means no phone has been saved, so the field stays blank.
        String userPhone = SpUtils.getString(context, "sp_user_info", "key_user_phone", "");
        if (!userPhone.equals("")) {
            loginName.setText(userPhone);
        }
        // Startup goes on from here; the login-status and version checks run only once permissions
        // are settled.
        checkPermissions();
    }

    /**
     * Handles taps on all five bound views; both privacy IDs open the same PrivacyPolicyActivity.
     */
    @OnClick({R.id.login_btn, R.id.forget_pwd_btn, R.id.register_btn, R.id.privacy_policy1, R.id.privacy_policy2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                login();
                break;

            case R.id.privacy_policy1:
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;

            case R.id.privacy_policy2:
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;

            case R.id.forget_pwd_btn:
                intent = new Intent(this, ForgetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.register_btn:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Only request code 1 is acted on. Startup goes on whenever at least one result comes back,
     * granted or not. An empty result array shows an error toast, and neither check runs for this
     * request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    // individual results are not inspected
                    for (int grantResult : grantResults) {
                    }
                    checkLoginStatus();
                    checkAppVersion();
                } else {
                    ToastUtil.showCenteredMessage(this, "发生未知错误");
                }
                break;
            default:
                break;
        }
    }


}
