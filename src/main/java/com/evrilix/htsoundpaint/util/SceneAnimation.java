/*
 * Plays a frame animation by posting one Runnable to a main-thread Handler; the Runnable sets the
 * current frame, moves the index on and reposts itself after mDuration milliseconds. isPlaying
 * controls the loop: playConstant starts it once, stopPlay removes the pending post, and recycle
 * also drops the view and the frame array so later calls do nothing.
 */
package com.evrilix.htsoundpaint.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 逐帧动画：按固定间隔循环切换 ImageView 的图片
 */
public class SceneAnimation {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageView mImageView;
    private int[] mFrames;
    private final int mDuration;
    /**
     * Index of the next frame to show; it is kept across stop and play, so playback resumes where
     * it left off.
     */
    private int mIndex;
    private boolean isPlaying;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // Ends the loop without reposting once playback has stopped or the view has been
            // released.
            if (!isPlaying || mImageView == null) {
                return;
            }
            mImageView.setImageResource(mFrames[mIndex]);
            // Wraps to 0 after the last frame, so with 3 frames the order is 0, 1, 2, 0, 1 and so
            // on.
            mIndex = (mIndex + 1) % mFrames.length;
            mHandler.postDelayed(this, mDuration);
        }
    };

    /**
     * duration 为每帧毫秒数，playConstant 开始播放
     */
    public SceneAnimation(ImageView imageView, int[] frames, int duration) {
        mImageView = imageView;
        mFrames = frames;
        mDuration = duration;
    }

    /**
     * 从当前帧继续循环播放
     */
    public void playConstant() {
        // The isPlaying check stops a second call from starting a parallel loop that would show
        // frames twice as fast; null or empty frames never start.
        if (isPlaying || mImageView == null || mFrames == null || mFrames.length == 0) {
            return;
        }
        isPlaying = true;
        mHandler.post(mNext);
    }

    public void stopPlay() {
        isPlaying = false;
        // Drops the next frame already posted, so the image stays on the last frame shown.
        mHandler.removeCallbacks(mNext);
    }

    /**
     * 停止并释放图片引用
     */
    public void recycle() {
        stopPlay();
        if (mImageView != null) {
            mImageView.setImageDrawable(null);
        }
        mImageView = null;
        mFrames = null;
    }
}
