/*
 * Video player view built on JzvdStd that overrides the switch to fullscreen and the drag gestures
 * on the video surface. gotoFullscreen detaches the view from its parent, records where it sat and
 * pushes that parent onto CONTAINER_LIST, so a later return to normal screen can put it back. Any
 * failure there is reported to Bugly instead of thrown. touchActionMove picks one gesture per drag
 * (seek, brightness or volume) only in fullscreen, then applies the active gesture on each further
 * move.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.jzvd.JzvdStd;

import com.evrilix.htsoundpaint.api.BuglyException;
import com.tencent.bugly.crashreport.CrashReport;

import cn.jzvd.JZUtils;

public class BaseJzvdStd extends JzvdStd {

    public BaseJzvdStd(Context context) {
        super(context);
    }

    public BaseJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 把视频切换为全屏
     */
    @Override
    public void gotoFullscreen() {
        // The saved context, layout params, index and size are what the normal-screen path later
        // uses to return the view to the same slot of the same container.
        try {
            gotoFullscreenTime = System.currentTimeMillis();
            ViewGroup vg = (ViewGroup) getParent();
            jzvdContext = vg.getContext();
            blockLayoutParams = this.getLayoutParams();
            blockIndex = vg.indexOfChild(this);
            blockWidth = getWidth();
            blockHeight = getHeight();
            vg.removeView(this);
            // cloneAJzvd fills the vacated index of the parent; CustomAiJzvdStd.gotoNormalScreen
            // removes whatever sits at blockIndex before re-adding this view.
            cloneAJzvd(vg);
            // CONTAINER_LIST works as a stack: the return path reads getLast and then pops.
            CONTAINER_LIST.add(vg);
            if (JZUtils.scanForActivity(jzvdContext) == null) {
                return;
            }

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ((ViewGroup) (JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView())).addView(this, lp);
            setScreenFullscreen();
            JZUtils.hideStatusBar(jzvdContext);
            JZUtils.setRequestedOrientation(jzvdContext, FULLSCREEN_ORIENTATION);
            JZUtils.hideSystemUI(jzvdContext);
        } catch (Exception e) {
            CrashReport.postCatchedException(new BuglyException("--error log=>gotoFullscreen:" + e.getMessage()));
            e.printStackTrace();
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
    }

    @Override
    public void touchActionMove(float x, float y) {
        new StringBuilder().append("onTouch surfaceContainer actionMove [").append(this.hashCode()).append("] ");
        float deltaX = x - mDownX;
        float deltaY = y - mDownY;
        float absDeltaX = Math.abs(deltaX);
        float absDeltaY = Math.abs(deltaY);
        // In fullscreen, a drag that went down right of JZUtils.getScreenWidth or above JZUtils.getStatusBarHeight is dropped before any
        // gesture mode is picked.
        if (screen == SCREEN_FULLSCREEN) {
            if (mDownX > JZUtils.getScreenWidth(getContext()) ||
                    mDownY < JZUtils.getStatusBarHeight(getContext())) {
                return;
            }
        }
        // The mode is picked once per drag, after movement passes THRESHOLD on either axis and
        // only while no mode is active. Horizontal movement of THRESHOLD or more seeks, except in
        // the error state. Otherwise a drag whose x start is below half of mScreenHeight changes
        // brightness, and any other drag changes volume.
        if (screen == SCREEN_FULLSCREEN) {
            if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                if (absDeltaX > THRESHOLD || absDeltaY > THRESHOLD) {
                    cancelProgressTimer();
                    if (absDeltaX >= THRESHOLD) {
                        if (state != STATE_ERROR) {
                            mChangePosition = true;
                            mGestureDownPosition = getCurrentPositionWhenPlaying();
                        }
                    } else {
                        if (mDownX < mScreenHeight * 0.5f) {
                            mChangeBrightness = true;
                            WindowManager.LayoutParams lp = JZUtils.getWindow(getContext()).getAttributes();
                            // A negative window brightness means the window follows the system
                            // setting, so the starting level is read from system settings on the 0
                            // to 255 scale; otherwise the window's 0 to 1 value is scaled to
                            // match.
                            if (lp.screenBrightness < 0) {
                                try {
                                    mGestureDownBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                                    new StringBuilder().append("current system brightness: ").append(mGestureDownBrightness);
                                } catch (Settings.SettingNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mGestureDownBrightness = lp.screenBrightness * 255;
                                new StringBuilder().append("current activity brightness: ").append(mGestureDownBrightness);
                            }
                        } else {
                            mChangeVolume = true;
                            if (mAudioManager == null)
                                mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                            mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        }
                    }
                }
            }
        }
        if (mChangePosition) {
            long duration = getDuration();
            // Keeps the divisor below from being zero or reversing the seek direction.
            if (PROGRESS_DRAG_RATE <= 0) {
                PROGRESS_DRAG_RATE = 1;
            }

            // A full screen-width drag spans the duration divided by PROGRESS_DRAG_RATE. With
            // duration 600000 ms, mScreenWidth 1920 and rate 1, a 480 px drag right adds 150000
            // ms; the result is then clamped to 0..duration.
            mSeekTimePosition = (int) (mGestureDownPosition + duration * deltaX / (mScreenWidth * PROGRESS_DRAG_RATE));
            if (mSeekTimePosition > duration) {
                mSeekTimePosition = duration;
            }
            if (mSeekTimePosition < 0) {
                mSeekTimePosition = 0;
            }
            String seekTime = JZUtils.stringForTime(mSeekTimePosition);
            String totalTime = JZUtils.stringForTime(duration);
            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, duration);
        }
        if (mChangeVolume) {
            // Screen y grows downward, so the sign is flipped to make an upward drag raise the
            // level.
            deltaY = -deltaY;
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // A drag of one third of mScreenHeight covers the full volume range: with max 15 and
            // height 1080, moving 360 px up gives deltaV 15.
            int deltaV = (int) (max * deltaY * 3 / mScreenHeight);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0);
            int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / mScreenHeight);
            showVolumeDialog(-deltaY, volumePercent);
        }

        if (mChangeBrightness) {
            deltaY = -deltaY;
            int deltaV = (int) (255 * deltaY * 3 / mScreenHeight);
            WindowManager.LayoutParams params = JZUtils.getWindow(getContext()).getAttributes();
            // Example: starting at 200 with deltaV 100 gives 300/255 ≥ 1, so brightness is pinned
            // to 1; the low end is 0.01 rather than 0.
            if (((mGestureDownBrightness + deltaV) / 255) >= 1) {//这和声音有区别，必须自己过滤一下负值
                params.screenBrightness = 1;
            } else if (((mGestureDownBrightness + deltaV) / 255) <= 0) {
                params.screenBrightness = 0.01f;
            } else {
                params.screenBrightness = (mGestureDownBrightness + deltaV) / 255;
            }
            JZUtils.getWindow(getContext()).setAttributes(params);
            int brightnessPercent = (int) (mGestureDownBrightness * 100 / 255 + deltaY * 3 * 100 / mScreenHeight);
            showBrightnessDialog(brightnessPercent);
        }
    }


}
