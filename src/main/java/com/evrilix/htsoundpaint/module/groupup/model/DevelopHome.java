/*
 * Holds one snapshot of home-screen values as plain fields, each with a getter and setter and no
 * logic of its own. It groups counts, profile strings, a PlanCalendarVO, lists of PlanRecommend,
 * Book and RecentVisitContent, and a single ActivityRecord, so one object can carry all of them
 * together. It implements Serializable, so every non-transient object it references must also be
 * serializable when it is written out. No serialVersionUID is declared, so the JVM derives one
 * from the class shape, and adding or renaming fields changes it.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.model.bean.Book;

import java.io.Serializable;
import java.util.List;

public class DevelopHome implements Serializable {

    /**
     * Int counters start at 0 and references start at null until a setter runs, so a field the
     * source never filled reads as 0 or null instead of failing.
     */
    private int   badgeNum;
    private int   firstcateid;
    private String headpic;
    private int    learnDay;
    /**
     * The list getters return the stored reference itself, so a caller that adds to or clears the
     * returned list also changes this object's contents.
     */
    private List<PlanRecommend> makePlanRecommends;
    /**
     * Books here are the type that DiffShelfCallback compares, by sbookId and picresurl.
     */
    private List<Book>          myShelfBooks;
    private String nickname;
    private PlanCalendarVO      planCalendarVO;
    private List<RecentVisitContent> recentVisitContents;
    private String                   reportUrl;
    private int                      starNum;
    private int    todayClass;
    private int    todayListen;
    private int    todayRead;
    /**
     * Kept as one ActivityRecord, not a list; DiffRecordCallback compares values of this type by
     * id and seven more getters.
     */
    private ActivityRecord userActivityRecord;

    public int getBadgeNum() {
        return badgeNum;
    }

    public int getFirstcateid() {
        return firstcateid;
    }

    public String getHeadpic() {
        return headpic;
    }

    public int getLearnDay() {
        return learnDay;
    }

    public List<PlanRecommend> getMakePlanRecommends() {
        return makePlanRecommends;
    }

    public List<Book> getMyShelfBooks() {
        return myShelfBooks;
    }

    public String getNickname() {
        return nickname;
    }

    public PlanCalendarVO getPlanCalendarVO() {
        return planCalendarVO;
    }

    public List<RecentVisitContent> getRecentVisitContents() {
        return recentVisitContents;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public int getStarNum() {
        return starNum;
    }

    public int getTodayClass() {
        return todayClass;
    }

    public int getTodayListen() {
        return todayListen;
    }

    public int getTodayRead() {
        return todayRead;
    }

    public ActivityRecord getUserActivityRecord() {
        return userActivityRecord;
    }

    public void setBadgeNum(int badgeNum) {
        this.badgeNum = badgeNum;
    }

    public void setFirstcateid(int firstcateid) {
        this.firstcateid = firstcateid;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setLearnDay(int learnDay) {
        this.learnDay = learnDay;
    }

    public void setMakePlanRecommends(List<PlanRecommend> makePlanRecommends) {
        this.makePlanRecommends = makePlanRecommends;
    }

    public void setMyShelfBooks(List<Book> myShelfBooks) {
        this.myShelfBooks = myShelfBooks;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlanCalendarVO(PlanCalendarVO planCalendarVO) {
        this.planCalendarVO = planCalendarVO;
    }

    public void setRecentVisitContents(List<RecentVisitContent> recentVisitContents) {
        this.recentVisitContents = recentVisitContents;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setTodayClass(int todayClass) {
        this.todayClass = todayClass;
    }

    public void setTodayListen(int todayListen) {
        this.todayListen = todayListen;
    }

    public void setTodayRead(int todayRead) {
        this.todayRead = todayRead;
    }

    public void setUserActivityRecord(ActivityRecord userActivityRecord) {
        this.userActivityRecord = userActivityRecord;
    }
}
