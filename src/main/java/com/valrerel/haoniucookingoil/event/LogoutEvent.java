/*
 * Marker event posted by MyApplication.onTokenExpired after the session preferences are cleared.
 */
package com.valrerel.haoniucookingoil.event;

/** Description: 登出
 */
public class LogoutEvent {
    public LogoutEvent() {
    }
}
