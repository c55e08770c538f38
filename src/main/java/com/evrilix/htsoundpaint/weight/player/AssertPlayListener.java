/*
 * Callback with a single hook that fires when playback ends.
 */
package com.evrilix.htsoundpaint.weight.player;

public interface AssertPlayListener {
    /**
     * 播放完成
     */
    void onCompletion();
}
