/*
 * Application subclass that holds the app context in a static field and reads the logged-in user's
 * id and token from SpUtils preferences in sp_user_info. onCreate stores the context, then
 * configures UMConfigure, the share-platform keys in PlatformConfig and QbSdk, in that order.
 * onTokenExpired ends a session: it shows a toast, starts LoginActivity, finishes the tracked
 * activities, resets the login-related preferences and posts a LogoutEvent on the default
 * EventBus.
 */
package com.valrerel.haoniucookingoil.config;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valrerel.haoniucookingoil.activity.LoginActivity;
import com.valrerel.haoniucookingoil.event.LogoutEvent;
import com.valrerel.haoniucookingoil.util.SpUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import org.greenrobot.eventbus.EventBus;

import com.valrerel.haoniucookingoil.base.BaseApplication;

public class MyApplication extends BaseApplication {
    /**
     * Null until onCreate runs. Both static getters below read through it.
     */
    public static Context appContext;
    public static String TAG = MyApplication.class.getSimpleName();

    public MyApplication() {
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns 0 when no id has been stored.
     */
    public static int getMemberId() {
        return SpUtils.getInt(appContext, "sp_user_info", "key_user_id", 0);
    }

    /**
     * Falls back to a fixed default when the key is absent. After onTokenExpired the key holds an
     * empty string, so this returns an empty string rather than the default.
     */
    public static String getUserToken() {
        return SpUtils.getString(appContext, "sp_user_info", "key_user_token", "123456");
    }


    /**
     * Registers app ids and keys for the three share platforms with PlatformConfig.
     */
    private void initPlatformConfig() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_ID",
                "YOUR_SINA_APP_SECRET",
                "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    /**
     * Starts QbSdk initialisation. The callback only logs whether the view init succeeded, and it
     * does nothing when core init finishes.
     */
    private void initX5Environment() {
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean success) {
                // x5内核初始化完成的回调，为true表示x5内核加载成功
                Log.e("app", " onViewInitFinished is ======== >>> " + success);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        QbSdk.initX5Environment(getApplicationContext(), callback);
    }

    /**
     * Static so any screen can call it with its own context. The context starts LoginActivity and
     * writes the preferences, while the toast uses appContext.
     */
    public static void onTokenExpired(Context context) {
        ToastUtil.showCenteredMessage(appContext, "token过期,请重新登录");
        context.startActivity(new Intent(context, LoginActivity.class));

        // The new activity's onCreate runs after this method returns on the main thread, so
        // LoginActivity is not yet in ActivityStack when this closes the tracked activities.
        ActivityStack.finishAllActivity();
        // Clears the login flag and token, turns the trade-rules dialog back on and resets the
        // hide-zero-value-coin flag.
        SpUtils.putBoolean(context, "sp_user_info", "key_had_login", false);
        SpUtils.putString(context, "sp_user_info", "key_user_token", "");
        SpUtils.putBoolean(context, "sp_app_info", "key_is_show_trade_rules_dialog", true);
        SpUtils.putBoolean(context, "sp_user_info", "key_hide_zero_value_coin", false);
        // Posted last, after the preferences are reset, so subscribers read the logged-out values.
        EventBus.getDefault().post(new LogoutEvent());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set straight after super.onCreate, before the SDK setup, so getMemberId and getUserToken
        // work from here on.
        appContext = this.getApplicationContext();
        // Logging is switched on before init, so output from the init call is also logged.
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        this.initPlatformConfig();
        initX5Environment();
    }



}
