/*
 * Constants for the WeChat integration: the app id passed to WXAPIFactory.createWXAPI in
 * WXPayEntryActivity, an empty string and Bundle keys for a shown message.
 */
package com.valrerel.haoniucookingoil.wxapi;

public class WXConstants {

    /**
     * 空字符串
     */
    public static final  String EMPTY = "";

    /**
     * 开放平台上的APP_ID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 展示消息所用的键
     */
    public static class ShowMsgKeys {

        public static final String TITLE_KEY = "showmsg_title";

        public static final String MESSAGE_KEY = "showmsg_message";

        public static final String THUMB_DATA_KEY = "showmsg_thumb_data";
    }
}
