/*
 * Carries one int operation code, which is set once in the constructor and then stays final.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

/**
 * Favourite Audio Event
 */

public class AudioFavouriteEvent {
    public final int oper;

    public AudioFavouriteEvent(int oper) {
        this.oper = oper;
    }
}
