/*
 * One cell of a photo grid: the picked bitmap, or none for the add button.
 */
package com.valrerel.haoniucookingoil.model;

import android.graphics.Bitmap;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 图片
 */

public class ItemImg implements Visitable {

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getImgLayoutId(this);
    }
}
