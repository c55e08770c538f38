/*
 * Wraps the hot-topic, ranking and keyword-search endpoints as RxJava Observables from a lazily
 * created shared instance, each passing through ApiUtil's API service and the inherited compose()
 * transformer.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.SearchRes;
import com.evrilix.htsoundpaint.model.bean.Theme;
import com.evrilix.htsoundpaint.module.search.model.Rank;

import java.util.List;

import io.reactivex.Observable;

public class SearchSubscribe extends BaseSubscribe {

    public static class SingletonHolder {
        public static SearchSubscribe instance = new SearchSubscribe();

        private SingletonHolder() {}
    }

    public static SearchSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    public Observable<HttpResult<List<Theme>>> queryHotTopics(int authType) {
        return ApiUtil.getInstance().getApiService().queryHotTopics(authType)
                .compose(compose());
    }

    public Observable<HttpResult<Rank>> queryRankList() {
        return ApiUtil.getInstance().getApiService().queryRankList().compose(compose());
    }

    /**
     * Paging is left to the caller: pageNum, pageSize, keyword and searchType reach the endpoint
     * unchanged, so a next page means calling again with a higher pageNum.
     */
    public Observable<HttpResult<SearchRes>> searchRes(int pageNum, int pageSize, String keyword,
            int searchType) {
        return ApiUtil.getInstance().getApiService().searchRes(pageNum, pageSize, keyword,
                searchType).compose(compose());
    }

}
