/*
 * The row-type contract of VisitableAdapter: each list item names its own row layout by calling
 * the ItemLayoutFactory getter for its class.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 列表item
 */

public interface Visitable {

    int type(ItemLayoutFactory typeFactory);
}
