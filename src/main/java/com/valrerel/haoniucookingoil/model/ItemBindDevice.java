/*
 * One device row of the bind list: name, model, address, time and whether it is bound.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 绑定设备
 */

public class ItemBindDevice implements Visitable {

    private String deviceName;//设备名称
    private String deviceModel;//设备型号
    private String address;//地址
    private String time;//时间
    /**
     * Defaults to false, so a device counts as unbound until setBind(true) is called.
     */
    private boolean bind;//是否绑定

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public boolean isBind() {
        return bind;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    /**
     * Returns the bind-device layout id from the factory. VisitableAdapter uses that id both as
     * the view type and as the layout it inflates, so all devices share one row layout.
     */
    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getBindDeviceLayoutId(this);
    }
}
