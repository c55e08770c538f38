/*
 * Carries a single int. The no-argument constructor leaves type at 0.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

/**
 * 悬浮播放窗事件：type 0 显示，1 关闭
 */
public class AudioFloatEvent {
    private int type;

    public AudioFloatEvent() {
    }

    public AudioFloatEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
