package com.valrerel.haoniucookingoil.event;

/** Description: 下拉刷新
 */
public class PullRefreshEvent {
    /**
     * Posted when an order page is pulled to refresh.
     */
    public PullRefreshEvent() {
    }
}
