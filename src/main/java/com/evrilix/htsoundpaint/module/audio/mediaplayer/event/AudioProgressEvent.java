/*
 * Snapshot of player status, position and track held in public mutable fields. AudioPlayer's
 * ticker fills it with STARTED, MediaPlayer.getCurrentPosition() and the loaded Audio.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.CustomMediaPlayer;

/**
 * 播放进度事件：progress 为当前播放位置(毫秒)
 */
public class AudioProgressEvent {
    public CustomMediaPlayer.Status mStatus;
    public int progress;
    public Audio mAudioBean;

    public AudioProgressEvent(CustomMediaPlayer.Status status, int progress, Audio audioBean) {
        mStatus = status;
        this.progress = progress;
        mAudioBean = audioBean;
    }
}
