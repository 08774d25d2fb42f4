/*
 * Robolectric tests of start-up, login and the main screen. SplashActivity must route by the
 * had-login flag and wait while offline. LoginActivity must ask for the camera permission, show
 * the terms dialog, check input and show server errors. MainActivity must switch, restore and
 * leave its tabs correctly. Login state lives in SpUtils preferences, which tests also write
 * directly to choose a start path. asked waits for an activity's next start request and consumes
 * it, while assertOnlyVisible checks that only the chosen tab fragment is visible.
 */
package com.valrerel.haoniucookingoil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valrerel.haoniucookingoil.activity.LoginActivity;
import com.valrerel.haoniucookingoil.activity.SettingsActivity;
import com.valrerel.haoniucookingoil.activity.SplashActivity;
import com.valrerel.haoniucookingoil.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Start, log in, main tabs. */
public class StartAndLoginTest extends AppTestBase {

    /** The class of the screen the activity asked for (waits for the ask). */
    private static String asked(Activity from) {
        // Polls because splash and login screens forward later, not at once;
        // getNextStartedActivity removes the request, so a following peek sees only new ones.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensLoginThenRegisteredMemberReachesMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no login flag, splash forwards to the login screen and finishes itself.
        LoginActivity login = next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        String phone = newPhone();
        registerMember(phone, "abc123");
        type(login, R.id.login_name, phone);
        type(login, R.id.login_password, "abc123");
        click(login, R.id.login_btn);
        waitForToast("登录成功");
        next(login, MainActivity.class);
        // a release build keeps request bodies, with the password, out of the device log
        assertFalse(org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("password=")));
        Context app = RuntimeEnvironment.getApplication();
        // A successful login stores the had-login flag and a non-empty token.
        assertTrue(SpUtils.getBoolean(app, "sp_user_info", "key_had_login", false));
        assertFalse(SpUtils.getString(app, "sp_user_info", "key_user_token", "").isEmpty());
        // logged in: the login screen shows the kept phone and forwards to the main screen
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(phone, ((TextView) again.findViewById(R.id.login_name)).getText().toString());
        assertEquals(MainActivity.class.getName(), asked(again));
    }

    @Test
    public void splashGoesToMainWhenLoggedIn() throws Exception {
        // Setting the flag before start-up takes splash down the logged-in route.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "sp_user_info", "key_had_login", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Thread.sleep(1200); // a busy main thread: the timer's ticks queue up
        assertEquals(MainActivity.class.getName(), asked(splash));
        assertNull(shadowOf(splash).peekNextStartedActivity()); // asked once
    }

    @Test
    public void splashOfflineShowsToastAndRetries() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info, so it can be restored after simulating no connection
        // with null.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForToast("请检查网络连接");
        // Runs the main looper for 1.5 s in 20 ms steps while offline; splash must keep retrying
        // without ever requesting a screen.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Once the connection returns, the retry forwards to login.
        shadowOf(cm).setActiveNetworkInfo(online);
        assertEquals(LoginActivity.class.getName(), asked(splash));
    }

    @Test
    public void permissionsThenPrivacyDialogOnFirstRunOnly() {
        // Camera is denied, so the login screen must request it before showing anything else.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No dialog may appear until the permission answer comes back.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowActivity.PermissionsRequest ask = shadowOf(login).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, ask.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer permission requests itself, so the result is delivered by
        // hand.
        login.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.deal_text)).getText().toString().startsWith("你可阅读"));
        // Accepting the terms closes the dialog and keeps the login screen open.
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());

        ShadowDialog.reset();
        // A second launch skips the dialog because the first run is over.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // refusing the terms closes the login screen
        SpUtils.putBoolean(login, "sp_app_info", "key_is_first", true);
        LoginActivity other = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void loginRulesAndServerMessages() {
        String phone = newPhone();
        registerMember(phone, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row gives a login name, a password and the expected toast. The 11-digit 12912345678
        // must still be rejected as badly formatted.
        String[][] cases = {
                {"", "abc123", "请输入已注册的手机号码"},
                {"1390000", "abc123", "手机号码格式不正确"},
                {"12912345678", "abc123", "手机号码格式不正确"},
                {phone, "", "请输入登录密码"},
                {phone, "wrong1", "密码错误"},
                {newPhone(), "abc123", "该手机号未注册"}};
        for (String[] c : cases) {
            // Clears earlier toasts so each row is checked against its own message.
            ShadowToast.reset();
            type(login, R.id.login_name, c[0]);
            type(login, R.id.login_password, c[1]);
            click(login, R.id.login_btn);
            waitForToast(c[2]);
        }
        // No case may open another screen or set the login flag.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SpUtils.getBoolean(login, "sp_user_info", "key_had_login", false));
    }

    @Test
    public void mainTabsOpenRestoreAndBackPress() throws Exception {
        String phone = newPhone();
        registerMember(phone, "abc123");
        // Reuses the intent the login asked for to build a MainActivity under a controller, so it
        // can be recreated later.
        Intent toMain = shadowOf(login(phone, "abc123")).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity main = controller.get();
        // Parallel arrays: tags[i] is the fragment tag shown by tabs[i].
        int[] tabs = {R.id.rb_tab_zero, R.id.rb_tab_one, R.id.rb_tab_two, R.id.rb_tab_three, R.id.rb_tab_four};
        String[] tags = {"IndexFragment0", "IndexFragment1", "IndexFragment2", "ServiceFragment", "IndexFragment4"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertOnlyVisible(main.getSupportFragmentManager(), tags, i);
        }
        // the tabs' loads come back without error; the shop name is cached
        waitUntil(() -> "测试用户".equals(SpUtils.getString(main, "sp_user_info", "key_user_nick", "")));
        waitUntil(() -> phone.equals(meTabPhone(main)));
        waitForReplies();

        click(main, R.id.rb_tab_two);
        MainActivity.instance = null; // a restore in a new process
        // Recreate rebuilds the activity from saved state; tab two must then be the only one
        // visible.
        controller.recreate();
        MainActivity restored = controller.get();
        assertOnlyVisible(restored.getSupportFragmentManager(), tags, 2);
        click(restored, R.id.rb_tab_four);
        assertOnlyVisible(restored.getSupportFragmentManager(), tags, 4);
        waitUntil(() -> phone.equals(meTabPhone(restored)));
        waitForReplies();

        // back: the first press only warns; a press more than 2 s later warns again
        ShadowToast.reset();
        restored.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(restored.isFinishing());
        ShadowToast.reset();
        Thread.sleep(2100); // the rule reads the wall clock
        // A press more than 2 s after the last counts as a first press again, so it only warns.
        restored.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(restored.isFinishing());

        // logging out from the restored main screen closes it
        click(restored, R.id.settings_view);
        click(next(restored, SettingsActivity.class), R.id.logout_btn);
        // Logout from the restored screen must still finish it, even though MainActivity.instance
        // was cleared.
        assertTrue(restored.isFinishing());
    }

    /** The phone the Me tab shows once its getMember reply is in. */
    private static String meTabPhone(MainActivity main) {
        // Reads the phone field on the Me tab's fragment view, found by the tag IndexFragment4.
        View me = main.getSupportFragmentManager().findFragmentByTag("IndexFragment4").getView();
        return ((TextView) me.findViewById(R.id.phone)).getText().toString();
    }

    /**
     * Tabs not yet opened may have no fragment, so null is accepted for them. The shown tab's
     * fragment must exist and be visible, and every other one must be hidden.
     */
    private static void assertOnlyVisible(FragmentManager fm, String[] tags, int shown) {
        for (int i = 0; i < tags.length; i++) {
            Fragment f = fm.findFragmentByTag(tags[i]);
            if (i == shown) {
                assertNotNull(tags[i], f);
                assertTrue(tags[i], f.isVisible());
            } else {
                assertTrue(tags[i], f == null || f.isHidden());
            }
        }
    }
}
