/*
 * Read-only set of seven strings: a background, three texts and three user details. There are no
 * setters or constructor, so every field is filled by deserialization or reflection, and stays
 * null if the source omits it.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * H5 传来的作品海报内容
 */
public class RecordPoster implements Serializable {
    private String bg;
    private String title;
    private String desc;
    private String recommend;
    private String userName;
    private String userPic;
    private String userInfo;

    public String getBg() {
        return bg;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getUserInfo() {
        return userInfo;
    }
}
