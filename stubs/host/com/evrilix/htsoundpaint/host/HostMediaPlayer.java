package com.evrilix.htsoundpaint.host;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's media player: Robolectric's, which leaves the playback parameters to native code and so answers null
 * for them, plus the parameters (speed) that a device's player keeps and gives back; and like a device's player, a reset
 * one no longer loops (Robolectric's keeps looping, so a sound played after a looped one never completes), and a looped
 * one plays once a loop (Robolectric's schedules its next event again after the event that restarted it, so a looped
 * sound's events doubled each loop until the main looper could not drain them); and one that plays on a surface tells,
 * as it starts, that the video's first frame renders, as a device's player does once it draws it.
 */
@Implements(MediaPlayer.class)
public class HostMediaPlayer extends ShadowMediaPlayer {

    private PlaybackParams params = new PlaybackParams().setSpeed(1f);
    private Surface surface;

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }

    @Override
    public void postEventDelayed(MediaEvent event, long delay) {
        Handler handler = ReflectionHelpers.getField(this, "handler");
        if (!handler.hasMessages(MEDIA_EVENT, event)) {
            super.postEventDelayed(event, delay);
        }
    }

    @Implementation
    protected void _setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        if (surface != null && isReallyPlaying()) {
            getHandler().post(() -> invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0));
        }
    }

    @Implementation
    @Override
    protected void _reset() {
        super._reset();
        setLooping(false);
    }
}
