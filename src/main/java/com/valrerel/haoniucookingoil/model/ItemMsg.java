/*
 * One news or message row: id, title, image and time.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 消息 资讯
 */

public class ItemMsg implements Visitable {

    /**
     * An int, so it reads 0 until setId is called.
     */
    private int id;
    private String title;//标题
    private String img;//图片
    private String time;//时间

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public void setImg(String img) {
        this.img = img;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Asks the factory for the message-center row layout. The adapter uses that id as the view
     * type and inflates it, so news and messages share one row design.
     */
    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getMsgCenterLayoutId(this);
    }
}
