/*
 * Sends search and favourite-toggle requests for a search result screen and passes each reply to
 * the attached SearchResultView. Both methods read the current child id from MMKV storage at call
 * time. Each subscribes through a BaseObserver that is given the shared disposables. On success or
 * failure it checks that a view is still attached before handing the callback to the view's
 * safeExecute.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.SearchRes;
import com.evrilix.htsoundpaint.model.subscribe.AlbumSubscribe;
import com.evrilix.htsoundpaint.model.subscribe.SearchSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.SearchResultView;

public class SearchResultPresenter extends BasePresenter<SearchResultView> {

    /**
     * Toggles the favourite state of item id of type itemTypeId. The data and the three position
     * values are not sent; they are handed back unchanged on success so the view can update the
     * row that was tapped.
     */
    public void operFavorites(int id, int itemTypeId, int isCollect, Object data, int parentPos, int pos, int parentType) {
        int childId = MMKVUtils.getInstance().getChildId();
        AlbumSubscribe.newInstance().operFavorites(childId, id, itemTypeId, isCollect)
                      .subscribe(new BaseObserver<HttpResult>(disposables) {
                          @Override
                          public void onSuccess(HttpResult httpResult) {
                              // A null view means the screen detached while the request was in
                              // flight, so the result is dropped without any callback.
                              if (getMvpView() == null) return;
                              getMvpView().safeExecute(view -> view.operFavoritesSuccess(data, parentPos, pos, parentType));
                          }

                          @Override
                          public void onFailure(int code, String msg) {
                              if (getMvpView() == null) return;
                              getMvpView().safeExecute(view -> view.fail(code, msg));
                          }
                      });
    }

    /**
     * Only the reply's data payload reaches the view on success. pageIndex, keyword and searchType
     * go into the request as given.
     */
    public void searchRes(int pageIndex, String keyword, int searchType) {
        int childId = MMKVUtils.getInstance().getChildId();
        SearchSubscribe.newInstance().searchRes(childId, pageIndex, keyword, searchType)
                       .subscribe(new BaseObserver<HttpResult<SearchRes>>(disposables) {
                           @Override
                           public void onSuccess(HttpResult<SearchRes> searchResHttpRes) {
                               if (getMvpView() == null) return;
                               getMvpView().safeExecute(view -> view.searchResSuccess(searchResHttpRes.data));
                           }

                           @Override
                           public void onFailure(int code, String msg) {
                               if (getMvpView() == null) return;
                               getMvpView().safeExecute(view -> view.fail(code, msg));
                           }
                       });
    }
}
