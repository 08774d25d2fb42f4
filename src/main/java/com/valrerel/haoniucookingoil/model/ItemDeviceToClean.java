/*
 * Describes a device due for cleaning: id, alarm type, number, name, address, time, days in use,
 * image and cleaning items. Apart from field order, it has the same fields as ItemAlarmDevice. The
 * two are separate classes, and type sends each one to its own ItemLayoutFactory method.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 即将清洗设备
 */

public class ItemDeviceToClean implements Visitable{

    private int id;
    private String alrmType;//告警类型
    private String deviceNo;//设备编号
    private String deviceName;//设备名称
    private String address;//设备地址
    private String time;//时间
    /**
     * Days in use are text, not a number, so a value such as "30" must be parsed before any
     * arithmetic.
     */
    private String useDays;//使用天数
    private String img;//设备图片
    private String cleanItem;//需要清洗项目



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
     * Passes the item itself to getDeviceToCleanLayoutId, so the factory can read its fields.
     * Which factory method runs is fixed by this class alone.
     */
    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getDeviceToCleanLayoutId(this);
    }

}
