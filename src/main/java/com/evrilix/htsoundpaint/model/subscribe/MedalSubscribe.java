/*
 * Wraps the badge endpoints (gaining a badge, its share info and the user's badge list) as RxJava
 * Observables from a lazily created shared instance. Each call goes through ApiUtil's API service
 * and the inherited compose() transformer.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.BadgeShareInfo;
import com.evrilix.htsoundpaint.model.bean.Medal;

import java.util.List;

import io.reactivex.Observable;

public class MedalSubscribe extends BaseSubscribe {

    public static class SingletonHolder {
        public static MedalSubscribe instance = new MedalSubscribe();

        private SingletonHolder() {}
    }

    public static MedalSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    public Observable<HttpResult<List<Medal>>> gainBadge(int badgeId) {
        return ApiUtil.getInstance().getApiService().gainBadge(badgeId)
                .compose(compose());
    }

    /**
     * Both badgeId and now are forwarded to the endpoint as plain ints, unchanged.
     */
    public Observable<HttpResult<BadgeShareInfo>> getBadgeShareInfo(int badgeId, int now) {
        return ApiUtil.getInstance().getApiService().getBadgeShareInfo(badgeId, now)
                .compose(compose());
    }

    public Observable<HttpResult<List<Medal>>> myBadge(int authType) {
        return ApiUtil.getInstance().getApiService().myBadge(authType)
                .compose(compose());
    }

}
