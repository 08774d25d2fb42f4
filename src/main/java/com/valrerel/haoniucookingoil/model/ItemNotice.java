/*
 * One notice: id, title, content and time. Serializable, so it goes to the detail screen as an
 * Intent extra.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

import java.io.Serializable;

/**
 * Description : 通知
 */

public class ItemNotice implements Visitable, Serializable {

    private int id;
    private String title;//标题
    private String alarmContent;//内容
    private String time;//时间

    public String getTitle() {
        return title;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public String getTime() {
        return time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getNoticeLayoutId(this);
    }
}
