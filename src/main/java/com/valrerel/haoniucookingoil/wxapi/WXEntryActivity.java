/*
 * Receives WeChat callbacks; all handling comes from WXCallbackActivity, with nothing added here.
 */
package com.valrerel.haoniucookingoil.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    
}
