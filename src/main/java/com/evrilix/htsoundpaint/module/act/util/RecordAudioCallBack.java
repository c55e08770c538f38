/*
 * Callbacks receiving a recording's error message or its result string.
 */
package com.evrilix.htsoundpaint.module.act.util;

/**
 * 录音回调接口
 */
public interface RecordAudioCallBack {
    void onRecordAudioErr(String err);
    void onRecordComplete(String results);
}
