/*
 * Carries two int-array locations and a flag for showing a library. The arrays are stored by
 * reference, so the caller's later changes show through; unset fields stay null or false.
 */
package com.evrilix.htsoundpaint.module.home.model;

public class HomeGuideEvent {


    private int[] location1;

    private int[] location2;

    private boolean isShowLibrary;

    public int[] getLocation1() {
        return location1;
    }

    public int[] getLocation2() {
        return location2;
    }

    public boolean isShowLibrary() {
        return isShowLibrary;
    }

    public void setLocation1(int[] location1) {
        this.location1 = location1;
    }

    public void setLocation2(int[] location2) {
        this.location2 = location2;
    }

    public void setShowLibrary(boolean showLibrary) {
        isShowLibrary = showLibrary;
    }
}
