/*
 * Receives download progress and outcome callbacks. Implementers must supply progress and failure
 * handling. Both success overloads default to DownloadListenerDefaults, passing this listener
 * along, so overriding them is optional.
 */
package com.evrilix.htsoundpaint.service.download;

import com.evrilix.htsoundpaint.model.bean.Audio;

/**
 * 功能：下载结果回调
 */
public interface DownloadListener {
    void onDownloading(int progress);

    default void onDownloadSuccess() {
        DownloadListenerDefaults.onDownloadSuccess(this);
    }

    default void onDownloadSuccess(String currentVersion, Audio audio) {
        DownloadListenerDefaults.onDownloadSuccess(this, currentVersion, audio);
    }

    void onDownloadFailed(String apkPath);
}
