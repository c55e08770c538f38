/*
 * Unchecked exception carrying a numeric status with its text, so it can pass through methods that
 * do not declare it.
 */
package com.evrilix.htsoundpaint.model.bean;

/**
 * 请求失败：status 为错误码，message 为提示语
 */
public class ResponseError extends RuntimeException {

    private int status;
    private String message;

    public ResponseError(int status, String message) {
        super(message);
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
