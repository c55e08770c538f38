/*
 * Fetches the 国学 category tree and resource lists through GuoxueSubscribe and hands each outcome
 * to the attached GuoxueMvpView. Both methods subscribe a BaseObserver built with the shared
 * disposables container. On success it forwards result.data to the matching view callback, and on
 * failure it forwards the code and message to fail. Every callback first checks getMvpView() and
 * drops the result when no view is attached, so a response that arrives after the view detaches
 * touches nothing.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.model.subscribe.GuoxueSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.GuoxueMvpView;

import java.util.List;

public class GuoxuePresenter extends BasePresenter<GuoxueMvpView> {
    /**
     * 查询国学首页分类
     */
    public void queryCateTree(int parentId) {
        GuoxueSubscribe.newInstance().queryCateTree(parentId)
                .subscribe(new BaseObserver<HttpResult<List<CateTree>>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<List<CateTree>> result) {
                        if (null == getMvpView()) {
                            return;
                        }
                        // result.data is passed on as is, with no null or empty check here, so an
                        // empty list reaches the view unchanged.
                        getMvpView().safeExecute(view -> view.queryCateTreeSuccess(result.data));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }
                });
    }

    /**
     * 搜索国学资源列表
     */
    public void queryCateRes(int parentId, int typeId, int sort, List<List<Integer>> labelIdList) {
        // The child id is read from MMKV storage when the call starts rather than taken as a
        // parameter, so the search uses whichever child is stored at that moment.
        int childId = MMKVUtils.getInstance().getChildId();
        GuoxueSubscribe.newInstance().queryCateRes(parentId, typeId, childId, sort, labelIdList)
                .subscribe(new BaseObserver<HttpResult<List<AlbumInfo>>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<List<AlbumInfo>> result) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(view -> view.queryCateResSuccess(result.data));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }
                });
    }


}
