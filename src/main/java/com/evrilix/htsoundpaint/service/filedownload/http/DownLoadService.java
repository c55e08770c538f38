/*
 * Declares a Retrofit endpoint that streams a GET response body from an absolute URL, sending a
 * caller-supplied Range header, and returns it as an RxJava Observable.
 */
package com.evrilix.htsoundpaint.service.filedownload.http;

import rx.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadService {
    @Streaming
    @GET
    @Headers("Cache-Control: public, max-age=0")
    Observable<ResponseBody> download(@Header("RANGE") String range, @Url String url);
}
