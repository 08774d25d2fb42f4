/*
 * Describes a device in a payment list: id, number, name, cleaning items, days in use, number of
 * cleaning workers and fee. It sends itself to getPayDeviceLayoutId for its layout.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 付费设备
 */

public class ItemPayDevice implements Visitable{

    private int id;
    private String deviceNo;//设备编号
    private String deviceName;//设备名字
    private String cleanItem;//清洁项目
    private String useDays;//启用天数
    private String workNum;//清洗工数量
    /**
     * The fee is a String, as is workNum, so totalling fees over several devices means parsing
     * each one. For example, "150.00" and "80.50" give 230.5.
     */
    private String price;//费用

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

    public String getPrice() {
        return price;
    }

    public String getUseDays() {
        return useDays;
    }

    public String getWorkNum() {
        return workNum;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUseDays(String useDays) {
        this.useDays = useDays;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getPayDeviceLayoutId(this);
    }
}
