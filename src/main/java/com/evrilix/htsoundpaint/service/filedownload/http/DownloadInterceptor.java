/*
 * An OkHttp interceptor that passes each request through unchanged and wraps the response body in
 * DownloadResponseBody, so reading the body reports progress to the listener.
 */
package com.evrilix.htsoundpaint.service.filedownload.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadInterceptor implements Interceptor {

    /**
     * Shared by every response that goes through this interceptor.
     */
    private DownloadProgressListener listener;

    public DownloadInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // wrap the body so that reading it reports progress
        return response.newBuilder().body(new DownloadResponseBody(response.body(), listener)).build();
    }
}
