/*
 * Read-only pair with a numeric id; with no setters, values arrive only through deserialization or
 * reflection.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 后台配置项：k 为配置名，v 为配置值
 */
public class ConfigBean implements Serializable {
    private int id;
    private String k;
    private String v;

    public int getId() {
        return id;
    }

    public String getK() {
        return k;
    }

    public String getV() {
        return v;
    }
}
