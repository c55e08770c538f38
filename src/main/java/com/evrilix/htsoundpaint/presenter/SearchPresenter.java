/*
 * Runs search-screen requests through SearchSubscribe (hot topics, rankings and keyword search)
 * and forwards each result or error to the attached SearchMvpView. Each callback does nothing when
 * no view is attached. Otherwise it casts the view to the sub-interface its request needs, so the
 * view must implement TopicsMvpView, RankView or SearchView to match the call. Observers join the
 * shared disposables.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.SearchRes;
import com.evrilix.htsoundpaint.model.bean.Theme;
import com.evrilix.htsoundpaint.model.subscribe.SearchSubscribe;
import com.evrilix.htsoundpaint.module.search.model.Rank;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.SearchMvpView;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchMvpView> {

    public void operFavorites(int resourceId, int resourceType, int status){
        int childId = MMKVUtils.getInstance().getChildId();
        // The attached view must implement CollectView for this cast to succeed. There is no null
        // check on the view here.
        getMvpView().safeExecute(view ->{
            SearchMvpView.CollectView dataView = (SearchMvpView.CollectView) view;
            dataView.operFavoritesSuccess();
        });

    }

    /**
     * 获取热搜
     */
    public void queryHotTopics(int limit){
        // limit is passed to the hot-topic query unchanged.
        SearchSubscribe.newInstance().queryHotTopics(limit).subscribe(new BaseObserver<HttpResult<List<Theme>>>(disposables) {
            @Override
            public void onFailure(int statusCode, String message) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->{
                    // The failure path also casts to TopicsMvpView before calling fail. A view
                    // that implements only another sub-interface therefore throws here too.
                    SearchMvpView.TopicsMvpView dataView = (SearchMvpView.TopicsMvpView) view;
                    dataView.fail(statusCode,message);
                });
            }

            @Override
            public void onSuccess(HttpResult<List<Theme>> result) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->{
                    SearchMvpView.TopicsMvpView dataView = (SearchMvpView.TopicsMvpView) view;
                    dataView.queryHotTopicsSuccess(result.data);
                });
            }
        });
    }

    /**
     * 获取到榜单
     */
    public void queryRankList() {
        // The ranking query takes no child or user id, so every caller sends the same request.
        SearchSubscribe.newInstance().queryRankList().subscribe(new BaseObserver<HttpResult<Rank>>(disposables) {
            @Override
            public void onFailure(int statusCode, String message) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->{
                    SearchMvpView.RankView dataView = (SearchMvpView.RankView) view;
                    dataView.fail(statusCode,message);
                });
            }

            @Override
            public void onSuccess(HttpResult<Rank> result) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->{
                    SearchMvpView.RankView dataView = (SearchMvpView.RankView) view;
                    dataView.getRank(result.data);
                });
            }
        });
    }

    public void searchRes(int type, String keyword,int pageNum){
        int childId = MMKVUtils.getInstance().getChildId();
        // The search is scoped to the stored child id. type, keyword and pageNum are passed
        // through without checks, so the first page is whatever number the caller uses.
        SearchSubscribe.newInstance().searchRes(childId,type,keyword,pageNum).subscribe(new BaseObserver<HttpResult<SearchRes>>(disposables) {
            @Override
            public void onFailure(int statusCode, String message) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->{
                    SearchMvpView.SearchView dataView = (SearchMvpView.SearchView) view;
                    dataView.fail(statusCode,message);
                });
            }

            @Override
            public void onSuccess(HttpResult<SearchRes> result) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->{
                    SearchMvpView.SearchView dataView = (SearchMvpView.SearchView) view;
                    // The SearchRes in result.data goes to the view as returned, with no filtering
                    // or merging across pages.
                    dataView.searchResSuccess(result.data);
                });
            }
        });
    }

}
