/*
 * Stand-in for UMeng's com.umeng.commonsdk.UMConfigure (UMeng analytics/share is not served and
 * not rebuilt here): set-up calls that do nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
