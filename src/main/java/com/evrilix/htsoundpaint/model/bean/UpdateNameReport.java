/*
 * Holds two image strings, a honor image and a separate share version of it, in a Serializable
 * bean with plain getters and setters. Both start as null.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class UpdateNameReport implements Serializable {

    private String honorImg;
    private String shareHonorImg;

    public String getHonorImg() {
        return honorImg;
    }

    public String getShareHonorImg() {
        return shareHonorImg;
    }

    public void setHonorImg(String honorImg) {
        this.honorImg = honorImg;
    }

    public void setShareHonorImg(String shareHonorImg) {
        this.shareHonorImg = shareHonorImg;
    }
}
