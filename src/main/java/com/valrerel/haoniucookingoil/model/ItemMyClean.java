/*
 * Describes one cleaning record: device number, rectification status both as an int and as display
 * text, a remark, and picture references from before and after cleaning. It is Serializable, so a
 * whole instance can be written with Java serialization. As a Visitable, it sends itself to
 * getMyCleanLayoutId.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

import java.io.Serializable;

/**
 * Description : 我的清洗 清洗记录
 */

public class ItemMyClean implements Visitable ,Serializable{

    private int id;
    /**
     * statusInt and statusStr are set separately and nothing here keeps them in step. A caller
     * changing one must update the other too.
     */
    private int statusInt;//整改状态
    private String statusStr;//整改状态
    private String remark;//整改备注
    private String pics;//清洗图片
    private String picsAgo;//清洗前图片

    private String deviceNo;

    public String getDeviceNo() {
        return deviceNo;
    }

    public int getId() {
        return id;
    }

    public String getPics() {
        return pics;
    }

    public String getPicsAgo() {
        return picsAgo;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatusInt() {
        return statusInt;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setPicsAgo(String picsAgo) {
        this.picsAgo = picsAgo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatusInt(int statusInt) {
        this.statusInt = statusInt;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getMyCleanLayoutId(this);
    }

}
