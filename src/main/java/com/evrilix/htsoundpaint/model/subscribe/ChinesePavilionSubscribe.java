/*
 * Gives callers one shared object whose getNavInfo method asks the API service for the nav info
 * and returns it as an Observable, after BaseSubscribe's shared transformer is applied.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.ChinesePavilion;

import io.reactivex.Observable;

/**
 * 国学馆Subscribe
 */
public class ChinesePavilionSubscribe extends BaseSubscribe {

    public static ChinesePavilionSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static ChinesePavilionSubscribe instance = new ChinesePavilionSubscribe();

        private SingletonHolder() {
        }
    }

    public Observable<HttpResult<ChinesePavilion>> getNavInfo() {
        // The API service call gets null as its only argument. Nothing here subscribes, so the
        // caller must subscribe to the returned Observable to get the HttpResult.
        return ApiUtil.getInstance().getApiService().getNavInfo(null)
                .compose(BaseSubscribe.<HttpResult<ChinesePavilion>>compose());
    }
}
