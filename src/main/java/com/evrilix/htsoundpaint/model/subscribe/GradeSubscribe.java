/*
 * Exposes one shared object with a single call, getCateRes. It passes a grade id, a page number
 * and a list of ids to the API service and returns the result through BaseSubscribe's shared
 * transformer.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.CateRes;

import java.util.List;

import io.reactivex.Observable;

public class GradeSubscribe extends BaseSubscribe {

    public static GradeSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static GradeSubscribe instance = new GradeSubscribe();

        private SingletonHolder() {
        }
    }

    /**
     * currentPage is a boxed Integer, so a null can be passed through to the service.
     */
    public Observable<HttpResult<CateRes>> getCateRes(int gradeId, Integer currentPage, List<Integer> ids) {
        return ApiUtil.getInstance().getApiService().getCateRes(gradeId, currentPage, ids)
                .compose(BaseSubscribe.<HttpResult<CateRes>>compose());
    }
}
