/*
 * The row of share targets of the share popup.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 分享
 */

public class ShareItem implements Visitable {

    private boolean copyLink;//是否隐藏复制链接

    public boolean isCopyLink() {
        return copyLink;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getShareLayoutId(this);
    }
}
