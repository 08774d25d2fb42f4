/*
 * The cancel row of a popup list; it carries no data.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 取消弹窗
 */

public class ItemCancelPop implements Visitable {

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getCancelPopLayoutId(this);
    }
}
