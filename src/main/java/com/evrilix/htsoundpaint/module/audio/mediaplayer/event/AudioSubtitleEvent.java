/*
 * Pairs a subtitle file path with its Audio; the path has a getter and a setter, while the Audio
 * is held in a public field.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

import com.evrilix.htsoundpaint.model.bean.Audio;

/**
 * 取得歌词文件路径时发送
 */

public class AudioSubtitleEvent {

    public Audio mAudioBean;
    private String srtPath;

    public AudioSubtitleEvent(String srtPath, Audio mAudioBean) {
        this.srtPath = srtPath;
        this.mAudioBean = mAudioBean;
    }

    public String getSrtPath() {
        return srtPath;
    }

    public void setSrtPath(String srtPath) {
        this.srtPath = srtPath;
    }

    /**
     * This constructor leaves mAudioBean null, so receivers must check it before they use it.
     */
    public AudioSubtitleEvent(String srtPath) {
        this.srtPath = srtPath;
    }
}
