/*
 * Static helpers supply the default behaviour for a download listener's two completion callbacks.
 * Each one only writes an error-level log entry tagged with the listener's simple class name.
 */
package com.evrilix.htsoundpaint.service.download;

import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.util.LogUtil;

/**
 * DownloadListener 两个完成回调的默认处理
 */
public final class DownloadListenerDefaults {

    /**
     * 不带文件信息的完成回调：监听者只处理带音频的完成，这里只记录日志
     */
    public static void onDownloadSuccess(DownloadListener listener) {
        LogUtil.e("DownloadListener", listener.getClass().getSimpleName() + ": download finished");
    }

    /**
     * 带文件路径和音频的完成回调：下载方随后还会调用不带参数的完成回调，这里只记录日志
     */
    public static void onDownloadSuccess(DownloadListener listener, String path, Audio audio) {
        // The audio argument is not logged. Only the path follows the class name.
        LogUtil.e("DownloadListener", listener.getClass().getSimpleName() + ": " + path);
    }
}
