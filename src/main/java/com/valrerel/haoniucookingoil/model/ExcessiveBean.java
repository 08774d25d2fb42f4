/*
 * Carries an over-limit result: the upper limits for particulate matter, non-methane hydrocarbons
 * and smoke concentration, plus the list of ItemExcessive rows returned with them.
 */
package com.valrerel.haoniucookingoil.model;

import java.util.List;

/**
 * Description : 超标
 */

public class ExcessiveBean {
    private double granularityUp;//颗粒物上限值
    private double nonMethThycarbUp;//非甲烷总烃上限值
    private double smokeDensityUp;//油烟浓度上限值
    /**
     * The setter stores the list reference and the getter returns that same reference, with no
     * copy. The field is null until setData is called, so callers must check it before iterating.
     */
    private List<ItemExcessive> data;


    public List<ItemExcessive> getData() {
        return data;
    }

    public double getGranularityUp() {
        return granularityUp;
    }

    public double getNonMethThycarbUp() {
        return nonMethThycarbUp;
    }

    public double getSmokeDensityUp() {
        return smokeDensityUp;
    }

    public void setData(List<ItemExcessive> data) {
        this.data = data;
    }

    public void setGranularityUp(double granularityUp) {
        this.granularityUp = granularityUp;
    }

    public void setNonMethThycarbUp(double nonMethThycarbUp) {
        this.nonMethThycarbUp = nonMethThycarbUp;
    }

    public void setSmokeDensityUp(double smokeDensityUp) {
        this.smokeDensityUp = smokeDensityUp;
    }
}
