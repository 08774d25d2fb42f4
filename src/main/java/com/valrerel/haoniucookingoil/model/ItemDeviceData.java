/*
 * Holds one device reading: particulate, smoke, gas and non-methane hydrocarbon concentrations,
 * purifier and fan status and current, and two time values. Concentrations stay as the strings
 * that were set, statuses are ints and currents are doubles, so any numeric check must parse the
 * strings first. type hands the item to getDeviceDataLayoutId to choose its layout. ItemExcessive
 * has the same fields, so code moving data between the two must keep them aligned.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 设备数据
 */

public class ItemDeviceData implements Visitable{
    /**
     * The id is a String, unlike the int ids of most other items here, so comparing it with those
     * ids needs a conversion.
     */
    private String  id;//id
    private String deviceNo;//设备编号
    private String granularity;//颗粒物浓度
    private String mgGasData;
    /**
     * ut and upTime both hold a time, ut as a long and upTime as text. Nothing keeps them
     * consistent, so setting one leaves the other unchanged.
     */
    private long ut;//记录时间
    /**
     * Statuses are plain ints whose meanings this class does not define. They default to 0 when
     * never set, as the currents default to 0.0.
     */
    private int jinghuaqiStatus;//净化器状态
    private int fengJiStatus;//风机状态
    private double jinghuaqiCurrent;//净化器电流
    private double fengJiCurrent;//风机电流
    private String smokeDensity;//油烟浓度
    private String gasData;//气体浓度
    private String nonMethThycarb;//非甲烷总烃浓度
    private String upTime;//更新时间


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
        return typeFactory.getDeviceDataLayoutId(this);
    }
}
