/*
 * Singleton that records microphone audio to an AMR-NB file and runs a once-per-second ticker on
 * the main looper. startRecord configures and starts a MediaRecorder and posts the ticker. Each
 * tick adds a second, reports the remaining countdown, and stops the recording when the maximum
 * duration is reached. stopRecord and the failure path in startRecord report through onFinish,
 * while prepare and release end a recording without calling it. isRecording guards each
 * transition, so a repeated start or stop call is ignored.
 */
package com.evrilix.htsoundpaint.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 录音管理：录成 AMR-NB(.amr) 文件，每秒回调倒计时，到最大时长自动停止
 * 用法：setOutputFolder、setMaxDuration、setCountDownDuration、prepare、setRecordCallback，然后 startRecord / stopRecord，页面销毁时 release
 */
public class AudioRecordManager {

    private static AudioRecordManager instance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private MediaRecorder mRecorder;
    private RecordCallback mCallback;
    private String mOutputFolder;
    private String mOutputPath;
    private int mMaxDuration = 60;       //最大录音时长(秒)
    private int mCountDownDuration = 60; //倒计时起点(秒)
    /**
     * mSeconds resets to this value in prepare and in startRecord, so a new recording can continue
     * an earlier count.
     */
    private int mStartTime = 0;          //已录时长的起点(秒)
    private int mSeconds;                //已录时长(秒)
    private boolean isRecording;

    /**
     * Example with start 0, countdown 60 and max 60: start reports 60, the ticks report 59 down to
     * 0, and the 60th tick stops the recording. With start 10, the first report is 50 and the
     * recording stops after 50 ticks.
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            // A tick that fires after stop or release sees isRecording false and ends without
            // rescheduling.
            if (!isRecording) {
                return;
            }
            mSeconds++;
            if (mCallback != null) {
                mCallback.onCountDown(Math.max(0, mCountDownDuration - mSeconds));
            }
            if (mSeconds >= mMaxDuration) {
                stopRecord();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private AudioRecordManager(Context context) {
        // Keeps the application context, so the singleton does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager(context);
        }
        return instance;
    }

    public void setOutputFolder(String folder) {
        mOutputFolder = folder;
    }

    public void setMaxDuration(int seconds) {
        mMaxDuration = seconds;
    }

    public void setCountDownDuration(int seconds) {
        mCountDownDuration = seconds;
    }

    public void setStartTime(int seconds) {
        mStartTime = seconds;
    }

    public void setRecordCallback(RecordCallback callback) {
        mCallback = callback;
    }

    /**
     * 准备新的一次录音：结束未完成的录音（不回调），时长从起点开始
     */
    public void prepare() {
        mHandler.removeCallbacks(mTicker);
        releaseRecorder();
        isRecording = false;
        mSeconds = mStartTime;
    }

    public void startRecord() {
        if (isRecording) {
            return;
        }
        // Without an output folder the file goes to the cache dir; each recording gets a new name
        // from the millisecond time.
        String folder = mOutputFolder != null ? mOutputFolder : mContext.getCacheDir().getAbsolutePath() + File.separator;
        new File(folder).mkdirs();
        mOutputPath = new File(folder, System.currentTimeMillis() + ".amr").getAbsolutePath();
        mSeconds = mStartTime;
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, then format, encoder and parameters, then
            // the output file, then prepare and start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setAudioSamplingRate(8000);
            mRecorder.setAudioEncodingBitRate(12200);
            mRecorder.setOutputFile(mOutputPath);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // On failure the recorder is released, the partial file is deleted, and onFinish
            // receives an empty path with 0 seconds.
            LogUtil.e("AudioRecordManager", "startRecord: " + e);
            releaseRecorder();
            new File(mOutputPath).delete();
            if (mCallback != null) {
                mCallback.onFinish("", 0);
            }
            return;
        }
        // Set only after a successful start, so a failed start leaves the manager ready for
        // another startRecord.
        isRecording = true;
        if (mCallback != null) {
            mCallback.onCountDown(Math.max(0, mCountDownDuration - mSeconds));
        }
        mHandler.postDelayed(mTicker, 1000);
    }

    /**
     * 结束录音并回调 onFinish；没有在录音时不做任何事
     */
    public void stopRecord() {
        if (!isRecording) {
            return;
        }
        // Cleared and the ticker removed before stopping, so a pending tick cannot call stopRecord
        // a second time.
        isRecording = false;
        mHandler.removeCallbacks(mTicker);
        String path = mOutputPath;
        try {
            // stop throws RuntimeException when no valid audio was captured; the file is then
            // deleted and onFinish gets "" together with the counted seconds.
            mRecorder.stop();
        } catch (RuntimeException e) {
            //录音时间太短，文件无效
            new File(path).delete();
            path = "";
        }
        releaseRecorder();
        if (mCallback != null) {
            mCallback.onFinish(path, mSeconds);
        }
    }

    /**
     * 页面销毁时调用：停止录音（不回调）并释放资源
     */
    public void release() {
        mHandler.removeCallbacks(mTicker);
        if (isRecording) {
            isRecording = false;
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                new File(mOutputPath).delete();
            }
        }
        releaseRecorder();
        // The callback is cleared so nothing is reported after the page is gone; setRecordCallback
        // must be called again before the manager is reused.
        mCallback = null;
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
