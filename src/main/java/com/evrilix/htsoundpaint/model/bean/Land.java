/*
 * Mutable state of one map island: identity, name, two status flags and local or remote animation
 * sources. Every field has a setter. classId and imgUrl have no getter, so once written they can
 * only be read through reflection or serialization.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 课程地图上的一个课时岛
 */
public class Land implements Serializable {
    private int classId;
    private String name;
    private int status;
    /**
     * Plain ints with 0 as default; this class gives no meaning to any value other than the 1
     * noted beside them.
     */
    private int unlock;     //1 已解锁
    private int curStudy;   //1 当前学习
    private int gifId;      //本地动图资源
    private int imgUrl;     //本地图片资源
    private String gifUrl;

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUnlock() {
        return unlock;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

    public int getCurStudy() {
        return curStudy;
    }

    public void setCurStudy(int curStudy) {
        this.curStudy = curStudy;
    }

    public int getGifId() {
        return gifId;
    }

    public void setGifId(int gifId) {
        this.gifId = gifId;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }
}
