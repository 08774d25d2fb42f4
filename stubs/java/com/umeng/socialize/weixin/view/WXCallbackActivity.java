/*
 * Stand-in for UMeng's com.umeng.socialize.weixin.view.WXCallbackActivity (UMeng share is not
 * served and not rebuilt here): the screen WeChat would call back after a share. No share ever
 * reaches WeChat, so there is nothing to hand on and it closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
