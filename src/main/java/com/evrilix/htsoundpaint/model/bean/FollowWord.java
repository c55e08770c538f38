/*
 * Bundles four passage strings with a list of PointInfo entries. The accessors store and return
 * the values directly, and toString renders most of them as one string.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class FollowWord implements Serializable {
    private String text_translate;//当前识别的整段文字的翻译
    private String text;//当前识别的整段文字
    private String mp3;//整段文字的朗读音频
    private String picUrl;//整段文字的配图
    private List<PointInfo> Words;//拆分的单词

    public String getMp3() {
        return mp3;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getText() {
        return text;
    }

    public String getText_translate() {
        return text_translate;
    }

    public List<PointInfo> getWords() {
        return Words;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setText_translate(String text_translate) {
        this.text_translate = text_translate;
    }

    /**
     * Assigns the capitalised field Words; no this prefix is needed because the parameter name
     * differs from it in case.
     */
    public void setWords(List<PointInfo> words) {
        Words = words;
    }

    @Override
    public String toString() {
        // Leaves out text_translate. A null field or list is printed as the word null, and the
        // list's own toString formats the PointInfo entries.
        return "FollowWord{" +
                "text='" + text + '\'' +
                ", mp3='" + mp3 + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", words=" + Words +
                '}';
    }
}
