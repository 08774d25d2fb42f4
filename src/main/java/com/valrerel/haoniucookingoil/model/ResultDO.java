/*
 * The region calls' reply {"code","message","result"}, filled by Retrofit's Gson converter.
 */
package com.valrerel.haoniucookingoil.model;

/**
 * Description : 省市区接口返回数据
 */

public class ResultDO<T> {

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
