/*
 * Carries the selected TimeMode together with a time string in two public fields, and both are
 * stored exactly as they are passed in.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.TimeMode;

/**
 * 定时模式变化事件
 */

public class AudioTimeModeEvent {
    public TimeMode mTimeMode;
    public String mTime;

    public AudioTimeModeEvent(TimeMode timeMode, String time) {
        mTimeMode = timeMode;
        mTime = time;
    }
}
