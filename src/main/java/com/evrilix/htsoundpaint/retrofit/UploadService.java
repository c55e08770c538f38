/*
 * Declares a Retrofit GET for any absolute file URL, streaming the response body instead of
 * buffering it.
 */
package com.evrilix.htsoundpaint.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UploadService {

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String fileUrl);
}
