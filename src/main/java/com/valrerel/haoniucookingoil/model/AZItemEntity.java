/*
 * Pairs an integer id with a sort-letter string that callers set and read back through plain
 * accessors.
 */
package com.valrerel.haoniucookingoil.model;

/**
 * 描述:进行索引排列的实体类
 */
public class AZItemEntity<T> {
    private int id;
    /**
     * Stored exactly as passed to setSortLetters, with no trimming or case change.
     */
    private String mSortLetters;

    public int getId() {
        return id;
    }

    public String getSortLetters() {
        return mSortLetters;
    }



    public void setId(int id) {
        this.id = id;
    }

    public void setSortLetters(String sortUserLetters) {
        this.mSortLetters = sortUserLetters;
    }

}
