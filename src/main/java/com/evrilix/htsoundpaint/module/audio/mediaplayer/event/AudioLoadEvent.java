/*
 * Wraps the loaded Audio object in a public field that receivers can read directly and that can be
 * reassigned.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

import com.evrilix.htsoundpaint.model.bean.Audio;

/**
 * 音频资源加载完毕事件
 */

public class AudioLoadEvent {
    public Audio mAudioBean;

    public AudioLoadEvent(Audio AudioBean) {
        mAudioBean = AudioBean;
    }
}
