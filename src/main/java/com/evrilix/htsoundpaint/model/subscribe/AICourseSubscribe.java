/*
 * Exposes the AI-course queries through one shared object. Each method looks up the API service
 * through ApiUtil at call time, calls the matching endpoint with its argument, and applies
 * compose() from BaseSubscribe for threading. newInstance always returns the instance held by
 * SingletonHolder, which the JVM creates once on first access.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.module.home.model.ProductsForCateVO;

import java.util.List;

import io.reactivex.Observable;

/**
 * 人工智能课程订阅类
 *
 */
public class AICourseSubscribe extends BaseSubscribe {

    //==============Instance================
    public static class SingletonHolder {
        public static AICourseSubscribe instance = new AICourseSubscribe();

        private SingletonHolder() {}
    }

    public static AICourseSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Every call goes through compose(), so the work is subscribed on Schedulers.io() and results arrive
     * on the main thread.
     */
    public Observable<HttpResult<List<ProductsForCateVO>>> queryAiProductsByCate(int querySub) {
        return ApiUtil.getInstance().getApiService().queryAiProductsByCate(querySub).compose(compose());
    }

    /**
     * productType is forwarded unchanged; no range is checked here.
     */
    public Observable<HttpResult<List<CateTree>>> querySecondCatesByType(int productType) {
        return ApiUtil.getInstance().getApiService().querySecondCatesByType(productType).compose(compose());
    }
}
