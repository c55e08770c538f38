/*
 * Exposes a version-check result read-only; with no setters or constructor, its fields can only be
 * filled through reflection or serialization.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 版本检测结果
 */
public class AppVersion implements Serializable {
    private String versionCode;  //最新版本号
    private String url;          //安装包地址（相对路径）
    private int isForce;         //是否强制更新 0:不强制
    private String hint;         //更新说明

    public String getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getHint() {
        return hint;
    }
}
