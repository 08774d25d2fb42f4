/*
 * One choice of a sort popup: text and sort direction.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 排序弹窗选项
 */

public class PopSortBean implements Visitable {

    private String itemName;//名称
    private int sortType;//排序方式

    public String getItemName() {
        return itemName;
    }

    public int getSortType() {
        return sortType;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getPopSortLayoutId(this);
    }
}
