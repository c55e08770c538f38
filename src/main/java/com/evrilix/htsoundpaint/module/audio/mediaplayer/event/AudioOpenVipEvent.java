/*
 * Holds the requesting player's type, set once in the constructor and read through getType.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

/**
 * 试听结束需要开通会员：type 为发起的播放器（1 一级播放器，2 二级播放器）
 */
public class AudioOpenVipEvent {
    private int type;

    public AudioOpenVipEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
