/*
 * Holds the report for a finished class: audio links, cover and share texts and links, a star
 * rating, a status, study result lines and paired counters such as openMouthNum and openMouthNums,
 * wordNum and wordNums, wordSentenceNum and wordSentenceNums. Every member is a plain get or set
 * with no checks and no derived values, so any relation between a singular and a plural counter is
 * kept only by the code that fills them. Being Serializable, its array and list are written along
 * with it.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class CourseReportVO implements Serializable  {
    /**
     * setAudioUrls keeps the caller's array and getAudioUrls returns that same array, so writing
     * audioUrls[0] from outside changes this report too.
     */
    private String [] audioUrls;
    private String classCover;
    private String localPicUrl;
    private int openMouthNum;
    private int openMouthNums;
    private String picSmall;
    private String shareDes;
    private String shareH5url;
    private String sharePiUrl;
    private String shareText;
    private String shareTitle;
    // 1 2 3 星
    private int starts;
    private int status;
    /**
     * Serialized with the report, so the list instance must itself be Serializable
     * (java.util.ArrayList is); the getter returns the stored list, not a copy.
     */
    private List<String>studyResult;
    private String title;
    private int wordNum;
    private int wordNums;

    public String[] getAudioUrls() {
        return audioUrls;
    }

    public String getClassCover() {
        return classCover;
    }

    public String getLocalPicUrl() {
        return localPicUrl;
    }

    public int getOpenMouthNum() {
        return openMouthNum;
    }

    public int getOpenMouthNums() {
        return openMouthNums;
    }

    public String getPicSmall() {
        return picSmall;
    }

    public String getShareDes() {
        return shareDes;
    }

    public String getShareH5url() {
        return shareH5url;
    }

    public String getSharePiUrl() {
        return sharePiUrl;
    }

    public String getShareText() {
        return shareText;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getStarts() {
        return starts;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getStudyResult() {
        return studyResult;
    }

    public String getTitle() {
        return title;
    }

    public int getWordNum() {
        return wordNum;
    }

    public int getWordNums() {
        return wordNums;
    }

    public int getWordSentenceNum() {
        return wordSentenceNum;
    }

    public int getWordSentenceNums() {
        return wordSentenceNums;
    }

    public void setAudioUrls(String[] audioUrls) {
        this.audioUrls = audioUrls;
    }

    public void setClassCover(String classCover) {
        this.classCover = classCover;
    }

    public void setLocalPicUrl(String localPicUrl) {
        this.localPicUrl = localPicUrl;
    }

    public void setOpenMouthNum(int openMouthNum) {
        this.openMouthNum = openMouthNum;
    }

    public void setOpenMouthNums(int openMouthNums) {
        this.openMouthNums = openMouthNums;
    }

    public void setPicSmall(String picSmall) {
        this.picSmall = picSmall;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public void setShareH5url(String shareH5url) {
        this.shareH5url = shareH5url;
    }

    public void setSharePiUrl(String sharePiUrl) {
        this.sharePiUrl = sharePiUrl;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setStarts(int starts) {
        this.starts = starts;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudyResult(List<String> studyResult) {
        this.studyResult = studyResult;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public void setWordNums(int wordNums) {
        this.wordNums = wordNums;
    }

    public void setWordSentenceNum(int wordSentenceNum) {
        this.wordSentenceNum = wordSentenceNum;
    }

    public void setWordSentenceNums(int wordSentenceNums) {
        this.wordSentenceNums = wordSentenceNums;
    }

    /**
     * Declared after the accessors that use them, which Java allows; both read 0 until their
     * setters run.
     */
    private int wordSentenceNum;
    private int wordSentenceNums;
}
