/*
 * Carries the values of one plan day as plain fields, each with a getter and setter and no checks
 * between them. It nests in two ways: it holds a PlanAlbum, a PlanCourse and a PlanLevel, and its
 * planDays field holds more DevelopPlanDay objects, so a tree of days can hang off one instance.
 * PlanCalendarVO keeps a list of these, and DevelopHome reaches them through its PlanCalendarVO.
 * Its fields belongId, belongType, duration, setType, startMinute and weekdays share names and
 * types with DevelopPlanVO, but nothing here copies values between the two.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import java.io.Serializable;
import java.util.List;

public class DevelopPlanDay implements Serializable {

    private int  belongId;
    private int    belongType;
    private int    dayNum;
    /**
     * Time and day values such as dueEndTime, executeTime, planDay and startMinute are kept as
     * strings and never parsed here, so any format check or comparison has to happen in the
     * caller.
     */
    private String dueEndTime;
    private int    duration;
    private int    executeStatus;
    private String executeTime;
    /**
     * Nothing ties dayNum, firstShowDayNum, leftDay, totalDay and leftNum together, so a setter
     * can leave leftDay above totalDay. Each value reads back exactly as last set, or 0 if it was
     * never set.
     */
    private int    firstShowDayNum;
    private int    id;
    private int    leftDay;
    private int    leftNum;
    private int    levelId;
    private PlanAlbum planAlbum;
    private PlanCourse planCourse;
    private String     planDay;
    /**
     * Holds further instances of this same class, and each child may carry its own planDays. Code
     * that walks this tree recursively must stop on a null or empty list, and a list that contains
     * an ancestor would make such a walk loop without end.
     */
    private List<DevelopPlanDay> planDays;
    private int planId;
    /**
     * Named planLabel but typed PlanLevel; its getter and setter keep the same pairing.
     */
    private PlanLevel planLabel;
    private String    planName;
    /**
     * planRate is a string, not a number, so any arithmetic on it needs parsing by the caller.
     */
    private String    planRate;
    private int planStatus;
    private int    resId;
    private String resName;
    private int    setType;
    private String startMinute;
    private int    totalDay;
    private String weekdays;

    public int getBelongId() {
        return belongId;
    }

    public int getBelongType() {
        return belongType;
    }

    public int getDayNum() {
        return dayNum;
    }

    public String getDueEndTime() {
        return dueEndTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getExecuteStatus() {
        return executeStatus;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public int getFirstShowDayNum() {
        return firstShowDayNum;
    }

    public int getId() {
        return id;
    }

    public int getLeftDay() {
        return leftDay;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public int getLevelId() {
        return levelId;
    }

    public PlanAlbum getPlanAlbum() {
        return planAlbum;
    }

    public PlanCourse getPlanCourse() {
        return planCourse;
    }

    public String getPlanDay() {
        return planDay;
    }

    public List<DevelopPlanDay> getPlanDays() {
        return planDays;
    }

    public int getPlanId() {
        return planId;
    }

    public PlanLevel getPlanLabel() {
        return planLabel;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanRate() {
        return planRate;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public int getResId() {
        return resId;
    }

    public String getResName() {
        return resName;
    }

    public int getSetType() {
        return setType;
    }

    public String getStartMinute() {
        return startMinute;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public String getWeekdays() {
        return weekdays;
    }

    public void setBelongId(int belongId) {
        this.belongId = belongId;
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setDueEndTime(String dueEndTime) {
        this.dueEndTime = dueEndTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExecuteStatus(int executeStatus) {
        this.executeStatus = executeStatus;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public void setFirstShowDayNum(int firstShowDayNum) {
        this.firstShowDayNum = firstShowDayNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeftDay(int leftDay) {
        this.leftDay = leftDay;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setPlanAlbum(PlanAlbum planAlbum) {
        this.planAlbum = planAlbum;
    }

    public void setPlanCourse(PlanCourse planCourse) {
        this.planCourse = planCourse;
    }

    public void setPlanDay(String planDay) {
        this.planDay = planDay;
    }

    public void setPlanDays(List<DevelopPlanDay> planDays) {
        this.planDays = planDays;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlanLabel(PlanLevel planLabel) {
        this.planLabel = planLabel;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanRate(String planRate) {
        this.planRate = planRate;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setSetType(int setType) {
        this.setType = setType;
    }

    public void setStartMinute(String startMinute) {
        this.startMinute = startMinute;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }
}
