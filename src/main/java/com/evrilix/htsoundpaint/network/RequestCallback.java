/*
 * Turns an RxJava Subscriber into two callbacks. Results that succeed reach onResponse. Every
 * failure reaches onFailure as a ResponseError, whether it is a thrown error or a result whose
 * code is not 200. Subclasses override only those two hooks, since onNext and onError are final.
 */
package com.evrilix.htsoundpaint.network;

import com.evrilix.htsoundpaint.model.bean.ResponseError;
import com.evrilix.htsoundpaint.retrofit.RetrofitHttpException;

import rx.Subscriber;

/**
 * Request Callback
 */
@SuppressWarnings("all")
public abstract class RequestCallback<T> extends Subscriber<T> {
    private static final String TAG = "RequestCallback";

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Final so subclasses handle outcomes only through onResponse and onFailure. A
     * ResponseError is passed on as is; any other throwable is mapped by RetrofitHttpException.
     */
    @Override
    public final void onError(Throwable e) {
        if (e instanceof ResponseError) {
            onFailure((ResponseError) e);
        } else {
            onFailure(RetrofitHttpException.handleException(e));
        }
    }

    @Override
    public final void onNext(T res) {
        // Only ResResult bodies carry a status code; a result of any other type counts as success.
        // For example, code 401 with message "x" becomes onFailure(new ResponseError(401, "x")).
        if (res instanceof ResResult) {
            int code = ((ResResult) res).getCode();
            if (code == 200) {
                onResponse(res);
            } else {
                String message = ((ResResult) res).getMessage();
                onFailure(new ResponseError(code, message));
            }
        } else {
            onResponse(res);
        }
    }

    public void onResponse(T apiResult) {
    }

    public void onFailure(ResponseError error) {
    }

}
