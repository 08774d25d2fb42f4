/*
 * One picture of a photo list, given by its URL.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 图片
 */

public class ItemPicture implements Visitable {

    private String picture;//图片地址

    public ItemPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getPictureLayoutId(this);
    }
}
