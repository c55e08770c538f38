/*
 * Supplies the threading transformer that the subscribe classes apply, plus a helper that adds
 * token and version entries to a parameter map.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.LinkedHashMap;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.ObservableTransformer;

/**
 * 基础订阅类
 *
 */
public class BaseSubscribe {

    /**
     *      线程调度预处理
     * <p>
     *     在 Schedulers.io() 调度器上订阅，结果在主线程消费
     *
     * @param <T>
     * @return 观察者预处理
     */
    public static <T> ObservableTransformer<T, T> compose() {
        // observeOn comes after subscribeOn, so any operators a caller chains after compose() also
        // run on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()) //定义订阅线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null map is replaced by a new one. Otherwise the caller's own map is changed in place and
     * returned, with any existing token and version entries overwritten.
     */
    public LinkedHashMap<String, String> appendParam(LinkedHashMap<String, String> params) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }

        params.put("token", "");
        params.put("version", "");
        return params;
    }
}
