/*
 * The server's reply {"code","message","data"}, filled by Retrofit's Gson converter.
 */
package com.valrerel.haoniucookingoil.model;

/**
 * Description : 接口返回数据
 */

public class ResultDto<T> {

    private int code;//200 成功, 700 登录失效
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
