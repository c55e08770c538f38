/*
 * Wraps one CustomMediaPlayer and turns its callbacks into EventBus events. load resets the player
 * and prepares it asynchronously, and onPrepared starts playback. start then reapplies the stored
 * speed and starts a main-thread ticker that reposts itself while the state is STARTED. pause,
 * onCompletion, onError and release stop the ticker. release also drops the player, and the next
 * load builds a new one.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.core;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioBufferUpdateEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioCompleteEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioErrorEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioLoadEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioPauseEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioProgressEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioReleaseEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioStartEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 音频播放：加载、暂停、继续、跳转、倍速、释放。
 * 状态变化以 Audio*Event 发到 EventBus，播放中每 200 毫秒发一次 AudioProgressEvent（毫秒）。
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {
    /**
     * In milliseconds, so progress is reported about five times a second.
     */
    private static final int PROGRESS_INTERVAL = 200;

    private CustomMediaPlayer mMediaPlayer;
    /**
     * The track being played, attached to every progress event.
     */
    private Audio mAudio;
    /**
     * Kept across tracks and reapplied on every start, so a new track plays at the last chosen
     * speed.
     */
    private float mSpeed = 1.0f;
    /**
     * Set only in onPrepared and cleared by load, onError and release. seekTo is ignored while it
     * is false.
     */
    private boolean mPrepared;
    /**
     * Bound to the main looper, so progress events are posted from the main thread whichever
     * thread called start.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTicker = new Runnable() {
        @Override
        public void run() {
            // The ticker stops itself once the state leaves STARTED, for example after a
            // completion sets COMPLETED.
            if (mMediaPlayer != null && getState() == CustomMediaPlayer.Status.STARTED) {
                EventBus.getDefault().post(new AudioProgressEvent(CustomMediaPlayer.Status.STARTED,
                        mMediaPlayer.getCurrentPosition(), mAudio));
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudioPlayer() {
        createPlayer();
    }

    private void createPlayer() {
        mMediaPlayer = new CustomMediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
    }

    /**
     * 加载并在准备好后开始播放
     */
    public void load(Audio audio) {
        if (audio == null) {
            return;
        }
        // After release the field is null, so loading again rebuilds the player with the same
        // attributes and listeners.
        if (mMediaPlayer == null) {
            createPlayer();
        }
        mAudio = audio;
        mPrepared = false;
        // The old track's ticker is cancelled before the reset so no progress is reported against
        // the new Audio.
        mHandler.removeCallbacks(mProgressTicker);
        try {
            // reset returns the player to the idle state that setDataSource requires, and also
            // sets the tracked state to IDLE.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(getPlayUrl(audio));
            mMediaPlayer.prepareAsync();
            // This event means loading has begun, not that the track is ready. Readiness appears
            // as AudioStartEvent once onPrepared calls start.
            EventBus.getDefault().post(new AudioLoadEvent(audio));
        } catch (Exception e) {
            // A failure in setDataSource or prepareAsync ends as AudioErrorEvent, with mPrepared
            // still false.
            e.printStackTrace();
            EventBus.getDefault().post(new AudioErrorEvent());
        }
    }

    // 相对路径拼上资源地址
    private String getPlayUrl(Audio audio) {
        // A relative value such as "a/b.mp3" becomes AppContext.picUrl() + "a/b.mp3". A value
        // starting with http or with / is used unchanged, and so is an empty or null value.
        String url = audio.getUrl();
        if (TextUtils.isEmpty(url) || url.startsWith("http") || url.startsWith("/")) {
            return url;
        }
        return AppContext.picUrl() + url;
    }

    public void pause() {
        // The tracked state decides, so pausing while loading or after completion does nothing.
        if (getState() == CustomMediaPlayer.Status.STARTED) {
            mMediaPlayer.pause();
            mHandler.removeCallbacks(mProgressTicker);
            EventBus.getDefault().post(new AudioPauseEvent());
        }
    }

    public void resume() {
        // Only a paused track resumes. A COMPLETED track is not restarted here.
        if (getState() == CustomMediaPlayer.Status.PAUSED) {
            start();
        }
    }

    public void seekTo(long position) {
        if (mMediaPlayer != null && mPrepared) {
            // The position is narrowed to int because MediaPlayer.seekTo takes milliseconds as
            // int.
            mMediaPlayer.seekTo((int) position);
        }
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        // 暂停时设置倍速会让 MediaPlayer 开始播放，所以只在播放中生效，其余情况在 start 时设置
        if (getState() == CustomMediaPlayer.Status.STARTED) {
            applySpeed();
        }
    }

    public void release() {
        mHandler.removeCallbacks(mProgressTicker);
        if (mMediaPlayer != null) {
            // A released MediaPlayer cannot be reused, so the reference is dropped and getState
            // reports IDLE.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        // Posted even when there was no player to release.
        EventBus.getDefault().post(new AudioReleaseEvent());
    }

    public CustomMediaPlayer.Status getState() {
        // A released player reads as IDLE, so pause and resume do nothing until the next load.
        return mMediaPlayer == null ? CustomMediaPlayer.Status.IDLE : mMediaPlayer.getState();
    }

    private void start() {
        mMediaPlayer.start();
        // applySpeed runs on every start, including resume, so a speed chosen while paused takes
        // effect here.
        applySpeed();
        EventBus.getDefault().post(new AudioStartEvent());
        // Removing first keeps a resume from leaving two tickers running, which would double the
        // event rate.
        mHandler.removeCallbacks(mProgressTicker);
        mHandler.post(mProgressTicker);
    }

    private void applySpeed() {
        // setPlaybackParams exists from API 23, so older devices always play at normal speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The player's current params are changed only in speed. Failures such as an
                // unsupported speed are printed, and playback goes on.
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(mSpeed));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        // Playback starts as soon as preparation finishes; there is no prepared-but-waiting state.
        start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mHandler.removeCallbacks(mProgressTicker);
        EventBus.getDefault().post(new AudioCompleteEvent());
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mHandler.removeCallbacks(mProgressTicker);
        mPrepared = false;
        EventBus.getDefault().post(new AudioErrorEvent());
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // percent is the buffered share of the stream, from 0 to 100.
        EventBus.getDefault().post(new AudioBufferUpdateEvent(percent));
    }
}
