/*
 * Describes one retrofit record: device number, creation time, image references from before the
 * retrofit and after acceptance, a numeric state, and member and worker ids. It is Serializable,
 * so a whole instance can be written with Java serialization. As a Visitable, it sends itself to
 * getRemouldLayoutId.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

import java.io.Serializable;

/**
 * Description : 改造列表
 */

public class ItemRemould implements Visitable,Serializable{

    private int id;
    private int memberId;
    private String createTime;//创建时间
    /**
     * Each image field is a single String, and this class does not fix whether it holds one
     * reference or several joined together, so writers and readers must agree on the format.
     */
    private String beforeWashImgs;//改造前图片
    private String afterWashImgs;//验收后图片
    private String deviceNo;//设备编号
    /**
     * The state values are not named in this class and default to 0 when never set.
     */
    private int state;//状态
    private int constructId;//维护工id

    public String getAfterWashImgs() {
        return afterWashImgs;
    }

    public String getBeforeWashImgs() {
        return beforeWashImgs;
    }

    public int getConstructId() {
        return constructId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getState() {
        return state;
    }

    public void setAfterWashImgs(String afterWashImgs) {
        this.afterWashImgs = afterWashImgs;
    }

    public void setBeforeWashImgs(String beforeWashImgs) {
        this.beforeWashImgs = beforeWashImgs;
    }

    public void setConstructId(int constructId) {
        this.constructId = constructId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getRemouldLayoutId(this);
    }

}
