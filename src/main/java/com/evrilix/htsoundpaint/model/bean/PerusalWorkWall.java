/*
 * Describes a class's work wall: class ID and name, a picture, the user's name and picture, an
 * intro voice URL, and a list of PerusalWork entries. Each entry has a creation time, audio
 * duration, play state, progress, and share and voice URLs. Both types only store and return
 * values. The list is kept by reference, so the wall and whoever set the list share it, and it is
 * null until set.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class PerusalWorkWall implements Serializable {


    /**
     * classId  integer  班级ID
     * className  string  班级名称
     * picSmall  string  图片
     * userName  string  用户名称
     * userPic  string  用户封面
     * leftVoiceUrl  String  左侧音频地址，可以播放主人的介绍
     * perusalWorks  list(PerusalWork)  饰笔列表
     *
     * createTime  String  获取格式  yyyy-MM-dd  HH :mm:ss
     * playState  int
     * duration  int  Int  音频时长  单位是毫秒
     * currentpPosition  int  音频播放的进度
     * shareUrl  String  分享的地址
     * voiceUrl  String  音频地址
     */

    private int classId;
    private String className;
    private String picSmall;
    private String userName;
    private String userPic;
    private String leftVoiceUrl;
    /**
     * No constructor is declared, so this stays null until setPerusalWorks runs; callers iterating
     * it must check.
     */
    private List<PerusalWork> perusalWorks;


    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getLeftVoiceUrl() {
        return leftVoiceUrl;
    }

    public List<PerusalWork> getPerusalWorks() {
        return perusalWorks;
    }

    public String getPicSmall() {
        return picSmall;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setLeftVoiceUrl(String leftVoiceUrl) {
        this.leftVoiceUrl = leftVoiceUrl;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setPerusalWorks(List<PerusalWork> perusalWorks) {
        this.perusalWorks = perusalWorks;
    }

    public void setPicSmall(String picSmall) {
        this.picSmall = picSmall;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    /**
     * PerusalWork is an inner class, not static, so each instance holds a reference to an
     * enclosing PerusalWorkWall and can only be created through one. Serializing a PerusalWork
     * therefore also serializes that wall.
     */
    public class PerusalWork implements Serializable {

        private String createTime;
        private int duration;
        private int playState;
        /**
         * Nothing here keeps currentpPosition within 0 to duration or ties playState to it. The
         * setters accept any int, so the code driving playback must keep these values consistent.
         */
        private int currentpPosition;
        private String shareUrl;
        private String voiceUrl;

        public String getCreateTime() {
            return createTime;
        }

        public int getCurrentpPosition() {
            return currentpPosition;
        }

        public int getDuration() {
            return duration;
        }

        public int getPlayState() {
            return playState;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrentpPosition(int currentpPosition) {
            this.currentpPosition = currentpPosition;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setPlayState(int playState) {
            this.playState = playState;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }
    }
}
