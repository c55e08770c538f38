/*
 * Provides album queries through a shared singleton: album detail, favorites operations, and album
 * and video share info. Each method forwards to the matching ApiUtil service method and applies
 * compose() for io subscription and main-thread delivery.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.EBookShare;

import io.reactivex.Observable;

/**
 * 作品集订阅类
 *
 */
public class AlbumSubscribe extends BaseSubscribe {

    //==============Instance================
    public static class SingletonHolder {
        public static AlbumSubscribe instance = new AlbumSubscribe();

        private SingletonHolder() {}
    }

    public static AlbumSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    public Observable<HttpResult> operFavorites(int id, int userId, int state, int operateCode) {
        return ApiUtil.getInstance().getApiService().operFavorites(id, userId, state, operateCode).compose(compose());
    }


    /**
     * answerStatus is a boxed Integer, unlike the other int arguments, so callers may pass null
     * and it is forwarded as such.
     */
    public Observable<HttpResult<AlbumInfo>> getAlbumInfo(int id, int pageNo, int pageSize, int openScene, Integer answerStatus) {
        return ApiUtil.getInstance().getApiService().getAlbumInfo(id, pageNo, pageSize, openScene, answerStatus).compose(compose());
    }

    public Observable<HttpResult<EBookShare>> getAlbumShareInfo(int albumId, int userId) {
        return ApiUtil.getInstance().getApiService().getAlbumShareInfo(albumId, userId).compose(compose());
    }

    /**
     * Takes a packageId rather than an album id, but returns the same EBookShare type as
     * getAlbumShareInfo.
     */
    public Observable<HttpResult<EBookShare>> getVideoShareInfo(int packageId, int userId) {
        return ApiUtil.getInstance().getApiService().getVideoShareInfo(packageId, userId).compose(compose());
    }
}
