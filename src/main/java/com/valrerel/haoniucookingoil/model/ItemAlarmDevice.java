/*
 * Describes one device with an alarm for display: number, alarm type, name, address, alarm time,
 * days in use, image, items to clean and an int id. Every field except the id is a String. Its
 * field set matches ItemDeviceToClean exactly; the two differ only in class, and so in which
 * factory method type calls.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 警告设备
 */

public class ItemAlarmDevice implements Visitable{
    private String deviceNo;//设备编号
    private String alrmType;//告警类型
    private String deviceName;//警告设备名
    private String address;//设备地址
    /**
     * The alarm time is a String here, while ItemAlarm keeps its time as a long, so shared time
     * formatting must convert one of them first.
     */
    private String time;//告警时间
    private String useDays;//使用天数

    private String img;//设备图片
    private String cleanItem;//需要清洗项目

    private int id;


    public String getAddress() {
        return address;
    }

    public String getAlrmType() {
        return alrmType;
    }

    public String getCleanItem() {
        return cleanItem;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTime() {
        return time;
    }

    public String getUseDays() {
        return useDays;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlrmType(String alrmType) {
        this.alrmType = alrmType;
    }

    public void setCleanItem(String cleanItem) {
        this.cleanItem = cleanItem;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUseDays(String useDays) {
        this.useDays = useDays;
    }

    /**
     * Calls getAlarmDeviceLayoutId with this item. This is the only place where this class and the
     * field-identical ItemDeviceToClean are told apart.
     */
    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getAlarmDeviceLayoutId(this);
    }
}
