/*
 * Carries ids for a course, a resource and a class, together with an accuracy value, a star count,
 * a status, a words string, two image strings and a list of ZbAnalysis entries. ZbAnalysis is a
 * non-static inner class, so each entry can only be created through an enclosing CourseZbReport
 * instance, and it keeps a reference to that instance. All accessors store and return values
 * directly, and the question list is shared rather than copied.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class CourseZbReport implements Serializable{
    private int courseId;
    private int resId;
    private int classId;
    /**
     * accuracy is a double with no range check, so whether it holds a fraction or a percentage is
     * decided by the code that sets it.
     */
    private double accuracy;
    private int linkNo;
    private List<ZbAnalysis> questionList;
    private int status;
    private String words;
    private String honorImg;
    private String shareHonorImg;
    private int starsCount;

    public int getCourseId() {
        return courseId;
    }

    public int getResId() {
        return resId;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public int getLinkNo() {
        return linkNo;
    }

    public List<ZbAnalysis> getQuestionList() {
        return questionList;
    }

    public int getStatus() {
        return status;
    }

    public String getWords() {
        return words;
    }

    public String getHonorImg() {
        return honorImg;
    }

    public int getStarsCount() {
        return starsCount;
    }

    public String getShareHonorImg() {
        return shareHonorImg;
    }

    public int getClassId() {
        return classId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setLinkNo(int linkNo) {
        this.linkNo = linkNo;
    }

    public void setQuestionList(List<ZbAnalysis> questionList) {
        this.questionList = questionList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public void setHonorImg(String honorImg) {
        this.honorImg = honorImg;
    }

    public void setStarsCount(int starsCount) {
        this.starsCount = starsCount;
    }

    public void setShareHonorImg(String shareHonorImg) {
        this.shareHonorImg = shareHonorImg;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    /**
     * Because this is an inner class, serializing a ZbAnalysis also writes its enclosing report.
     * num is kept as a String, not a number.
     */
    public class ZbAnalysis implements Serializable{
        private String analysisUrl;
        private String num;
        private int state;

        public String getAnalysisUrl() {
            return analysisUrl;
        }

        public String getNum() {
            return num;
        }

        public int getState() {
            return state;
        }

        public void setAnalysisUrl(String analysisUrl) {
            this.analysisUrl = analysisUrl;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
