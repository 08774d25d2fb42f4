/*
 * One install application of the member, as the install list shows it.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 申请安装
 */

public class ItemApplyInstall implements Visitable {

    private int id;
    private String name;//联系人
    private String phone;//联系电话
    private String remark;//备注
    private String address;//地址
    private String time;//申请时间
    /**
     * The numeric status and its text are stored as given and set separately; statusStr is the
     * form with a getter for display.
     */
    private int status;//处理状态
    private String statusStr;//处理状态

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    /**
     * The factory returns the row layout id for this class. VisitableAdapter uses that id both as
     * the view type and as the layout it inflates, so every install application shares one row
     * design.
     */
    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getApplyInstallLayoutId(this);
    }
}
