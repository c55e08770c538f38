/*
 * Keeps a second static MediaPlayer with its own state fields and listener, apart from
 * MediaPlayerManager's, and plays audio through the same reset-or-create, set-source, prepare
 * sequence. Unlike that class, the error handlers here reset the player instead of releasing it,
 * playMusicPrepare prepares synchronously and starts right away, and playSound prepares
 * asynchronously. PlayListener has a single method, and it is notified only when playMusic
 * finishes preparing. Control methods act only when a player exists.
 */
package com.evrilix.htsoundpaint.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import com.evrilix.htsoundpaint.api.AppContext;

import java.io.IOException;

public class MediaPlayerQuizManager {
    private static final String TAG = "MediaPlayerBgManager";
    private static MediaPlayer mPlayer;
    /**
     * -1 before any playback, after release() and after an asset error; the methods otherwise set
     * PLAYING, PAUSESTATE or STOPSTATE.
     */
    public static int playState = -1;
    /**
     * True after pause() or stop(), and false once a playback starts or resumes.
     */
    public static boolean isPause = false;
    public static int PLAYING = 1;//正在播放
    public static int RESUMESTATE = 2;//暂停后恢复播放
    public static int PAUSESTATE = 3;//暂停
    public static int STOPSTATE = 4;//停止
    /**
     * Seconds, from integer division of milliseconds: 9800 ms gives 9.
     */
    public static int duration;


    /**
     * Returns milliseconds. With no player, or when the query throws, it returns 0, which callers
     * cannot tell apart from the start of the track.
     */
    public static int getCurrentPosition() {
        if (mPlayer != null) {
            try {
                return mPlayer.getCurrentPosition();
            } catch (IllegalStateException e) {
                return 0;
            }
        }
        return 0;
    }
    
    /**
     * 获取媒体/音频文件的总长度
     *
     * @param path 文件路径
     * @return 媒体/音频文件长度 （单位: 毫秒）
     * @access public
     */
    public static long getDuration(String path) {
        long duration = 0;//单位：毫秒
        // Uses a separate retriever, so measuring a file does not disturb the playing track.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (path != null) {
                mmr.setDataSource(path);
            }
            // On any exception, including a file without a duration entry (parseLong of null), the
            // result stays 0.
            duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception ex) {
            new StringBuilder().append("getDuration: ").append(ex.getMessage());
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * playState becomes PLAYING whenever a player exists, unless it is PAUSESTATE. It becomes STOPSTATE
     * only without a player or when the query throws.
     */
    public static boolean isPlaying() {
        if (mPlayer != null)
            try {
                if (playState != PAUSESTATE) {
                    playState = PLAYING;
                }
                return mPlayer.isPlaying();
            } catch (IllegalStateException e) {
                new StringBuilder().append("isPlaying: ").append(e.getMessage());
            }
        playState = STOPSTATE;
        return false;
    }

    public static void pause() {
        // Only acts while audio is playing, so repeated calls leave PAUSESTATE as it is.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            playState = PAUSESTATE;
            isPause = true;
        }
    }

    /**
     * Toggles between pausing and starting, without updating isPause.
     */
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

    /**
     * Prepares asynchronously and starts in the prepared callback; if params[0] is 1 the player is
     * unmuted, and any other first value mutes it. Only an IOException is caught, so an
     * IllegalStateException from setDataSource or prepareAsync reaches the caller.
     */
    public static void playMusic(String path, MediaPlayer.OnCompletionListener completionListener, final int... params) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        mPlayer.setOnCompletionListener(completionListener);
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                new StringBuilder().append("onError: ").append(i).append("=>").append(i1).append("=>").append(path);
                // The player is reset but kept, along with mListener. Returning false lets
                // MediaPlayer also call the completion listener.
                mPlayer.reset();
                playState = STOPSTATE;
                return false;
            }
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPlayer.start();// 开始播放
                    if (params != null&&params.length>0) {
                        setVolume(params[0]);
                    }
                    playState = PLAYING;
                    duration=mPlayer.getDuration()/1000;
                    isPause = false;
                    // Called after playState and duration are updated, so the listener reads the
                    // new values.
                    if (mListener != null) {
                        mListener.onPrepared(mp);
                    }
                }
            });
        } catch (IOException e) {
            // A source that cannot be read marks the player as stopped with zero length.
            playState = STOPSTATE;
            duration = 0;
            e.printStackTrace();
        }
    }

    /**
     * Plays an asset and does not update playState or duration on success. Its error handler
     * resets the player, sets playState to -1 and returns true, so the completion listener is
     * skipped.
     */
    public static void playMusicAssets(String path, MediaPlayer.OnCompletionListener completionListener) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        mPlayer.setOnCompletionListener(completionListener);
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                new StringBuilder().append("onError: ").append(i).append("=>").append(i1).append("=>");
                playState = -1;
                mPlayer.reset();
                return true;
            }
        });
        try {
            AssetFileDescriptor assetFileDescriptor = AppContext.getContext().getResources().getAssets().openFd(path);
            try {
                mPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            } finally {
                assetFileDescriptor.close();
            }
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPlayer.start();// 开始播放
                    isPause = false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares synchronously and starts immediately, blocking the caller until the file is ready.
     * Unlike playMusic, it ignores params, and only an IOException is caught.
     */
    public static void playMusicPrepare(String path, MediaPlayer.OnCompletionListener completionListener, int... params) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        mPlayer.setOnCompletionListener(completionListener);
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                new StringBuilder().append("onError: ").append(i).append("=>").append(i1).append("=>").append(path);
                mPlayer.reset();
                playState = STOPSTATE;
                return true;
            }
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();

            mPlayer.start();// 开始播放
            playState = PLAYING;

            new StringBuilder().append("playMusicPrepare: ").append(mPlayer.getDuration());
            // Set right after a synchronous prepare, so the value is ready when this method
            // returns.
            duration=mPlayer.getDuration()/1000;
            isPause = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts playback in the prepared callback, which is registered before the source is set.
     * isPause becomes false at once, before audio actually begins. An IOException is rethrown
     * unchecked.
     */
    public static void playSound(String path, MediaPlayer.OnCompletionListener completionListener) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        mPlayer.setOnCompletionListener(completionListener);
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                mPlayer.reset();
                return false;
            }
        });
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPlayer.start();// 开始播放
            }
        });
        try {
            mPlayer.setDataSource(path);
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
        isPause = false;
    }

    public static void release() {
        // Listeners stay attached to the released object. mListener is cleared, so callers must
        // set it again after each release.
        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();//取消了音乐播放
            playState = -1;
            mPlayer = null;
            mListener = null;
        }
    }

    public static void resume() {
        // Restarts only a player in PAUSESTATE.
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

    public static void setLooping() {
        if (mPlayer != null) {
            mPlayer.setLooping(true);
        }
    }

    public static void setSeekto(int i) {
        if (mPlayer != null) {
            // Position in milliseconds.
            mPlayer.seekTo(i);
        }
    }

    public static void setSpeed(float speed) {
        if (mPlayer != null) {
            try {
                // Speed is applied only on API 23 and above; otherwise the call has no effect. An
                // IllegalStateException is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PlaybackParams playbackParams = mPlayer.getPlaybackParams();
                        playbackParams.setSpeed(speed);
                        mPlayer.setPlaybackParams(playbackParams);
                }
            } catch (IllegalStateException e) {
            }
        }
    }

    public static void setVolume(int flag) {
        if (mPlayer != null) {
            try {
                // 1 means full volume, and any other value mutes both channels.
                if (flag == 1) {
                    mPlayer.setVolume(1, 1);
                } else {
                    mPlayer.setVolume(0, 0);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has a single abstract method, so a lambda can implement it. Only playMusic's prepared
     * callback calls it.
     */
    public interface PlayListener {
        void onPrepared(MediaPlayer mp);
    }

    public static PlayListener mListener;

    /**
     * After stop, the player has to be prepared again through one of the play methods.
     */
    public static void stop() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            playState = STOPSTATE;
            isPause = true;
        }
    }

    /**
     * Returns milliseconds, whereas the duration field holds seconds.
     */
    public static int getDuration() {
        if(mPlayer!=null){
            return mPlayer.getDuration();
        }
        return 0;
    }
}
