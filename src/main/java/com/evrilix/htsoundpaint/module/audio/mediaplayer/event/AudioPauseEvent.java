package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

/**
 * 播放暂停事件
 */

public class AudioPauseEvent {
}
