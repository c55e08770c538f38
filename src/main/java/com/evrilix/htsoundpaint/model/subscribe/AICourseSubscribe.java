package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.module.home.model.ProductsForCateVO;

import java.util.List;

import yf.l_2;

/**
 * 人工智能课程订阅类
 *
 */
public class AICourseSubscribe extends BaseSubscribe {

    //==============Instance================
    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized. JVM class initialization runs this
         * once, even under concurrent first calls.
         */
        public static AICourseSubscribe instance = new AICourseSubscribe();

        private SingletonHolder() {}
    }

    public static AICourseSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Every call goes through compose(), so the work is subscribed on a_2.b() and results arrive
     * on the main thread.
     */
    public l_2<HttpResult<List<ProductsForCateVO>>> queryAiProductsByCate(int querySub) {
        return ApiUtil.getInstance().getApiService().queryAiProductsByCate(querySub).compose(compose());
    }

    public l_2<HttpResult<List<CateTree>>> querySecondCatesByType(int productType) {
        return ApiUtil.getInstance().getApiService().querySecondCatesByType(productType).compose(compose());
    }
}
