/*
 * Carries five string values for sharing and for a saved report image; each is set and read on its
 * own, with no checks, and stays null until set.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class VisitShareInfo implements Serializable {

    /**
     * saveReportImg is kept apart from shareImg, and the bean never falls back from one to the
     * other when either is null.
     */
    private String saveReportImg;
    private String shareDes;
    private String shareImg;
    private String shareTitle;
    private String shareUrl;

    public String getSaveReportImg() {
        return saveReportImg;
    }

    public void setSaveReportImg(String saveReportImg) {
        this.saveReportImg = saveReportImg;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
