/*
 * Maps any Throwable from a request into a ResponseError that holds a numeric code and a message
 * taken from string resources. Host lookup failures, timeouts and connection failures, HTTP error
 * responses and ServerException each get their own branch. For an HTTP error, the response body is
 * parsed as a ResponseError itself, so the server's own code and message pass through.
 */
package com.evrilix.htsoundpaint.retrofit;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.model.bean.ResponseError;
import com.evrilix.htsoundpaint.network.GsonHelper;
import com.evrilix.htsoundpaint.util.StringFetcher;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.HttpException;

public class RetrofitHttpException {


    public static ResponseError handleException(Throwable e) {
        ResponseError modelException;
        new StringBuilder().append("handleException: ").append(e);

        // Code 900 with the no-network text when the host name cannot be resolved.
        if (e instanceof UnknownHostException) {
            modelException = new ResponseError(900, StringFetcher.getString(R.string.toast_error_not_have_network));
        } else if (e instanceof ConnectTimeoutException
                || e instanceof SocketTimeoutException || e instanceof ConnectException) {
            // Connect timeouts, socket timeouts and failed connections all share code 700.
            modelException = new ResponseError(700, StringFetcher.getString(R.string.toast_error_network));
        } else if (e instanceof HttpException) {
            try {
                HttpException httpException = (HttpException) e;
                // Reading the body can throw, for example when errorBody() is null or the stream
                // fails; the catch below then supplies a fallback code.
                String errMsg = httpException.response().errorBody().string();
                modelException = GsonHelper.builderGson().fromJson(errMsg, ResponseError.class);
            } catch (Exception e2) {
                // Code 500 for ServerException, otherwise 800 with the unknown-error text, the
                // same pairs as the outer branches below.
                if (e2 instanceof ServerException) {
                    modelException = new ResponseError(500, StringFetcher.getString(R.string.toast_error_server));
                } else {
                    modelException = new ResponseError(800, StringFetcher.getString(R.string.toast_error_unknown));
                }
            }
        } else if (e instanceof ServerException) {
            modelException = new ResponseError(500, StringFetcher.getString(R.string.toast_error_server));
        } else {
            modelException = new ResponseError(800, StringFetcher.getString(R.string.toast_error_unknown));
        }
        return modelException;
    }

}
