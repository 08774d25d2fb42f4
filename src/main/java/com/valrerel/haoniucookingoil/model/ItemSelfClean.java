/*
 * One self-clean record: device number, time, review status and the before and after photos,
 * each a comma-separated list of URLs. Serializable, so it goes to the detail screen as an Intent
 * extra.
 */
package com.valrerel.haoniucookingoil.model;

import java.io.Serializable;

/**
 * Description : 自主清洗记录
 */

public class ItemSelfClean implements Serializable {

    private int id;
    private String deviceNo;//设备编号
    private String createTime;//创建时间
    private int status;//审核状态
    private String beforeWashImgs;//清洗前图片
    private String afterWashImgs;//清洗后图片

    public int getId() {
        return id;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getBeforeWashImgs() {
        return beforeWashImgs;
    }

    public String getAfterWashImgs() {
        return afterWashImgs;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBeforeWashImgs(String beforeWashImgs) {
        this.beforeWashImgs = beforeWashImgs;
    }

    public void setAfterWashImgs(String afterWashImgs) {
        this.afterWashImgs = afterWashImgs;
    }
}
