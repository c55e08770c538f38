/*
 * An InvocationHandler that forwards each call to the wrapped object and, when the call returns an
 * RxJava Observable, passes its errors through RetrofitHttpException.handleException so
 * subscribers receive the converted error; any other result passes through unchanged.
 */
package com.evrilix.htsoundpaint.network;

import com.evrilix.htsoundpaint.retrofit.RetrofitHttpException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import io.reactivex.Observable;

/**
 * 接口代理：把请求失败统一转换成 ResponseError 交给订阅者
 */
public class ResponseErrorProxy implements InvocationHandler {

    private final Object mProxyObject;
    private final RestApiClient mRestApiClient;

    public ResponseErrorProxy(Object proxyObject, RestApiClient restApiClient) {
        mProxyObject = proxyObject;
        mRestApiClient = restApiClient;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result;
        try {
            result = method.invoke(mProxyObject, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception instead of the reflection wrapper, so callers
            // see what the method itself threw.
            throw e.getCause();
        }
        if (result instanceof Observable) {
            // onErrorResumeNext swaps the failure for a new error built from the converted
            // throwable.
            return ((Observable<?>) result).onErrorResumeNext(
                    (Throwable throwable) -> Observable.error(RetrofitHttpException.handleException(throwable)));
        }
        return result;
    }
}
