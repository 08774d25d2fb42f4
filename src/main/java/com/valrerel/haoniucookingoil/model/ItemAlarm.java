/*
 * Holds one alarm record (device code, alarm type, a numeric time and an id). As a Visitable, it
 * lets an ItemLayoutFactory choose the layout for it.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 告警
 */

public class ItemAlarm implements Visitable{

    private String deviceNum;//设备码
    private String alarmType;//报警类型
    private long timeLong;//时间
    private int id;

    public String getAlarmType() {
        return alarmType;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public int getId() {
        return id;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    /**
     * Double dispatch: the item calls the factory method named for its own class and passes itself
     * in. The factory needs no instanceof checks, and this method returns whatever
     * getAlarmLayoutId gives.
     */
    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getAlarmLayoutId(this);
    }
}
