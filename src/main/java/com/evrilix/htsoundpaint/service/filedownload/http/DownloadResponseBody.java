/*
 * Wraps an OkHttp ResponseBody so that every read of its body reports the running byte count, the
 * body's content length and whether the end was reached to a DownloadProgressListener. Length and
 * media type come straight from the wrapped body. source() builds the counting, buffered source
 * once and returns that same source on later calls, so the count covers every byte read through
 * it.
 */
package com.evrilix.htsoundpaint.service.filedownload.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class DownloadResponseBody extends ResponseBody {
    private DownloadProgressListener listener;
    private BufferedSource bufferedSource;
    private ResponseBody responseBody;

    public DownloadResponseBody(ResponseBody responseBody, DownloadProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        // The count is reported after each read, so the final read returning -1 reports the
        // unchanged total with done set. With a null listener the bytes pass through unreported.
        return new ForwardingSource(source) {
            public long totalBytesRead = 0L;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (listener != null)
                    listener.progress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
