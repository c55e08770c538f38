/*
 * Holds one row's date string, day number, week string and selected flag, and
 * DiffLocalDateCallback compares all four of them.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

/**
 * Shares its simple name with java.time.LocalDate, so a file that needs both must fully qualify
 * one of them.
 */
public class LocalDate {

    private String date;
    private int day;
    private boolean isSel;
    private String week;

    public LocalDate() {
    }

    public String getDate() {
        return this.date;
    }

    public int getDay() {
        return this.day;
    }

    public String getWeek() {
        return this.week;
    }

    public boolean isSel() {
        return this.isSel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSel(boolean isSel) {
        this.isSel = isSel;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
