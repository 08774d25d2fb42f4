/*
 * Holds one inspection entry: device number, inspection data text, an image reference, the
 * updater's name and phone, a change time, and numeric type, timestamp, worker id and summary id.
 * It has no behaviour beyond accessors and the Visitable hook, which passes the item to
 * getExamineLayoutId.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 检测
 */

public class ItemExamine implements Visitable{
    /**
     * The id is a long, while the other items use int or String ids, so code that handles ids
     * across item types must allow for the wider type.
     */
    private long id;
    private String remark;//检测数据
    private String deviceNo;//设备编号
    private String examiningImg;//检测图片
    private String upName;//更新人
    private String upMobile;//更新人电话
    private String createTime;//变更时间
    /**
     * This int code has values this class does not define. It is unrelated to the
     * type(ItemLayoutFactory) method below, which picks the layout.
     */
    private int type;//检测类型
    /**
     * As an int, ut reaches at most 2147483647. That range fits a seconds-based time value but not
     * a millisecond one, unlike the long ut in ItemDeviceData and ItemExcessive.
     */
    private int ut;//时间戳
    private int memberId;//维护工
    private int relatedId;//检测汇总表的id


    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getExaminingImg() {
        return examiningImg;
    }

    public long getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getRelatedId() {
        return relatedId;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public String getUpMobile() {
        return upMobile;
    }

    public String getUpName() {
        return upName;
    }

    public int getUt() {
        return ut;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setExaminingImg(String examiningImg) {
        this.examiningImg = examiningImg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setRelatedId(int relatedId) {
        this.relatedId = relatedId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpMobile(String upMobile) {
        this.upMobile = upMobile;
    }

    public void setUpName(String upName) {
        this.upName = upName;
    }

    public void setUt(int ut) {
        this.ut = ut;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getExamineLayoutId(this);
    }

}
