/*
 * Callback for bytes read so far, total length and completion.
 */
package com.evrilix.htsoundpaint.service.filedownload.http;

/**
 * 下载进度监听接口
 *
 */
public interface DownloadProgressListener {

    void progress(long readLength, long contentLength, boolean done);
}
