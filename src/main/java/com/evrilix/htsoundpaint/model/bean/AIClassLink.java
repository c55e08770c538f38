/*
 * Holds one course item as plain mutable state: text fields, media URL strings, int timing and
 * ordering values, a selection flag and three lists. Each field is read and written through a
 * matching getter and setter with no checks or side effects. Nothing links the fields to each
 * other; endTime and pointTime, for instance, are two separate ints that no code here compares.
 * Until a setter runs, ints read 0, isSel reads false and every String or List reads null. Java
 * serialization of the object succeeds only if the lists and their elements are themselves
 * serializable.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class AIClassLink implements Serializable {


    private String analysisVoiceUrl;
    private List<Classify> classifys;
    private String customLabel;
    private int endTime;

    private int id;
    private String picUrl;
    private int pointTime;
    private String questionAnalysis;
    private int reorder;
    private String rightAnswer;

    /**
     * Typed the same as courseSubjects but kept as a separate reference, so setting one leaves the
     * other untouched.
     */
    private List<CourseSubject> aiQuestionDTOS;
    /**
     * The field is named isSel while its accessors are isSel() and setSel(), so tools that map by
     * field name see isSel and tools that map by accessor name see sel.
     */
    private boolean isSel;
    private String stemContent;
    private int subjectType;
    private String videoUrl;
    private String voiceUrl;
    private List<CourseSubject> courseSubjects;

    public List<CourseSubject> getAiQuestionDTOS() {
        return aiQuestionDTOS;
    }

    public String getAnalysisVoiceUrl() {
        return analysisVoiceUrl;
    }

    public List<Classify> getClassifys() {
        return classifys;
    }

    public List<CourseSubject> getCourseSubjects() {
        return courseSubjects;
    }

    public String getCustomLabel() {
        return customLabel;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPointTime() {
        return pointTime;
    }

    public String getQuestionAnalysis() {
        return questionAnalysis;
    }

    public int getReorder() {
        return reorder;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public String getStemContent() {
        return stemContent;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public boolean isSel() {
        return isSel;
    }

    /**
     * List setters keep the caller's list itself, not a copy, so later changes the caller makes to
     * that list show up through the getter.
     */
    public void setAiQuestionDTOS(List<CourseSubject> aiQuestionDTOS) {
        this.aiQuestionDTOS = aiQuestionDTOS;
    }

    public void setAnalysisVoiceUrl(String analysisVoiceUrl) {
        this.analysisVoiceUrl = analysisVoiceUrl;
    }

    public void setClassifys(List<Classify> classifys) {
        this.classifys = classifys;
    }

    public void setCourseSubjects(List<CourseSubject> courseSubjects) {
        this.courseSubjects = courseSubjects;
    }

    public void setCustomLabel(String customLabel) {
        this.customLabel = customLabel;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPointTime(int pointTime) {
        this.pointTime = pointTime;
    }

    public void setQuestionAnalysis(String questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
    }

    public void setReorder(int reorder) {
        this.reorder = reorder;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public void setStemContent(String stemContent) {
        this.stemContent = stemContent;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
