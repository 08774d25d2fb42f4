/*
 * One cleaning record of a device as getDeviceWashList returns it: device number, time, the
 * photos before and after cleaning (each a comma-separated list of URLs) and the remark.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 设备清洗记录
 */

public class ItemClean implements Visitable {

    private String deviceNo;//设备编号
    private String createTime;//清洗时间
    private String beforeWashImgs;//清洗前图片
    private String afterWashImgs;//清洗后图片
    private String remark;//备注

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBeforeWashImgs() {
        return beforeWashImgs;
    }

    public String getAfterWashImgs() {
        return afterWashImgs;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getCleanLayoutId(this);
    }
}
