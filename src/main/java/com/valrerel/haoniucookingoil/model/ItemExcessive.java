/*
 * Holds one over-limit reading: device number, particulate, smoke, gas and non-methane hydrocarbon
 * concentrations, purifier and fan status and current, and two time values. ExcessiveBean carries
 * a list of these together with the upper limits for three of the concentrations. Its fields match
 * ItemDeviceData, but type sends it to getExcessiveLayoutId, and that call is what separates the
 * two for the layout factory.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 超标
 */

public class ItemExcessive implements Visitable {
    private String id;//id
    private String deviceNo;//设备编号
    private String granularity;//颗粒物
    /**
     * Concentrations are strings, while ExcessiveBean's limits are doubles, so a reading must be
     * parsed before comparison. For example, "85.2" parsed to 85.2 is above a smokeDensityUp of
     * 80.0.
     */
    private String smokeDensity;
    private String mgGasData;
    private String gasData;
    private String nonMethThycarb;
    /**
     * Statuses are ints and currents are doubles, defaulting to 0 and 0.0 when never set.
     */
    private int jinghuaqiStatus;
    private int fengJiStatus;
    private double fengJiCurrent;
    private double jinghuaqiCurrent;
    /**
     * ut and upTime are independent forms of a time, one numeric and one text. Setting one does
     * not update the other.
     */
    private long ut;
    private String upTime;//更新时间；

    public String getDeviceNo() {
        return deviceNo;
    }

    public double getFengJiCurrent() {
        return fengJiCurrent;
    }

    public int getFengJiStatus() {
        return fengJiStatus;
    }

    public String getGasData() {
        return gasData;
    }

    public String getGranularity() {
        return granularity;
    }

    public String getId() {
        return id;
    }

    public double getJinghuaqiCurrent() {
        return jinghuaqiCurrent;
    }

    public int getJinghuaqiStatus() {
        return jinghuaqiStatus;
    }

    public String getMgGasData() {
        return mgGasData;
    }

    public String getNonMethThycarb() {
        return nonMethThycarb;
    }

    public String getSmokeDensity() {
        return smokeDensity;
    }

    public String getUpTime() {
        return upTime;
    }

    public long getUt() {
        return ut;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setFengJiCurrent(double fengJiCurrent) {
        this.fengJiCurrent = fengJiCurrent;
    }

    public void setFengJiStatus(int fengJiStatus) {
        this.fengJiStatus = fengJiStatus;
    }

    public void setGasData(String gasData) {
        this.gasData = gasData;
    }

    public void setGranularity(String granularity) {
        this.granularity = granularity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJinghuaqiCurrent(double jinghuaqiCurrent) {
        this.jinghuaqiCurrent = jinghuaqiCurrent;
    }

    public void setJinghuaqiStatus(int jinghuaqiStatus) {
        this.jinghuaqiStatus = jinghuaqiStatus;
    }

    public void setMgGasData(String mgGasData) {
        this.mgGasData = mgGasData;
    }

    public void setNonMethThycarb(String nonMethThycarb) {
        this.nonMethThycarb = nonMethThycarb;
    }

    public void setSmokeDensity(String smokeDensity) {
        this.smokeDensity = smokeDensity;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public void setUt(long ut) {
        this.ut = ut;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getExcessiveLayoutId(this);
    }

}
