/*
 * Groups a list of DevelopPlanDay with start, end and today strings and a leftNum count, and
 * DevelopHome holds one through its planCalendarVO field.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import java.io.Serializable;
import java.util.List;

public class PlanCalendarVO implements Serializable {

    /**
     * Returned as the stored list, so callers that change it change this object; it stays null
     * until set.
     */
    private List<DevelopPlanDay> developPlanDays;
    private String endDay;
    /**
     * leftNum is independent of the field with the same name in DevelopPlanDay, and nothing keeps
     * the two in step.
     */
    private int leftNum;
    private String startDay;
    private String today;


    public List<DevelopPlanDay> getDevelopPlanDays() {
        return this.developPlanDays;
    }

    public String getEndDay() {
        return this.endDay;
    }

    public int getLeftNum() {
        return this.leftNum;
    }

    public String getStartDay() {
        return this.startDay;
    }

    public String getToday() {
        return this.today;
    }

    public void setDevelopPlanDays(List<DevelopPlanDay> developPlanDays) {
        this.developPlanDays = developPlanDays;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public void setToday(String today) {
        this.today = today;
    }
}
