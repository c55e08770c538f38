/*
 * Wraps album requests for the current child, whose id each method reads from MMKV storage. The
 * requests cover album details with paging, adding or removing a favorite, and share info for an
 * album or a video. Each call subscribes a BaseObserver given the presenter's disposables. The
 * outcome becomes one view callback: a success method, or fail with the error code and message.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.subscribe.AlbumSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.AlbumMvpView;

public class AlbumPresenter extends BasePresenter<AlbumMvpView> {

    public void getAlbumInfo(int bookId, int pageNo, Integer readStatus) {
        // Page size is 10000 items, so an album with up to that many entries comes back in one
        // page. readStatus is an Integer and so can be passed as null.
        int pageSize = 10000;
        int childId = MMKVUtils.getInstance().getChildId();
        AlbumSubscribe.newInstance().getAlbumInfo(bookId, childId, pageNo, pageSize, readStatus).subscribe(new BaseObserver<HttpResult<AlbumInfo>>(disposables) {
            @Override
            public void onSuccess(HttpResult<AlbumInfo> httpResult) {
                // Only the data payload of the HttpResult is handed to the view.
                getMvpView().safeExecute(albumMvpView -> albumMvpView.getAlbumSuccess(httpResult.data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getMvpView().safeExecute(albumMvpView -> albumMvpView.fail(errorCode,errorMsg));
            }
        });
    }

    /**
     * isFavorites is passed through unchanged along with the resource id and type. Success carries
     * no payload, only a call to operFavoritesSuccess.
     */
    public void operFavorites(int resourceId, int resourceType, int isFavorites) {
        int childId = MMKVUtils.getInstance().getChildId();
        AlbumSubscribe.newInstance()
                .operFavorites(childId, resourceId, resourceType, isFavorites)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        // Skips delivery when the view has been detached before the response
                        // arrives.
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(albumMvpView -> albumMvpView.operFavoritesSuccess());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(albumMvpView -> albumMvpView.fail(errorCode, errorMsg));
                    }
                });
    }

    /**
     * Share data for an album, delivered as an EBookShare through AlbumShareSuccess.
     */
    public void getAlbumShareInfo(int bookId) {
        int childId = MMKVUtils.getInstance().getChildId();
        AlbumSubscribe.newInstance().getAlbumShareInfo(bookId, childId).subscribe(new BaseObserver<HttpResult<EBookShare>>(disposables) {
            @Override
            public void onSuccess(HttpResult<EBookShare> httpResult) {
                if (getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(albumMvpView -> albumMvpView.AlbumShareSuccess(httpResult.data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(albumMvpView -> albumMvpView.fail(errorCode, errorMsg));
            }
        });
    }
    /**
     * Same flow as getAlbumShareInfo but against the video share request. The result reaches the
     * view through the same AlbumShareSuccess callback, so the view cannot tell the two apart by
     * callback alone.
     */
    public void getVideoShareInfo(int bookId) {
        int childId = MMKVUtils.getInstance().getChildId();
        AlbumSubscribe.newInstance().getVideoShareInfo(bookId, childId).subscribe(new BaseObserver<HttpResult<EBookShare>>(disposables) {
            @Override
            public void onSuccess(HttpResult<EBookShare> httpResult) {
                if (getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(albumMvpView -> albumMvpView.AlbumShareSuccess(httpResult.data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(albumMvpView -> albumMvpView.fail(errorCode, errorMsg));
            }
        });
    }
}
