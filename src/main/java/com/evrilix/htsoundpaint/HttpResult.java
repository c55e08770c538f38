/*
 * Generic response envelope: status code, message, token, and a payload in list or data.
 */
package com.evrilix.htsoundpaint;

import java.io.Serializable;

public class HttpResult<T> implements Serializable {

    public int code;
    public boolean hasChild;// 是否存在下一级
    public String msg;
    public T list;
    public T data;
    public String token;
}
