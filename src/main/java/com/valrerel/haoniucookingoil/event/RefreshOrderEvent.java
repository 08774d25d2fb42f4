package com.valrerel.haoniucookingoil.event;

/** Description: 刷新订单
 */
public class RefreshOrderEvent {
    /**
     * Posted when an order changed (cleaning committed, photos submitted, paid); the order list reloads.
     */
    public RefreshOrderEvent() {
    }
}
