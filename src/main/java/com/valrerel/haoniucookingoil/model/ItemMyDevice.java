/*
 * Describes one of the user's devices for a device list: identity, model, name, address, usage and
 * filing times, online and open state, overdue and alarm states, image, wash cycle and a selection
 * flag. Most values stay as the strings that were set; the two alarm states are ints and the two
 * flags are booleans. Because it is Serializable, a whole instance can be written with Java
 * serialization. As a Visitable, it sends itself to getMyDeviceLayoutId.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

import java.io.Serializable;

/**
 * Description :  我的设备
 */

public class ItemMyDevice implements Visitable,Serializable {

    /**
     * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
     * removing a field makes earlier serialized instances fail to deserialize.
     */
    private int id;
    private String deviceNo;//设备编号
    private String deviceModel;//设备类型
    private String deviceName;//设备名称
    private String address;//使用地址
    private String useDays;//使用时间
    private String createTime;//备案时间
    private String purifierOnline;//设备状态是否在线
    private String img;//设备图片
    private String time;//告警时间戳
    private String finalState;//是否开启
    private String timeoutStatus;//是否超期
    private int alarmStatus;//油污告警状态
    private int mgAlarmStatusInt;//烟温告警状态
    /**
     * The boolean fields are named isOn and isCurrent, but their accessors are isOn/setOn and
     * isCurrent/setCurrent. Tools that map by field name and tools that map by accessor therefore
     * see different property names.
     */
    private boolean isOn;//设备开启时是否在线
    /**
     * The flag is per instance only and nothing here clears it on other devices, so keeping a
     * single current device is up to the code that calls setCurrent.
     */
    private boolean isCurrent;//当前选中的设备
    private String washCycle;//清洗周期

    public String getAddress() {
        return address;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getFinalState() {
        return finalState;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getMgAlarmStatusInt() {
        return mgAlarmStatusInt;
    }

    public String getPurifierOnline() {
        return purifierOnline;
    }

    public String getTime() {
        return time;
    }

    public String getTimeoutStatus() {
        return timeoutStatus;
    }

    public String getUseDays() {
        return useDays;
    }

    public String getWashCycle() {
        return washCycle;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setFinalState(String finalState) {
        this.finalState = finalState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMgAlarmStatusInt(int mgAlarmStatusInt) {
        this.mgAlarmStatusInt = mgAlarmStatusInt;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    public void setPurifierOnline(String purifierOnline) {
        this.purifierOnline = purifierOnline;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeoutStatus(String timeoutStatus) {
        this.timeoutStatus = timeoutStatus;
    }

    public void setUseDays(String useDays) {
        this.useDays = useDays;
    }

    public void setWashCycle(String washCycle) {
        this.washCycle = washCycle;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getMyDeviceLayoutId(this);
    }
}
