/*
 * Carries the newly selected PlayMode in a public field; the constructor stores the value exactly
 * as given, including null.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.PlayMode;

/**
 * Send when switching modes
 */

public class AudioPlayModeEvent {
    public PlayMode mPlayMode;

    public AudioPlayModeEvent(PlayMode playMode) {
        mPlayMode = playMode;
    }
}
