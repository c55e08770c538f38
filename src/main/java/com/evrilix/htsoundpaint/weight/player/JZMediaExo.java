/*
 * Plays Jzvd media through ExoPlayer, turning Player.Listener callbacks into the MediaPlayer-style
 * calls Jzvd expects. prepare releases any previous player and builds a new one with a main-looper
 * handler. It attaches the saved surface texture if one exists and starts a ticker that reports
 * the buffered percentage. The first STATE_READY becomes onPrepared, and later ones end buffering.
 * While no player exists, the control methods do nothing and the getters return 0 or false.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * Jzvd 播放内核：ExoPlayer。
 * 播放器在主线程创建和调用，状态变化按 MediaPlayer 的回调方式交给 Jzvd。
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {
    private SimpleExoPlayer simpleExoPlayer;
    private Runnable bufferTicker;
    // STATE_READY 第一次到来时才算准备完成
    private boolean prepared;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void start() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void prepare() {
        // Releasing first stops the old ticker and player, so repeated prepare calls do not leave
        // two players alive.
        release();
        handler = new Handler(Looper.getMainLooper());
        mMediaHandler = handler;
        prepared = false;
        simpleExoPlayer = new SimpleExoPlayer.Builder(jzvd.getContext()).build();
        simpleExoPlayer.addListener(this);
        // Looping media repeats its one item; otherwise playback stops at the end and STATE_ENDED
        // reports completion.
        simpleExoPlayer.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        simpleExoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(jzvd.jzDataSource.getCurrentUrl().toString())));
        if (SAVED_SURFACE != null) {
            // If the texture already exists it is wrapped and attached now. Otherwise
            // onSurfaceTextureAvailable saves it and calls prepare again.
            simpleExoPlayer.setVideoSurface(new Surface(SAVED_SURFACE));
        }
        simpleExoPlayer.prepare();
        bufferTicker = new Runnable() {
            @Override
            public void run() {
                if (simpleExoPlayer == null) {
                    return;
                }
                int percent = simpleExoPlayer.getBufferedPercentage();
                jzvd.setBufferProgress(percent);
                // The check repeats every 300 ms until buffering reaches 100 percent, release
                // removes it, or the player is gone.
                if (percent < 100) {
                    handler.postDelayed(this, 300);
                }
            }
        };
        handler.post(bufferTicker);
    }

    @Override
    public void pause() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        // This reflects the play request rather than actual playback, so it is true while
        // buffering after start.
        return simpleExoPlayer != null && simpleExoPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.seekTo(time);
        }
    }

    @Override
    public void release() {
        if (handler != null && bufferTicker != null) {
            handler.removeCallbacks(bufferTicker);
        }
        bufferTicker = null;
        if (simpleExoPlayer != null) {
            // the next player's view takes a surface of its own
            SAVED_SURFACE = null;
            simpleExoPlayer.removeListener(this);
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return simpleExoPlayer != null ? simpleExoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        if (simpleExoPlayer == null) {
            return 0;
        }
        long duration = simpleExoPlayer.getDuration();
        // ExoPlayer reports an unknown duration as a negative constant, which becomes 0 here.
        return duration < 0 ? 0 : duration;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (simpleExoPlayer != null) {
            // ExoPlayer has a single volume, so the two channel values are averaged: 1.0 and 0.0
            // give 0.5.
            simpleExoPlayer.setVolume((leftVolume + rightVolume) / 2);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        switch (state) {
            case Player.STATE_BUFFERING:
                jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
                break;
            case Player.STATE_READY:
                // prepared is reset in prepare, so each new source reports onPrepared once. A
                // later READY after a seek or stall ends buffering instead.
                if (!prepared) {
                    prepared = true;
                    jzvd.onPrepared();
                } else {
                    jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
                }
                break;
            case Player.STATE_ENDED:
                // With REPEAT_MODE_ONE the player does not reach STATE_ENDED, so looping media
                // never reports completion.
                jzvd.onCompletion();
                break;
            default:
                break;
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // 与 MediaPlayer 开始渲染时一样，让 Jzvd 从准备状态进入播放状态
        if (isPlaying) {
            jzvd.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        jzvd.onError(1000, error.type);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only position jumps caused by a seek count as seek completion; automatic transitions
        // such as repeats are ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            jzvd.onSeekComplete();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Width is scaled by the pixel aspect ratio to give the display width: 720 × 1.333 gives
        // 960.
        jzvd.onVideoSizeChanged((int) (videoSize.width * videoSize.pixelWidthHeightRatio), videoSize.height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture is stored in the shared SAVED_SURFACE and triggers preparation. A
        // later callback puts the saved texture back on the current textureView.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false stops the TextureView from releasing the texture, so it can be set back
        // later.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
