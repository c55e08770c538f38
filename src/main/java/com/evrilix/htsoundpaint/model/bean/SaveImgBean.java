/*
 * Holds one string, read through getUrl and never set from code.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * H5 请求保存的图片
 */
public class SaveImgBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
