/*
 * One address found by the map search: the place, its province, city, district and street, and
 * its coordinates. Serializable, so it goes back to the caller as an Intent extra.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

import java.io.Serializable;

/**
 * Description : 地址搜索结果
 */

public class ItemPoiResult implements Visitable, Serializable {

    private String address;//地址
    private String province;//省
    private String city;//市
    private String district;//区
    private String street;//街道
    private double latitude;//纬度
    private double longitude;//经度

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getPoiResultLayoutId(this);
    }
}
