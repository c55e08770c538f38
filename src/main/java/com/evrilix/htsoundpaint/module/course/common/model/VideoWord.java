/*
 * Serializable entry of a course resource list, held in ContentJsonBean.content, bundling four
 * String fields with plain getters and setters and no validation, so any field may be null if
 * never set.
 */
package com.evrilix.htsoundpaint.module.course.common.model;

import java.io.Serializable;

/**
 * 描 述：视频的数据
 */
public class VideoWord implements Serializable {

    private String audio;
    private String img;
    private String text;
    private String textExplanation;

    public String getAudio() {
        return audio;
    }

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }

    public String getTextExplanation() {
        return textExplanation;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextExplanation(String textExplanation) {
        this.textExplanation = textExplanation;
    }
}
