/*
 * Requests category resources for one category, narrowed by catetype and by the ids taken from a
 * category map, and passes the result to GradeMvpView along with the caller's type.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.CateRes;
import com.evrilix.htsoundpaint.model.subscribe.GradeSubscribe;
import com.evrilix.htsoundpaint.view.GradeMvpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GradePresenter extends BasePresenter<GradeMvpView> {
    private Integer[] mThicateids = null;

    /**
     * Ids are collected in the map's value iteration order. type is not sent in the request; it is
     * only echoed to getCateResSuccess.
     */
    public void getCateRes(int cateid, int catetype, Map<Integer, CateRes.Category> categoryMap, int type) {
        List<Integer> ids = new ArrayList<>();
        if (categoryMap != null && categoryMap.size() > 0) {
            for (CateRes.Category category : categoryMap.values()) {
                ids.add(category.getCateid());
            }

        }
        // -1 means no catetype filter
        Integer catetypeArg = catetype == -1 ? null : catetype;
        // An empty or null map sends null instead of an empty list.
        if (ids.size() <= 0) {
            ids = null;
        }
        GradeSubscribe.newInstance().getCateRes(cateid, catetypeArg, ids)
                .subscribe(new BaseObserver<HttpResult<CateRes>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        getMvpView().safeExecute(GradeMvpView::getCateResFail);
                    }

                    @Override
                    public void onSuccess(HttpResult<CateRes> result) {
                        getMvpView().safeExecute(t -> t.getCateResSuccess(result.data, type));
                    }
                });
    }
}
