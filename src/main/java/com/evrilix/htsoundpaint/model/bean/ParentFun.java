/*
 * One entry whose id, drawable resource and text are fixed at construction; only couponNum can
 * change afterwards.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 家长中心功能入口
 */
public class ParentFun implements Serializable {
    private int id;
    private int drawableId;
    private String des;
    /**
     * Not set by the constructor, so it stays 0 until setCouponNum is called.
     */
    private int couponNum;

    public ParentFun(int id, int drawableId, String des) {
        this.id = id;
        this.drawableId = drawableId;
        this.des = des;
    }

    public int getId() {
        return id;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getDes() {
        return des;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }
}
