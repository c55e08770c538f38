/*
 * Serializable record for one courseware item. It holds identifiers (classId, courseId, workId,
 * productId), content and media addresses, progress, purchase and review state ints, a list of
 * Link resources and an optional PushCourseParam. The code is accessors and a toString, with no
 * validation, so each int flag holds whatever it was set to. Unset ints read 0 and unset strings
 * and objects read null. Java serialization of an instance writes courseResList's elements and
 * pushCourseParam too, so those objects must be Serializable at runtime or writing fails with
 * NotSerializableException.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class Classes implements Serializable {

    private String author;//课件所有者
    private String bookNo;
    /**
     * A plain int with no allowed values defined here; nothing in this class reads it to decide
     * anything.
     */
    private int canStudy;
    private int classId;//课件id
    private String className;//课件名
    private int classType;//课件分类（作品课，首助课，练习课,大声读)
    private String contentJson;
    private String contentKnowledge;
    private List<Link> courseResList;//课件内容
    private String entryCartoon;//首助课动画
    private String experimentUrl;//课件地址
    private String introduce;
    /**
     * Java's default of 0 coincides with the default state listed beside the field, so an object
     * that never had this set reads as the default state.
     */
    private int passStatus;//是否批改通过 0：默认状态，1：通过，2：不通过
    private String picDetail;
    private String picSmall;// 课件图标图

    /**
     * A plain counter with no range check. A negative value set from outside is stored as given.
     */
    private int starcount;
    /**
     * An int rather than a boolean, so any code that tests it must compare against specific
     * values. This class defines none.
     */
    private int unlock;//判断是否锁定
    private int version;
    private String voiceUrl;//课件配音地址
    private int wordNum;
    private String picBg;//课件首页背景图地址，点读课用
    private String picBgPad;
    private int status;
    /**
     * An unset object reads 0 here, which matches the "not studied" meaning in the comment above.
     */
    private int curStudy;//学习进度,没学置为0
    private String commentUrl;//点评地址
    private String videoStartUrl;//课件视频开始url
    private int videoStartDuration;//课件视频开始时长
    private String videoEndUrl;//课件视频结束url
    private int videoEndDuration;//课件视频结束时长
    private String wordText;//汉字文字
    private String wordSentenceText;//例句文字
    /**
     * With the int default of 0, a freshly built object reads as "not created" until setWorkId is
     * called.
     */
    private int workId;//作品id,为0表示未创作
    /**
     * Likewise defaults to 0, so an object that never received a course id reads as not being a
     * fast course.
     */
    private int courseId;//课件ID，0表示不是极速课程
    private int tag;
    private int trialclass;
    private String reportUrl; //练习报告
    /**
     * Null unless set. It is serialized along with this object, so its class must be Serializable.
     */
    private PushCourseParam pushCourseParam;
    /**
     * The listed values are 1 and 2, so the Java default of 0 falls outside both. Callers checking
     * for 1 or 2 treat an unset object as neither.
     */
    private int reportType;//1：原生，2：web
    /**
     * The default 0 reads as "not bought". The -1 case exists only if a caller sets it explicitly.
     */
    private int buyFlag;// 1 已购买 0未购买, -1未登录, 每月五首歌 也是1
    /**
     * Unset it reads 0. The field keeps the same name as CommentsInformation.correctState, but
     * nothing here copies values between the two.
     */
    private int correctState;//课件状态（批改过与未批改过）
    private int productId;// MP3课的付费productId

    private String resVersion;//课件资源版本号

    /**
     * The default 0 maps to the first listed type, so an object never given a course type reads as
     * that type.
     */
    private int courseType;//课程类型 0试听课 1系统课 2首助课
    private int playerIndex;
    public String getAuthor() {
        return author;
    }

    public String getBookNo() {
        return bookNo;
    }

    public int getBuyFlag() {
        return buyFlag;
    }

    public int getCanStudy() {
        return canStudy;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getClassType() {
        return classType;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public String getContentKnowledge() {
        return contentKnowledge;
    }

    public int getCorrectState() {
        return correctState;
    }

    public int getCourseId() {
        return courseId;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object's contents.
     */
    public List<Link> getCourseResList() {
        return courseResList;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getCurStudy() {
        return curStudy;
    }

    public String getEntryCartoon() {
        return entryCartoon;
    }

    public String getExperimentUrl() {
        return experimentUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getPassStatus() {
        return passStatus;
    }

    public String getPicBg() {
        return picBg;
    }

    public String getPicBgPad() {
        return picBgPad;
    }

    public String getPicDetail() {
        return picDetail;
    }

    public String getPicSmall() {
        return picSmall;
    }

    public int getPlayerIndex() {
        return playerIndex;
    }

    public int getProductId() {
        return productId;
    }

    public PushCourseParam getPushCourseParam() {
        return pushCourseParam;
    }

    public int getReportType() {
        return reportType;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public int getStarcount() {
        return starcount;
    }

    public int getStatus() {
        return status;
    }

    public int getTag() {
        return tag;
    }

    public int getTrialclass() {
        return trialclass;
    }

    public int getUnlock() {
        return unlock;
    }

    public int getVersion() {
        return version;
    }

    public int getVideoEndDuration() {
        return videoEndDuration;
    }

    public String getVideoEndUrl() {
        return videoEndUrl;
    }

    public int getVideoStartDuration() {
        return videoStartDuration;
    }

    public String getVideoStartUrl() {
        return videoStartUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getWordNum() {
        return wordNum;
    }

    public String getWordSentenceText() {
        return wordSentenceText;
    }

    public String getWordText() {
        return wordText;
    }

    public int getWorkId() {
        return workId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookNo(String bookNo) {
        this.bookNo = bookNo;
    }

    public void setBuyFlag(int buyFlag) {
        this.buyFlag = buyFlag;
    }

    public void setCanStudy(int canStudy) {
        this.canStudy = canStudy;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public void setContentKnowledge(String contentKnowledge) {
        this.contentKnowledge = contentKnowledge;
    }

    public void setCorrectState(int correctState) {
        this.correctState = correctState;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseResList(List<Link> courseResList) {
        this.courseResList = courseResList;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCurStudy(int curStudy) {
        this.curStudy = curStudy;
    }

    public void setEntryCartoon(String entryCartoon) {
        this.entryCartoon = entryCartoon;
    }

    public void setExperimentUrl(String experimentUrl) {
        this.experimentUrl = experimentUrl;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }


    public void setPassStatus(int passStatus) {
        this.passStatus = passStatus;
    }

    public void setPicBg(String picBg) {
        this.picBg = picBg;
    }

    public void setPicBgPad(String picBgPad) {
        this.picBgPad = picBgPad;
    }

    public void setPicDetail(String picDetail) {
        this.picDetail = picDetail;
    }

    public void setPicSmall(String picSmall) {
        this.picSmall = picSmall;
    }

    public void setPlayerIndex(int playerIndex) {
        this.playerIndex = playerIndex;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setPushCourseParam(PushCourseParam pushCourseParam) {
        this.pushCourseParam = pushCourseParam;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setStarcount(int starcount) {
        this.starcount = starcount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTrialclass(int trialclass) {
        this.trialclass = trialclass;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVideoEndDuration(int videoEndDuration) {
        this.videoEndDuration = videoEndDuration;
    }

    public void setVideoEndUrl(String videoEndUrl) {
        this.videoEndUrl = videoEndUrl;
    }

    public void setVideoStartDuration(int videoStartDuration) {
        this.videoStartDuration = videoStartDuration;
    }

    public void setVideoStartUrl(String videoStartUrl) {
        this.videoStartUrl = videoStartUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public void setWordSentenceText(String wordSentenceText) {
        this.wordSentenceText = wordSentenceText;
    }

    public void setWordText(String wordText) {
        this.wordText = wordText;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    /**
     * Lists only some fields. workId, buyFlag, curStudy, the video fields, reportUrl,
     * pushCourseParam and others do not appear, so this string cannot confirm their values.
     * courseResList is rendered through the list's own toString.
     */
    @Override
    public String toString() {
        return "Classes{" +
                "author='" + author + '\'' +
                ", bookNo='" + bookNo + '\'' +
                ", canStudy=" + canStudy +
                ", classId=" + classId +
                ", className='" + className + '\'' +
                ", classType=" + classType +
                ", contentKnowledge='" + contentKnowledge + '\'' +
                ", courseResList=" + courseResList +
                ", entryCartoon='" + entryCartoon + '\'' +
                ", experimentUrl='" + experimentUrl + '\'' +
                ", introduce='" + introduce + '\'' +
                ", passStatus=" + passStatus +
                ", picDetail='" + picDetail + '\'' +
                ", picSmall='" + picSmall + '\'' +
                ", starcount=" + starcount +
                ", unlock=" + unlock +
                ", version=" + version +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", wordNum=" + wordNum +
                ", courseId=" + courseId +
                ", tag=" + tag +
                ", playerIndex=" + playerIndex +
                '}';
    }
}
