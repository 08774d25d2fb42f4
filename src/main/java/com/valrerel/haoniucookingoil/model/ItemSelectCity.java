/*
 * One city row of the city picker: id, name and list level.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 选择城市
 */

public class ItemSelectCity implements Visitable {

    private long id;
    private String name;//名称
    private int level;//级别

    public ItemSelectCity(long id, String name, int level) {
        this.id = id;
        this.name = name;
        this.level = level;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getSelectCityLayoutId(this);
    }
}
