/*
 * Login response envelope: status code, message, token and a typed userinfo payload.
 */
package com.evrilix.htsoundpaint;

import java.io.Serializable;

public class HttpResultLogin<T> implements Serializable {

    public int code;
    public boolean hasChild;// 是否存在下一级
    public String msg;
    public T userinfo;
    public String token;
}
