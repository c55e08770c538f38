/*
 * Static entry points that take a play listener, and optionally a MediaPlayer, and return without
 * acting on either; the class holds no state.
 */
package com.evrilix.htsoundpaint.util;

import android.media.MediaPlayer;

public final class PlayListenerHelper {

    public static void registerListener(MediaPlayerManager.PlayListener listener) {
    }

    public static void unregisterListener(MediaPlayerManager.PlayListener listener) {
    }

    public static void bindPlayer(MediaPlayerManager.PlayListener listener, MediaPlayer player) {
    }
}
