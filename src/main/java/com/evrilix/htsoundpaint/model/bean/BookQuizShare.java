/*
 * Holds the data for sharing one item: an int sbookId and four strings, shareCover, shareDes,
 * shareTitle and shareUrl, each with a plain getter and setter. No constructor is declared, so the
 * implicit no-argument one leaves sbookId at 0 and every string null until it is set.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class BookQuizShare implements Serializable {

    private int sbookId;
    private String shareCover;
    private String shareDes;
    private String shareTitle;
    private String shareUrl;

    public int getSbookId() {
        return sbookId;
    }

    public String getShareCover() {
        return shareCover;
    }

    public String getShareDes() {
        return shareDes;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setSbookId(int sbookId) {
        this.sbookId = sbookId;
    }

    public void setShareCover(String shareCover) {
        this.shareCover = shareCover;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
