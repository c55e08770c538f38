package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

/**
 * the audio is finished event
 */

public class AudioFinishEvent {
    /**
     * Not final, unlike the other event fields, so receivers can overwrite it.
     */
    public int position ;
    public AudioFinishEvent(int pos) {
        position = pos;
    }
}
