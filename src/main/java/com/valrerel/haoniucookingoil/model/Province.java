/*
 * One region (province, city, district or street) of the region calls' result list.
 */
package com.valrerel.haoniucookingoil.model;

/**
 * Description : 省市区
 */

public class Province {

    private int id;
    private String name;//名称

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
