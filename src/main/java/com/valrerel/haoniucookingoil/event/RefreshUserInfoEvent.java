package com.valrerel.haoniucookingoil.event;

/** Description: 刷新用户信息
 */
public class RefreshUserInfoEvent {
    /**
     * Posted when the member's profile or certification changed; the profile tab reloads.
     */
    public RefreshUserInfoEvent() {
    }
}
