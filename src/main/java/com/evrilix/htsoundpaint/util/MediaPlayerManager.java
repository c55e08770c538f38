/*
 * Plays app audio through one static, shared Android MediaPlayer, with public static fields that
 * any caller can read for playback state. Each playMusic, playMusicAssets, playMusicPrepare or
 * playSound call either creates the player or resets the existing one, installs listeners, sets a
 * data source and prepares it. The async variants then start playback or notify mListener once
 * prepared. playState, isPause, duration and mListener are shared by all callers, and release()
 * frees the native player so that the next play call builds a new one. The control and query
 * methods check for a player first, while start() instead falls back to playMusic when starting
 * fails.
 */
package com.evrilix.htsoundpaint.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import com.evrilix.htsoundpaint.api.AppContext;

import java.io.IOException;

public class MediaPlayerManager {
    private static final String TAG = "MediaPlayerManager";
    private static MediaPlayer mPlayer;
    /**
     * Starts at -1 and returns to -1 after release(). The methods here set it to PLAYING,
     * PAUSESTATE or STOPSTATE, and playMusicAssets' error handler also sets it to -1.
     */
    public static int playState = -1;
    /**
     * Set true by pause() and stop(), and false once a playback is prepared or started, or by
     * resume().
     */
    public static boolean isPause = false;
    public static int PLAYING = 1;//正在播放
    public static int RESUMESTATE = 2;//暂停后恢复播放
    public static int PAUSESTATE = 3;//暂停
    public static int STOPSTATE = 4;//停止
    
    /**
     * Whole seconds, set in the prepared callbacks by integer division of the player's
     * milliseconds, so 125400 ms becomes 125. playMusic resets it to 0 when its source cannot be
     * set.
     */
    public static int duration;

    /**
     * Returns milliseconds, or -1 both when there is no player and when the player's state makes
     * the query throw.
     */
    public static int getCurrentPosition() {
        if (mPlayer != null) {
            try {
                return mPlayer.getCurrentPosition();
            } catch (IllegalStateException e) {
                return -1;
            }
        }
        return -1;
    }
    
    /**
     * 获取媒体/音频文件的总长度
     *
     * @param path 文件路径
     * @return 媒体/音频文件长度 （单位: 毫秒）
     * @access public
     */
    public static long getDuration(String path) {
        // Reads the length from file metadata with its own retriever and never touches the shared
        // player.
        long duration = 0;//单位：毫秒
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (path != null) {
                mmr.setDataSource(path);
            }
            // Any exception leaves the result at 0, including a file without a duration entry,
            // where parseLong receives null.
            duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception ex) {
            new StringBuilder().append("getDuration: ").append(ex.getMessage());
        } finally {
            try {
                // Runs in finally so that the retriever is released on both the success path and
                // the failure path.
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * playState is set to PLAYING before the query, unless it is PAUSESTATE. It becomes STOPSTATE
     * only when there is no player or the query throws.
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
        // Acts only while audio is actually playing, so calling it on a paused or stopped player
        // changes no state.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            playState = PAUSESTATE;
            isPause = true;
        }
    }

    /**
     * Toggles between paused and playing. Unlike pause() and resume(), it leaves isPause
     * unchanged.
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
     * Returns before playback begins, because preparation is asynchronous. params is optional: if
     * params[0] is 1 the player is unmuted, any other first value mutes it, and later values are
     * ignored.
     */
    public static void playMusic(final String path, MediaPlayer.OnCompletionListener completionListener, final int... params) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            // reset() returns an existing player to the Idle state so that setDataSource is
            // allowed again, and it drops the previous source.
            mPlayer.reset();
        }
        mPlayer.setOnCompletionListener(completionListener);
        // On an error the player is released, so mPlayer becomes null and mListener is cleared.
        // Returning true tells MediaPlayer the error was handled, so the completion listener is
        // not called.
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                LogUtil.e("TAG", "onError: " + i + "=>" + i1 + "=>" + path);
                playState = STOPSTATE;
                release();
                return true;
            }
        });
        try {
            mPlayer.setDataSource(path);
            // Registered before prepareAsync so the callback cannot fire before the listener
            // exists.
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPlayer.start();// 开始播放
                    if (params != null && params.length > 0) {
                        // Volume is applied after start, so it only changes the level of audio
                        // that is already playing.
                        setVolume(params[0]);
                    }
                    playState = PLAYING;
                    duration=mPlayer.getDuration()/1000;
                    isPause = false;
                    // Notified after the state fields are updated, so the listener already sees
                    // PLAYING and the new duration.
                    if (mListener != null) {
                        mListener.onPrepared(mp);
                    }
                }
            });
            mPlayer.prepareAsync();
        } catch (IOException e) {
            playState = STOPSTATE;
            duration = 0;
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays a file from the app's assets. It sets neither playState PLAYING nor duration, and
     * applies no volume. Errors are reported through mListener.onError instead of releasing the
     * player.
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
                LogUtil.e("TAG", "onError: " + i + "=>" + i1 + "=>");
                playState = -1;
                if (mListener != null) {
                    mListener.onError();
                }
                return true;
            }
        });
        try {
            // openFd needs the asset to be stored uncompressed. Any failure to open or bind the
            // asset reaches mListener.onError through the catch blocks below.
            AssetFileDescriptor assetFileDescriptor = AppContext.getContext().getResources().getAssets().openFd(path);
            mPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // The descriptor is closed once setDataSource returns, because the player no longer
            // depends on the caller's copy.
            assetFileDescriptor.close();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPlayer.start();// 开始播放
                    isPause = false;
                }
            });
            mPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onError();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onError();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onError();
            }
        }
    }
    /**
     * Prepares the source without starting it, so the caller must start later, for example with
     * play() or start(). playState is left unchanged, and params is handled as in playMusic.
     */
    public static void playMusicPrepare(final String path, final int... params) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                LogUtil.e("TAG", "onError: " + i + "=>" + i1 + "=>" + path);
                playState = STOPSTATE;
                release();
                return true;
            }
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (params != null && params.length > 0) {
                        setVolume(params[0]);
                    }
                    duration=mPlayer.getDuration()/1000;
                    isPause = false;
                    if (mListener != null) {
                        mListener.onPrepared(mp);
                    }
                }
            });
            mPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    /**
     * Prepares synchronously, so it blocks the calling thread until the file is ready. An
     * IOException is rethrown unchecked, while the other listed exceptions are only printed.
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
                // Resets the player and returns false, so MediaPlayer then calls the completion
                // listener as well.
                mPlayer.reset();
                return false;
            }
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            throw new RuntimeException("读取文件异常：" + e.getMessage());
        }
        mPlayer.start();// 开始播放
        isPause = false;
    }

    /**
     * Listeners are detached before reset and release so that no callback reaches old handlers.
     * mListener is cleared too, so callers must set it again for the next playback.
     */
    public static void release() {
        if (mPlayer != null) {
            mPlayer.setOnCompletionListener(null);
            mPlayer.setOnPreparedListener(null);
            mPlayer.setOnErrorListener(null);
            mListener = null;
            mPlayer.reset();
            mPlayer.release();//取消了音乐播放
            playState = -1;
            mPlayer = null;
        }
    }

    public static void resume() {
        // Works only from PAUSESTATE, which both pause() and the pausing branch of play() set.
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
                // Speed can only be set on API 23 and above; on older devices the call has no
                // effect, and an IllegalStateException is ignored.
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
                // 1 gives full volume on both channels, and any other value mutes them.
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
     * All methods have defaults that pass this listener, and the player on onPrepared, to
     * PlayListenerHelper. playMusic and playMusicPrepare call onPrepared, and playMusicAssets
     * calls onError.
     */
    public interface PlayListener {
        default void onPrepared(MediaPlayer mp) {
            PlayListenerHelper.bindPlayer(this, mp);
        }

        default void onCompletion() {
            PlayListenerHelper.registerListener(this);
        }
        default void onError() {
            PlayListenerHelper.unregisterListener(this);
        }
    }

    /**
     * One shared slot, cleared by release(), including the release that playMusic's error handler
     * triggers.
     */
    public static PlayListener mListener;

    /**
     * Assumes an already prepared player. If start throws, for example NullPointerException after
     * release(), it falls back to playMusic(path, listener), which prepares and starts again
     * without a volume parameter.
     */
    public static void start(String path, MediaPlayer.OnCompletionListener listener) {
        try {
            mPlayer.start();
            playState = PLAYING;
        } catch (Exception e) {
            e.printStackTrace();
            playMusic(path, listener);
        }

    }

    public static void stop() {
        // After stop the player must be prepared again, for example through a playMusic call,
        // before it can start.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            playState = STOPSTATE;
            isPause = true;
        }
    }

    /**
     * Returns milliseconds, unlike the duration field, which holds seconds.
     */
    public static int getDuration() {
        if(mPlayer!=null){
            return mPlayer.getDuration();
        }
        return 0;
    }
}
