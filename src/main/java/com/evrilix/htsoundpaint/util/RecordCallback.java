package com.evrilix.htsoundpaint.util;

/**
 * 录音回调，在主线程调用
 */
public interface RecordCallback {
    /**
     * 每秒一次，secondsLeft 为倒计时剩余秒数
     */
    void onCountDown(int secondsLeft);

    /**
     * 录音结束，path 为录音文件（失败时为空串），seconds 为录音时长
     */
    void onFinish(String path, int seconds);
}
