/*
 * Opens the dialer with the number already filled in, so the user places the call.
 */
package com.valrerel.haoniucookingoil.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 电话工具类
 */
public class PhoneUtils {

    /**
     * 打开拨号界面并填好号码，由用户拨出，不需要CALL_PHONE权限
     */
    public static void callPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // No new-task flag is set, so the context is expected to be an Activity.
        context.startActivity(intent);
    }
}
