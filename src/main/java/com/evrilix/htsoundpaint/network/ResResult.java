/*
 * Generic response envelope of status code, message and typed data; it has only getters, so its
 * fields are set by reflection such as Gson.
 */
package com.evrilix.htsoundpaint.network;

/**
 * 接口返回的外层结构：code 为 200 时成功
 */
public class ResResult<T> {

    private int code;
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
