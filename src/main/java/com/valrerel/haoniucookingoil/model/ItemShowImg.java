/*
 * One image of an image list, given by its URL.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 显示图片
 */

public class ItemShowImg implements Visitable {

    private String img;//图片地址

    public ItemShowImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getShowImgLayoutId(this);
    }
}
