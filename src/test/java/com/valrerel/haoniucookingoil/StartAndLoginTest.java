package com.valrerel.haoniucookingoil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.valrerel.haoniucookingoil.activity.LoginActivity;
import com.valrerel.haoniucookingoil.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A1 start and A2 log in. */
public class StartAndLoginTest extends AppTestBase {

    @Test
    public void splashOpensLoginThenRegisteredMemberReachesMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = next(splash, LoginActivity.class);
        String phone = newPhone();
        registerMember(phone, "abc123");
        type(login, R.id.login_name, phone);
        type(login, R.id.login_password, "abc123");
        click(login, R.id.login_btn);
        waitForToast("登录成功");
        next(login, MainActivity.class);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        String phone = newPhone();
        registerMember(phone, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name, phone);
        type(login, R.id.login_password, "wrong1");
        click(login, R.id.login_btn);
        waitUntil(() -> server.log().stream().anyMatch(l -> l.startsWith("POST /member/login")));
        waitUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
