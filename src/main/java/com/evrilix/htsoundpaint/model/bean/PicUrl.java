/*
 * Holds one resource URL prefix string, null until set, as a Serializable value with a getter and
 * setter.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class PicUrl implements Serializable {
    private String resUrlPrefix;

    /**
     * 获取图片前路地址
     */
    public String getResUrlPrefix() {
        return resUrlPrefix;
    }
    public void setResUrlPrefix(String resUrlPrefix) {
        this.resUrlPrefix = resUrlPrefix;
    }
}
