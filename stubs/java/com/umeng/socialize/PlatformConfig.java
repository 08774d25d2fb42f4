/*
 * Stand-in for UMeng's com.umeng.socialize.PlatformConfig (UMeng share is not served and not
 * rebuilt here): platform keys are not used, so the calls do nothing.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }

    public static void setQQZone(String id, String key) {
    }
}
