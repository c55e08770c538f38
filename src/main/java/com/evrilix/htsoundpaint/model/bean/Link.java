/*
 * Carries one link's data: ids, text, media URL strings, integer status values, nested card and
 * question lists, and a few view-side values such as playing and drawableId. Every field sits
 * behind a getter and setter pair. Nothing is computed or checked: each setter stores what it is
 * given, and each getter returns the stored value or reference. A new instance reads 0 for each
 * int, false for playing and null for every reference until setters run. toString turns a fixed
 * subset of the fields into text.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class shape.
 * Adding, removing or retyping a member changes that id, and a stream written under the earlier
 * shape is then rejected on reading. Only the implicit no-argument constructor exists.
 */
@SuppressWarnings("unused")
public class Link implements Serializable {

    /**
     * courseId, classId and id are independent ints with no check that links them, and an unset
     * one reads as 0.
     */
    private int courseId;
    private int classId;
    private int id;
    private String iconUrl;
    private int linkNo;
    private String loadCartoon;
    private int starcount;
    private int starval;
    /**
     * Held by reference: getMagicCardList returns this same list, so a caller that adds or removes
     * cards changes what this Link holds. MagicCard is Serializable, so a Link with a non-empty
     * list can write its cards.
     */
    private List<MagicCard> magicCardList;
    private List<AIClassLink> aiSubjectDTOS;
    /**
     * gameQsList and quizs are two independent lists of the same element type. Setting one leaves
     * the other untouched, and only gameQsList appears in toString.
     */
    private List<Quize> gameQsList;
    private String name;
    private int passStatus;
    private String picUrl;
    private String resVersion;
    private String textContent;
    private int toBeComment;
    private int type;
    private String videoDuration;
    private String videoUrl;
    private String voiceUrl;
    private String zipurl;
    private int trialclass;
    private String contentJson;
    private ViewBean viewBean;
    private String time;
    private String title;
    private String englishName;
    private EBook book;
    private List<SimpleFollow> simpleFollows;
    private List<Quize> quizs;
    private String h5Url;
    private boolean playing;
    private int drawableId;
    private int correctState;
    private int unlock;

    public List<AIClassLink> getAiSubjectDTOS() {
        return aiSubjectDTOS;
    }

    public void setAiSubjectDTOS(List<AIClassLink> aiSubjectDTOS) {
        this.aiSubjectDTOS = aiSubjectDTOS;
    }


    public EBook getBook() {
        return book;
    }

    public void setBook(EBook book) {
        this.book = book;
    }

    public List<SimpleFollow> getSimpleFollows() {
        return simpleFollows;
    }

    public void setSimpleFollows(List<SimpleFollow> simpleFollows) {
        this.simpleFollows = simpleFollows;
    }


    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }


    public List<Quize> getGameQsList() {
        return gameQsList;
    }

    public void setGameQsList(List<Quize> gameQsList) {
        this.gameQsList = gameQsList;
    }

    public int getUnlock() {
        return unlock;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

    public int getCorrectState() {
        return correctState;
    }

    public void setCorrectState(int correctState) {
        this.correctState = correctState;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public List<MagicCard> getMagicCardList() {
        return magicCardList;
    }

    public void setMagicCardList(List<MagicCard> magicCardList) {
        this.magicCardList = magicCardList;
    }

    /**
     * The boolean accessor uses the is- prefix, unlike the other getters, so JavaBean-style
     * property mapping exposes it as the property playing.
     */
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public List<Quize> getQuizs() {
        return quizs;
    }

    public void setQuizs(List<Quize> quizs) {
        this.quizs = quizs;
    }

    public ViewBean getViewBean() {
        return viewBean;
    }

    public void setViewBean(ViewBean viewBean) {
        this.viewBean = viewBean;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLinkNo() {
        return linkNo;
    }

    public void setLinkNo(int linkNo) {
        this.linkNo = linkNo;
    }


    public String getLoadCartoon() {
        return loadCartoon;
    }

    public void setLoadCartoon(String loadCartoon) {
        this.loadCartoon = loadCartoon;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(int passStatus) {
        this.passStatus = passStatus;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getResVersion() {
        return resVersion;
    }

    public void setResVersion(String resVersion) {
        this.resVersion = resVersion;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public int getToBeComment() {
        return toBeComment;
    }

    public void setToBeComment(int toBeComment) {
        this.toBeComment = toBeComment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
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

    public String getZipurl() {
        return zipurl;
    }

    public void setZipurl(String zipurl) {
        this.zipurl = zipurl;
    }

    public int getTrialclass() {
        return trialclass;
    }

    public void setTrialclass(int trialclass) {
        this.trialclass = trialclass;
    }

    public int getStarcount() {
        return starcount;
    }

    public void setStarcount(int starcount) {
        this.starcount = starcount;
    }

    public int getStarval() {
        return starval;
    }

    public void setStarval(int starval) {
        this.starval = starval;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null String prints inside quotes, as
        // iconUrl='null', while a null list prints bare null. Each list prints through its own
        // toString, which for MagicCard elements, having no override, gives class name and hash
        // code. Fifteen fields are left out, among them starcount, starval, title, englishName,
        // book, quizs and playing, so two Links that differ only there print alike.
        return "Link{" +
                "courseId=" + courseId +
                ", classId=" + classId +
                ", iconUrl='" + iconUrl + '\'' +
                ", id=" + id +
                ", linkNo=" + linkNo +
                ", loadCartoon='" + loadCartoon + '\'' +
                ", magicCardList=" + magicCardList +
                ", aiSubjectDTOS=" + aiSubjectDTOS +
                ", gameQsList=" + gameQsList +
                ", name='" + name + '\'' +
                ", passStatus=" + passStatus +
                ", picUrl='" + picUrl + '\'' +
                ", resVersion='" + resVersion + '\'' +
                ", textContent='" + textContent + '\'' +
                ", type=" + type +
                ", unlock=" + unlock +
                ", videoDuration='" + videoDuration + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", zipurl='" + zipurl + '\'' +
                ", drawableId=" + drawableId +
                '}';
    }
}
