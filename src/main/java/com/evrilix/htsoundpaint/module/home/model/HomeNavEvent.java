/*
 * Plain value holder: its single int position is set once in the constructor and then only read.
 */
package com.evrilix.htsoundpaint.module.home.model;

/**
 * 首页二级导航定位，position 为要选中的栏目
 */
public class HomeNavEvent {
    private int position;

    public HomeNavEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
