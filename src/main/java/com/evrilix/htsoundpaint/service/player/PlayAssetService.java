/*
 * A started, unbound service plays one audio clip at a time. Each start command either stops
 * playback or replaces the current player with a new one. The new player reads from an asset name,
 * or from a path or URL given as it is. When a clip ends, or its source cannot be set up, a
 * MessageEvent carrying the caller's type is posted on the default EventBus so the waiting screen
 * can move on. Only mMediaPlayer holds the active player, and release() clears it.
 */
package com.evrilix.htsoundpaint.service.player;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.model.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 播放题目和引导语音：voicePath 是 assets 里的文件名，或网络地址/本地路径。
 * state 为 11 时停止播放；播放完成后发出 MessageEvent(type)，页面据此进行下一步。
 */
public class PlayAssetService extends Service {
    private static final int STATE_STOP = 11;

    private MediaPlayer mMediaPlayer;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing state gives -1, so any start without state 11 plays.
            int state = intent.getIntExtra("state", -1);
            if (state == STATE_STOP) {
                release();
            } else {
                play(intent.getStringExtra("voicePath"), intent.getIntExtra("type", 0));
            }
        }
        return START_NOT_STICKY;
    }

    private void play(String voicePath, int type) {
        // Releasing first means a new request cuts off the clip that was playing.
        release();
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        try {
            // Values starting with http or / go straight to setDataSource. Anything else is opened
            // as an asset file, so a bare file name works.
            if (voicePath.startsWith("http") || voicePath.startsWith("/")) {
                player.setDataSource(voicePath);
            } else {
                AssetFileDescriptor afd = getAssets().openFd(voicePath);
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            }
            player.setOnPreparedListener(MediaPlayer::start);
            // 出错时 MediaPlayer 也会走到完成回调，页面不会停在等待中
            player.setOnCompletionListener(mp -> {
                // Only the current player is released here. The event is posted either way.
                if (mp == mMediaPlayer) {
                    release();
                }
                EventBus.getDefault().post(new MessageEvent(type));
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            EventBus.getDefault().post(new MessageEvent(type));
        }
    }

    private void release() {
        if (mMediaPlayer != null) {
            // The listener is removed before release, so a replaced clip never posts its
            // completion event.
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
