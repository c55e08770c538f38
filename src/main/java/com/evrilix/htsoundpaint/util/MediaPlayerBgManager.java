/*
 * Runs the same single-player design: a static MediaPlayer is created on first use or reset by
 * each play method, loaded from a path or asset, prepared and started. pause, play, resume, stop,
 * seek, speed and volume act on it only while it exists. playState, isPause and duration are
 * shared by those calls, the prepare callbacks and the error listeners. Volume is on or off: an
 * int of 1 gives full level and any other value mutes. release frees the player but keeps the
 * registered prepare listener.
 */
package com.evrilix.htsoundpaint.util;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.PlaybackParams;
import android.os.Build;

import com.evrilix.htsoundpaint.api.AppContext;

import java.io.IOException;

//实现对音乐的控制
public class MediaPlayerBgManager {
    private static final String TAG = "MediaPlayerBgManager";
    /**
     * Set by pause and stop. It is cleared when a play method starts (playSound clears it already
     * at call time) or when resume succeeds; play() never changes it.
     */
    public static boolean isPause = false;
    public static int PAUSESTATE = 3;
    public static int RESUMESTATE = 2;
    public static int STOPSTATE = 4;
    public static int PLAYING = 1;
    public static int playState = -1;
    /**
     * Length in whole seconds, set when playMusic or playMusicPrepare finish preparing; e.g.
     * 125400 ms gives 125. It goes back to 0 when playMusic cannot read its path.
     */
    public static int duration = 0;
    /**
     * The single player all methods share; it is null until a play method runs and again after
     * release.
     */
    private static MediaPlayer mPlayer;


    public static interface PlayListener {
        void onPrepared(MediaPlayer mp);
    }

    /**
     * Called only by playMusic's prepare callback, after start, volume, playState and duration are
     * set; release leaves it in place.
     */
    public static PlayListener mListener;

    /**
     * Position in milliseconds; 0 when there is no player or when the player rejects the query in
     * its current state.
     */
    public static int getCurrentPosition() {
        int len = 0;
        if (mPlayer != null) {
            try {
                len = mPlayer.getCurrentPosition();
            } catch (IllegalStateException e) {
                len = 0;
                return len;
            }
        }
        return len;
    }

    public static long getDuration(String path) {
        android.media.MediaMetadataRetriever mediaMetadataRetriever = new android.media.MediaMetadataRetriever();
        long duration = 0;
        try {
            if (path != null) {
                mediaMetadataRetriever.setDataSource(path);
            }

            duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION));

        } catch (Exception e) {
            // unreadable source or missing duration: report 0
        } finally {

            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return duration;
    }


    /**
     * Any query that succeeds records PLAYING, unless a recorded pause is still in effect. STOPSTATE is recorded when
     * there is no player or it rejects the query.
     */
    public static boolean isPlaying() {
        boolean isPlaying = false;
        if (mPlayer != null) {
            try {
                isPlaying = mPlayer.isPlaying();
                // A false result keeps PAUSESTATE, so resume still works after a pause even though
                // the query ran.
                if (isPlaying || playState != PAUSESTATE) {
                    playState = PLAYING;
                }
            } catch (IllegalStateException ex) {
                playState = STOPSTATE;
            }
        } else {
            playState = STOPSTATE;
        }
        return isPlaying;
    }

    /**
     * Acts only while sound is playing, so a repeat call or a call on a stopped player changes
     * nothing.
     */
    public static void pause() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                playState = PAUSESTATE;
                isPause = true;
            }
        }
    }

    public static void play() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                playState = PAUSESTATE;
            } else {
                mPlayer.start();
                playState = PLAYING;
            }
        }
    }

    public static void playMusic(final String path, OnCompletionListener onCompletionListener, final int... params) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            // reset returns a reused player to its idle state, which setDataSource requires before
            // a second source can be loaded.
            mPlayer.reset();
        }
        mPlayer.setOnCompletionListener(onCompletionListener);
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer p1, int what, int e) {
                mPlayer.reset();
                playState = STOPSTATE;
                return true;
            }
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mPlayer.start();
                    if (params != null && params.length > 0) {
                        // params[0] goes to the int setVolume, so 1 plays at full level while 0 or
                        // 2 mute.
                        setVolume(params[0]);
                    }
                    playState = PLAYING;
                    duration = mPlayer.getDuration() / 1000;
                    isPause = false;
                    if (mListener != null) {
                        mListener.onPrepared(mp);
                    }
                }
            });
        } catch (IOException e1) {
            playState = STOPSTATE;
            duration = 0;
            e1.printStackTrace();
        }
    }

    public static void playMusicAssets(final String fileName, OnCompletionListener onCompletionListener) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        mPlayer.setOnCompletionListener(onCompletionListener);
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer p1, int what, int e) {
                playState = -1;
                mPlayer.reset();
                return true;
            }
        });
        try {
            AssetFileDescriptor afd = AppContext.getContext().getResources().getAssets().openFd(fileName);
            mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The platform allows closing the descriptor once setDataSource has returned.
            afd.close();
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mPlayer.start();
                    isPause = false;
                }
            });

        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Runs prepare on the calling thread, so the caller waits until the file is ready. The shared
     * fields are set before return, or are left as they were when an IOException is logged.
     */
    public static void playMusicPrepare(final String path, OnCompletionListener onCompletionListener, final int... param) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        mPlayer.setOnCompletionListener(onCompletionListener);
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer p, int what, int extra) {
                mPlayer.reset();
                playState = STOPSTATE;
                return true;
            }
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            mPlayer.start();
            playState = PLAYING;
            duration = mPlayer.getDuration() / 1000;
            isPause = false;
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }


    public static void playSound(String filePath, OnCompletionListener onCompletionListener) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        mPlayer.setOnCompletionListener(onCompletionListener);
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false passes the error on, so the completion listener also runs;
                // playState keeps its previous value.
                mPlayer.reset();
                return false;
            }
        });
        try {
            mPlayer.setDataSource(filePath);
            mPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            throw new RuntimeException("读取文件异常：" + e.getMessage());
        }
        // start only once the asynchronous prepare has finished
        mPlayer.setOnPreparedListener(new OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                mPlayer.start();
            }
        });
        isPause = false;
    }

    /**
     * Resets, then releases. mListener survives, so a later playMusic still notifies it.
     */
    public static void release() {
        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();
            playState = -1;

            mPlayer = null;
        }
    }

    public static void resume() {
        if (mPlayer != null && playState == PAUSESTATE) {
            try {
                mPlayer.start();
                playState = PLAYING;
                isPause = false;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Only switches looping on; nothing in this class passes false.
     */
    public static void setLooping() {
        if (mPlayer != null)
            mPlayer.setLooping(true);
    }

    /**
     * Target is in milliseconds. The parameter shadows the static duration field, which stays
     * unchanged.
     */
    public static void setSeekto(int duration) {
        if (mPlayer != null)
            mPlayer.seekTo(duration);
    }

    /**
     * Takes effect only on API 23 or later. On older devices, or when the player rejects the call
     * in its current state, it does nothing.
     */
    @SuppressLint("NewApi")
    public static void setSpeed(float speed) {
        if (mPlayer != null) {
            try {
                if (Build.VERSION.SDK_INT >=
                        Build.VERSION_CODES.M) {
                    PlaybackParams playbackParams = mPlayer.getPlaybackParams();
                    playbackParams.setSpeed(speed);
                    mPlayer.setPlaybackParams(playbackParams);
                }
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Only 1 counts as on: 1 sets both channels to 1.0f, while 0, 2 or -1 set both to 0.0f.
     */
    public static void setVolume(int volume) {
        if (mPlayer != null) {
            try {
                if (volume == 1) {
                    mPlayer.setVolume(1.0f, 1.0f);
                } else {
                    mPlayer.setVolume(0.0f, 0.0f);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stopping also sets isPause true. The STOPSTATE recorded here keeps resume from acting until
     * a play method loads the source again.
     */
    public static void stop() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying() || playState == PAUSESTATE) {
                mPlayer.stop();
                playState = STOPSTATE;
                isPause = true;
            }
        }
    }

    /**
     * Milliseconds from the player, unlike the duration field in seconds; 0 when there is no
     * player.
     */
    public static int getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return 0;
    }
}
