/*
 * Robolectric tests that drive the account screens through their own views against a test server.
 * The tests type into fields and click buttons. They then check the toast, the next started
 * screen, whether a screen is finishing, and what is left in the sp_user_info preferences. The
 * registration and password-reset tests read the issued SMS code through server.smsCode, so a code
 * must already have been requested for that phone. The submit helper pairs field ids with values
 * by index and clears old toasts before each attempt.
 */
package com.valrerel.haoniucookingoil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.activity.ChangePwdActivity1;
import com.valrerel.haoniucookingoil.activity.ForgetPwdActivity;
import com.valrerel.haoniucookingoil.activity.H5Activity;
import com.valrerel.haoniucookingoil.activity.LoginActivity;
import com.valrerel.haoniucookingoil.activity.MyinfoActivity;
import com.valrerel.haoniucookingoil.activity.PrivacyPolicyActivity;
import com.valrerel.haoniucookingoil.activity.RegisterActivity;
import com.valrerel.haoniucookingoil.activity.RegisterActivity1;
import com.valrerel.haoniucookingoil.activity.RegisterActivity2;
import com.valrerel.haoniucookingoil.activity.SettingsActivity;
import com.valrerel.haoniucookingoil.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

/** Register, forgot password, change password, settings, session expiry. */
public class AccountTest extends AppTestBase {

    /** Types the fields in order, clicks the button and waits for the toast. */
    private static void submit(Activity a, int button, int[] fields, String[] values, String toast) {
        // Dropping earlier toasts first keeps a toast from a previous attempt from counting as
        // this attempt's result.
        ShadowToast.reset();
        // values[i] goes into fields[i]; values needs at least as many entries as fields, or this
        // loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i++) {
            type(a, fields[i], values[i]);
        }
        click(a, button);
        waitForToast(toast);
    }

    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running what the click posted to the main looper lets the dialog's action take effect
        // before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen from the Me tab of a freshly logged-in member. */
    private static <T extends Activity> T fromMeTab(MainActivity main, int row, Class<T> cls) {
        click(main, R.id.rb_tab_four);
        click(main, row);
        return next(main, cls);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register_btn);
        RegisterActivity register = next(login, RegisterActivity.class);
        String phone = newPhone();
        type(register, R.id.phone, phone);
        click(register, R.id.send_code);
        TextView sendCode = register.findViewById(R.id.send_code);
        // The text is the tick form, the seconds followed by 秒后重新获取, so its appearance shows that
        // the countdown timer started.
        waitUntil(() -> sendCode.getText().toString().endsWith("秒后重新获取"));
        assertFalse(sendCode.isEnabled());
        // Advancing the main looper's clock by 61 seconds carries the countdown past its end, so
        // onFinish has restored the label and re-enabled the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", sendCode.getText().toString());
        assertTrue(sendCode.isEnabled());

        // The code comes from the server's record for this phone, so this step depends on the
        // request made above.
        type(register, R.id.check_code, server.smsCode(phone));
        click(register, R.id.next_btn);
        RegisterActivity1 password = next(register, RegisterActivity1.class);
        submit(password, R.id.next_btn, new int[]{R.id.real_name, R.id.password, R.id.repeat_password},
                new String[]{"张三", "pass66", "pass66"}, "注册成功,请登录");
        // Success finishes the password screen, and the new member can then log in.
        assertTrue(password.isFinishing());
        next(login(phone, "pass66"), MainActivity.class);
    }

    @Test
    public void registerChecksAndServerMessages() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        int[] fields = {R.id.phone, R.id.check_code};
        // The checks run in this order: empty phone, then phone format (a 7-digit number fails),
        // then empty code.
        submit(register, R.id.send_code, fields, new String[]{"", ""}, "请输入手机号码");
        submit(register, R.id.send_code, fields, new String[]{"1234567", ""}, "请输入正确的手机号码");
        submit(register, R.id.next_btn, fields, new String[]{newPhone(), ""}, "请输入验证码");
        // The next button checks the phone format again, even when a code is present.
        submit(register, R.id.next_btn, fields, new String[]{"1234567", "123456"}, "请输入正确的手机号码");
        // no code was sent to this phone
        submit(register, R.id.next_btn, fields, new String[]{newPhone(), "123456"}, "验证码错误");
        // None of the refused attempts opened the next screen.
        assertNull(shadowOf(register).getNextStartedActivity());

        // a phone already registered passes the code check, the server refuses the registration
        String phone = newPhone();
        // Registering the phone beforehand makes the final step fail rather than the code step.
        registerMember(phone, "abc123");
        type(register, R.id.phone, phone);
        click(register, R.id.send_code);
        TextView sendCode = register.findViewById(R.id.send_code);
        waitUntil(() -> sendCode.getText().toString().endsWith("秒后重新获取"));
        type(register, R.id.check_code, server.smsCode(phone));
        click(register, R.id.next_btn);
        RegisterActivity1 password = next(register, RegisterActivity1.class);
        int[] form = {R.id.real_name, R.id.password, R.id.repeat_password};
        // An empty name, an empty password, an empty repeat and a mismatch are refused in this
        // order, each with its own toast.
        submit(password, R.id.next_btn, form, new String[]{"", "pass66", "pass66"}, "请填写您的真实姓名");
        submit(password, R.id.next_btn, form, new String[]{"张三", "", "pass66"}, "请填写密码");
        submit(password, R.id.next_btn, form, new String[]{"张三", "pass66", ""}, "请填写确认密码");
        submit(password, R.id.next_btn, form, new String[]{"张三", "pass66", "pass67"}, "两次密码输入不一致");
        submit(password, R.id.next_btn, form, new String[]{"张三", "pass66", "pass66"}, "该手机号已注册");
        // The server's refusal leaves the screen open.
        assertFalse(password.isFinishing());
    }

    @Test
    public void otherRegisterFormStartedDirectly() {
        String phone = newPhone();
        // With flag 1 and the phone extra, the form starts directly and shows the phone, labelled
        // 手机号.
        Intent intent = new Intent().putExtra("phone", phone).putExtra("flag", 1);
        RegisterActivity2 form = Robolectric.buildActivity(RegisterActivity2.class, intent).setup().get();
        assertEquals(phone, ((TextView) form.findViewById(R.id.phone)).getText().toString());
        assertEquals("手机号", ((TextView) form.findViewById(R.id.phone_textview)).getText().toString());
        // the link opens the protocol once its URL has arrived (userProtocol)
        waitForReplies();
        click(form, R.id.register_deal);
        Intent h5 = shadowOf(form).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(server.baseUrl() + "userProtocol.html", h5.getStringExtra(H5Activity.PARAM_URL));

        int[] fields = {R.id.password, R.id.repeat_password, R.id.rec_code};
        // The checks run in this order: empty password, empty repeat, mismatch, format (a
        // 2-character password fails), then the agreement.
        submit(form, R.id.finish_btn, fields, new String[]{"", "", ""}, "请输入密码");
        submit(form, R.id.finish_btn, fields, new String[]{"pass66", "", ""}, "请输入确认密码");
        submit(form, R.id.finish_btn, fields, new String[]{"pass66", "pass67", ""}, "密码和确认密码不一致");
        submit(form, R.id.finish_btn, fields, new String[]{"pa", "pa", ""}, "密码格式不正确");
        submit(form, R.id.finish_btn, fields, new String[]{"pass66", "pass66", ""}, "必须同意《用户协议及隐私政策》");
        // Tapping the image ticks the agreement, so later attempts get past the local checks.
        click(form, R.id.agree_deal_img);
        // the form sends its third field as the register call's code: without a code the server refuses
        submit(form, R.id.finish_btn, fields, new String[]{"pass66", "pass66", ""}, "验证码错误");
        try {
            // Requests a code for the phone straight through the API client and waits for the
            // reply, so that server.smsCode has a code to return.
            com.valrerel.haoniucookingoil.api.ApiClient.getApiService().sendMessageCode(phone, 1).execute();
        } catch (java.io.IOException e) {
            // An IOException here fails the test as a RuntimeException.
            throw new RuntimeException(e);
        }
        submit(form, R.id.finish_btn, fields, new String[]{"pass66", "pass66", server.smsCode(phone)}, "注册成功");
        // Success finishes the form, and the new password then logs in.
        assertTrue(form.isFinishing());
        next(login(phone, "pass66"), MainActivity.class);
    }

    /** Offline, a code request that fails brings the network notice up on the screen that sent it. */
    @Test
    public void offlineCodeRequestNoticeOnItsOwnScreen() {
        // With no active network, the connectivity manager reports the device as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // RegisterActivity and ForgetPwdActivity are each checked the same way.
        for (Class<? extends Activity> cls : Arrays.asList(RegisterActivity.class, ForgetPwdActivity.class)) {
            Activity screen = Robolectric.buildActivity(cls).setup().get();
            type(screen, R.id.phone, newPhone());
            screen.findViewById(R.id.send_code).performClick();
            httpClient().dispatcher().cancelAll(); // the request fails
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            // A dialog's context can be a wrapper such as a theme wrapper, so the loop unwraps
            // base contexts until an Activity appears.
            Context owner = ShadowAlertDialog.getLatestAlertDialog().getContext();
            while (!(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // The notice must belong to the screen that sent the request, not to another activity.
            assertEquals(screen, owner);
            // Confirming dismisses the notice, so this dialog cannot satisfy the wait in the next
            // iteration.
            confirmLatestDialog();
        }
    }

    @Test
    public void forgotPasswordFromLogin() {
        String phone = newPhone();
        // The account starts with password abc123, and the end of the test shows that it was
        // replaced.
        registerMember(phone, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget_pwd_btn);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        int[] fields = {R.id.phone, R.id.check_code, R.id.password, R.id.repeat_password};
        // The checks run in this order: empty phone, phone format (1390 fails), code, new
        // password, repeat, mismatch, then format (n6 fails).
        submit(forget, R.id.send_code, fields, new String[]{"", "", "", ""}, "请输入手机号码");
        submit(forget, R.id.finish_btn, fields, new String[]{"1390", "", "", ""}, "请输入正确的手机号码");
        submit(forget, R.id.finish_btn, fields, new String[]{phone, "", "", ""}, "请输入验证码");
        submit(forget, R.id.finish_btn, fields, new String[]{phone, "123456", "", ""}, "请输入新密码");
        submit(forget, R.id.finish_btn, fields, new String[]{phone, "123456", "new666", ""}, "请输入确认密码");
        submit(forget, R.id.finish_btn, fields, new String[]{phone, "123456", "new666", "new667"}, "密码和确认密码不一致");
        submit(forget, R.id.finish_btn, fields, new String[]{phone, "123456", "n6", "n6"}, "密码格式不正确");
        // A well-formed form with a code that was never sent is refused as 验证码错误.
        submit(forget, R.id.finish_btn, fields, new String[]{phone, "123456", "new666", "new666"}, "验证码错误");
        // An unregistered phone is refused as 该手机号未注册, even with the same unsent code.
        submit(forget, R.id.finish_btn, fields, new String[]{newPhone(), "123456", "new666", "new666"}, "该手机号未注册");

        // Sends a real code; the countdown text shows the timer started before the code is read
        // from the server.
        type(forget, R.id.phone, phone);
        click(forget, R.id.send_code);
        TextView sendCode = forget.findViewById(R.id.send_code);
        waitUntil(() -> sendCode.getText().toString().endsWith("秒后重新获取"));
        submit(forget, R.id.finish_btn, fields, new String[]{phone, server.smsCode(phone), "new666", "new666"}, "密码重置成功,请登录");
        assertTrue(forget.isFinishing());

        // A fresh login screen confirms that the old password is now rejected.
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(old, R.id.login_btn, new int[]{R.id.login_name, R.id.login_password}, new String[]{phone, "abc123"}, "密码错误");
        next(login(phone, "new666"), MainActivity.class);
    }

    @Test
    public void changePasswordFromMyInfo() {
        MainActivity main = loggedIn();
        // The empty string is the default when no phone was stored.
        String phone = SpUtils.getString(main, "sp_user_info", "key_user_phone", "");
        MyinfoActivity info = fromMeTab(main, R.id.myinfo_view, MyinfoActivity.class);
        TextView mobile = info.findViewById(R.id.mobile);
        // Waits until the info screen has filled in the phone before tapping it.
        waitUntil(() -> phone.equals(mobile.getText().toString()));
        // Tapping the phone asks for confirmation; confirming opens the change-password form
        // prefilled with that phone.
        mobile.performClick();
        confirmLatestDialog();
        ChangePwdActivity1 change = next(info, ChangePwdActivity1.class);
        assertEquals(phone, ((TextView) change.findViewById(R.id.phone)).getText().toString());
        assertEquals("手机号", ((TextView) change.findViewById(R.id.phone_textview)).getText().toString());

        int[] fields = {R.id.password, R.id.new_password, R.id.repeat_password};
        // The checks run in this order: current password, new password, repeat, mismatch, then
        // format. The last attempt needs abc123 to be the logged-in member's current password.
        submit(change, R.id.finish_btn, fields, new String[]{"", "new666", "new666"}, "请输入密码");
        submit(change, R.id.finish_btn, fields, new String[]{"abc123", "", "new666"}, "请输入新密码");
        submit(change, R.id.finish_btn, fields, new String[]{"abc123", "new666", ""}, "请输入确认密码");
        submit(change, R.id.finish_btn, fields, new String[]{"abc123", "new666", "new667"}, "密码和确认密码不一致");
        submit(change, R.id.finish_btn, fields, new String[]{"abc123", "n6", "n6"}, "密码格式不正确");
        submit(change, R.id.finish_btn, fields, new String[]{"abc123", "new666", "new666"}, "修改成功");
        assertTrue(change.isFinishing());

        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(old, R.id.login_btn, new int[]{R.id.login_name, R.id.login_password}, new String[]{phone, "abc123"}, "密码错误");
        next(login(phone, "new666"), MainActivity.class);
    }

    @Test
    public void settingsCachePrivacyChangePasswordAndLogout() throws Exception {
        MainActivity main = loggedIn();
        // 4096 bytes in the cache directory make the displayed cache size nonzero before cleaning.
        File cached = new File(main.getCacheDir(), "test-cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingsActivity settings = fromMeTab(main, R.id.settings_view, SettingsActivity.class);
        TextView cacheText = settings.findViewById(R.id.cache_text);
        assertNotEquals("0B", cacheText.getText().toString());
        click(settings, R.id.clean_cache_view);
        // Cleaning deletes the file and resets the label to 0B.
        assertFalse(cached.exists());
        assertEquals("0B", cacheText.getText().toString());

        click(settings, R.id.privacy_policy1);
        PrivacyPolicyActivity privacy = next(settings, PrivacyPolicyActivity.class);
        // The privacy page loads its HTML from the test server's base URL, and the fetched page
        // must mention 隐私政策.
        String url = shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "PrivacyPolicy.html", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("隐私政策"));
        }

        click(settings, R.id.change_pwd_view);
        // The change-password row asks for confirmation first; confirming leads to the
        // reset-password form.
        confirmLatestDialog();
        next(settings, ForgetPwdActivity.class);

        click(settings, R.id.logout_btn);
        // The defaults are the opposite of the expected values, so a key that was removed instead
        // of written fails the check.
        assertFalse(SpUtils.getBoolean(settings, "sp_user_info", "key_had_login", true));
        assertEquals("", SpUtils.getString(settings, "sp_user_info", "key_user_token", "x"));
        // Logging out finishes the settings and main screens and opens a login screen; the privacy
        // screen opened earlier finishes too.
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        LoginActivity login = next(settings, LoginActivity.class);
        assertTrue(privacy.isFinishing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        MainActivity main = loggedIn();
        // A token the server does not recognise makes the request sent when the Me tab opens come
        // back refused.
        SpUtils.putString(main, "sp_user_info", "key_user_token", "token-the-server-does-not-know");
        click(main, R.id.rb_tab_four);
        waitForToast("token过期,请重新登录");
        next(main, LoginActivity.class);
        // The expiry path clears the same login flag and token as logout does, and finishes the
        // main screen.
        assertTrue(main.isFinishing());
        assertFalse(SpUtils.getBoolean(main, "sp_user_info", "key_had_login", true));
        assertEquals("", SpUtils.getString(main, "sp_user_info", "key_user_token", "x"));
    }
}
