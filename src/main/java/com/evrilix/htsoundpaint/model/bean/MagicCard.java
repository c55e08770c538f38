/*
 * Holds one card's ids, text, picture and media URL strings and an int named haslook. All of them
 * are read and written only through paired getters and setters, with no checks.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * Serializable, which lets Link write a non-empty magicCardList through Java serialization. There
 * is no toString, so a list of cards prints each one as class name and hash code.
 */
@SuppressWarnings("unused")
public class MagicCard implements Serializable {

    private int courseId;
    private int classId;
    private int id;

    /**
     * cardNum is a String while id and resId are ints. Nothing here parses or compares them, and
     * an unset cardNum reads null.
     */
    private String cardNum;
    private int haslook;
    private String content;
    private String pic;
    private int resId;
    private String videoUrl;
    private String voiceUrl;
    private String word;
    /**
     * popPic is stored apart from pic, and setting one does not change the other.
     */
    private String popPic;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public int getHaslook() {
        return haslook;
    }

    public void setHaslook(int haslook) {
        this.haslook = haslook;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPopPic() {
        return popPic;
    }

    public void setPopPic(String popPic) {
        this.popPic = popPic;
    }
}
