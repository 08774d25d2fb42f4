package com.valrerel.haoniucookingoil.event;

/** Description: 新建清洗订单
 */
public class CreateOrderEvent {
    /**
     * Posted when a wash order has been created; the order and alarm lists reload.
     */
    public CreateOrderEvent() {
    }
}
