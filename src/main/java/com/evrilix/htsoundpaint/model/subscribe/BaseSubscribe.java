package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.android.AndroidSchedulers;

import java.util.LinkedHashMap;

import qh.a_2;

import yf.r_2;

/**
 * 基础订阅类
 *
 */
public class BaseSubscribe {

    /**
     *      线程调度预处理
     * <p>
     *     在 a_2.b() 调度器上订阅，结果在主线程消费
     *
     * @param <T>
     * @return 观察者预处理
     */
    public static <T> r_2<T, T> compose() {
        return upstream -> upstream.subscribeOn(a_2.b()) //定义订阅线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null argument gets a new map. Otherwise the caller's map is changed in place, and existing
     * token and version entries are overwritten.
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
