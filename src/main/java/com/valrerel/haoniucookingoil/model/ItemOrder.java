/*
 * Serializable data holder for one order record: addresses, company and device details, prices,
 * times and image references, all kept as strings except the integer id and status. Beyond getters
 * and setters, its only behaviour is type(), which hands the order back to an ItemLayoutFactory so
 * the factory picks the layout id. Callers can therefore ask any Visitable item for its layout
 * without testing its concrete class. Every field is a String or an int, so default Java
 * serialization covers the whole object.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

import java.io.Serializable;

/**
 * Visitable lets a list hold mixed item kinds; the layout choice for this kind is delegated to
 * ItemLayoutFactory.getOrderLayoutId.
 */
public class ItemOrder implements Visitable, Serializable {
    private String address;
    private String alrmType;
    private String cleanItem;
    private String companyMobile;
    private String companyName;
    private String deviceName;
    private String deviceNum;
    private int id;
    private String img;
    private String orderNo;
    /**
     * Kept as text; nothing here parses it, so any numeric formatting or validation is up to the
     * code that reads it.
     */
    private String price;
    /**
     * Plain int with no range check; the meaning of each value is decided by the code that reads
     * it.
     */
    private int status;
    private String taskName;
    private String time;
    private String updateTime;
    private String useDays;
    private String washAgoImg;
    /**
     * A single string, not a list; any splitting into several images happens outside this class.
     */
    private String washImgs;

    public String getAddress() {
        return address;
    }

    public String getAlrmType() {
        return alrmType;
    }

    public String getCleanItem() {
        return cleanItem;
    }

    public String getCompanyMobile() {
        return companyMobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTime() {
        return time;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUseDays() {
        return useDays;
    }

    public String getWashAgoImg() {
        return washAgoImg;
    }

    public String getWashImgs() {
        return washImgs;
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

    public void setCompanyMobile(String companyMobile) {
        this.companyMobile = companyMobile;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUseDays(String useDays) {
        this.useDays = useDays;
    }

    public void setWashAgoImg(String washAgoImg) {
        this.washAgoImg = washAgoImg;
    }

    public void setWashImgs(String washImgs) {
        this.washImgs = washImgs;
    }

    /**
     * The second half of a double dispatch: the factory receives the concrete ItemOrder and
     * returns the layout id it maps to. The value comes straight from the factory.
     */
    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getOrderLayoutId(this);
    }
}
