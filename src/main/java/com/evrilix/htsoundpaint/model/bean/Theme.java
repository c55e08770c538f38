/*
 * Pairs a theme name with the address of its resources. Both strings start as null and change only
 * through the setters.
 */
package com.evrilix.htsoundpaint.model.bean;

/**
 * 主题信息实体类
 */
public class Theme {
    /**主题资源地址*/
    private String resurl;
    /**主题名称*/
    private String name;

    public String getName() {
        return name;
    }

    public String getResurl() {
        return resurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }
}
