/*
 * Subclasses MediaPlayer to remember its last state, since the base class has no state getter. The
 * state is set after each start, pause, stop, reset or release that returns without throwing, and
 * on completion. The class registers itself as the base completion listener and forwards to
 * whatever listener the caller sets, so COMPLETED is recorded before the caller sees the
 * completion.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.core;

import android.media.MediaPlayer;

/**
 * 记录播放状态的 MediaPlayer。
 */
public class CustomMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener {

    public enum Status {
        IDLE, STARTED, PAUSED, COMPLETED
    }

    private Status mState = Status.IDLE;
    private OnCompletionListener mOnCompletionListener;

    public CustomMediaPlayer() {
        super();
        // Registers on the base class directly, because this class's own setOnCompletionListener
        // only stores the caller's listener.
        super.setOnCompletionListener(this);
    }

    @Override
    public void reset() {
        super.reset();
        mState = Status.IDLE;
    }

    @Override
    public void start() throws IllegalStateException {
        super.start();
        mState = Status.STARTED;
    }

    @Override
    public void pause() throws IllegalStateException {
        super.pause();
        mState = Status.PAUSED;
    }

    @Override
    public void stop() throws IllegalStateException {
        super.stop();
        // stop maps to IDLE, so stopped and reset players look the same to callers.
        mState = Status.IDLE;
    }

    @Override
    public void release() {
        super.release();
        mState = Status.IDLE;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        // Overriding keeps callers from replacing the internal listener, which would stop
        // COMPLETED from being recorded.
        mOnCompletionListener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mState = Status.COMPLETED;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
    }

    public Status getState() {
        return mState;
    }
}
