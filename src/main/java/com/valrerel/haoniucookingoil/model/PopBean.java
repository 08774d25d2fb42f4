/*
 * One choice of a popup list: id, text and whether it is selected.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 弹窗选项
 */

public class PopBean implements Visitable {

    private int id;
    private String itemName;//名称
    private boolean selected;//是否选中

    public int getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getPopIdVerifyLayoutId(this);
    }
}
