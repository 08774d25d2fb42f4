/*
 * Stand-in for UMeng's com.umeng.socialize.bean.SHARE_MEDIA (UMeng share is not served and not
 * rebuilt here): the platforms the app shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
