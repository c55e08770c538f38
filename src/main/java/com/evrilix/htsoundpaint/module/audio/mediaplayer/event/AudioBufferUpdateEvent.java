/*
 * Carries a single buffering progress value that is fixed at construction and cannot be changed
 * afterwards.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

public class AudioBufferUpdateEvent {

    public final int progress;

    public AudioBufferUpdateEvent(int progress) {
        this.progress = progress;
    }
}
