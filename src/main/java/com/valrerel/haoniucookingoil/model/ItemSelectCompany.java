/*
 * Holds one company choice (id, name, a recent flag and a selected flag) and sends itself to
 * getSelectCompanyLayoutId for its layout.
 */
package com.valrerel.haoniucookingoil.model;

import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;

/**
 * Description : 选择公司
 */

public class ItemSelectCompany implements Visitable {

    private int id;
    private String companyName;
    private boolean recentFlag;
    /**
     * Selection is a plain per-item flag, and nothing here clears it on other items, so single
     * selection must be kept by the code that calls setSelected.
     */
    private boolean selected;

    public String getCompanyName() {
        return companyName;
    }

    public int getId() {
        return id;
    }

    public boolean isRecentFlag() {
        return recentFlag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRecentFlag(boolean recentFlag) {
        this.recentFlag = recentFlag;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int type(ItemLayoutFactory typeFactory) {
        return typeFactory.getSelectCompanyLayoutId(this);
    }
}
