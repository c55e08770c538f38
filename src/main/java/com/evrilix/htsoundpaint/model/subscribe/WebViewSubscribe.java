/*
 * Wraps the payment, mall-browse and user-info endpoints as RxJava Observables from one lazily
 * created shared instance. The Alipay and WeChat methods mirror each other: aliOrderTrade and
 * wxOrderTrade take identical arguments and differ only in endpoint and result type, as do
 * aliOrderQuery and wxOrderQuery. Each method forwards its arguments unchanged to ApiUtil's API
 * service and applies the inherited compose() transformer.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.AlipayPayOrder;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.bean.WeixinPayOrder;

import io.reactivex.Observable;

public class WebViewSubscribe extends BaseSubscribe {

    public static class SingletonHolder {
        public static WebViewSubscribe instance = new WebViewSubscribe();

        private SingletonHolder() {}
    }

    public static WebViewSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns the raw HttpResult, so the query result carries no typed body here.
     */
    public Observable<HttpResult> aliOrderQuery(String authType) {
        return ApiUtil.getInstance().getApiService().aliOrderQuery(authType).compose(compose());
    }

    /**
     * couponId is the only boxed argument, so callers can pass null for it; the others are
     * primitives or Strings.
     */
    public Observable<HttpResult<AlipayPayOrder>> aliOrderTrade(int type, int goodsId, int buyNum,
            String channelId, int channel, String projectId, int ageGroup, Integer couponId) {
        return ApiUtil.getInstance().getApiService().aliOrderTrade(type, goodsId, buyNum,
                channelId, channel, projectId, ageGroup, couponId).compose(compose());
    }

    public Observable<HttpResult> browseMallCallback() {
        return ApiUtil.getInstance().getApiService().browseMallCallback().compose(compose());
    }

    public Observable<HttpResult<UserInfo>> getUserInfo() {
        return ApiUtil.getInstance().getApiService().getUserInfo().compose(compose());
    }

    public Observable<HttpResult> wxOrderQuery(String authType) {
        return ApiUtil.getInstance().getApiService().wxOrderQuery(authType).compose(compose());
    }

    public Observable<HttpResult<WeixinPayOrder>> wxOrderTrade(int type, int goodsId, int buyNum,
            String channelId, int channel, String projectId, int ageGroup, Integer couponId) {
        return ApiUtil.getInstance().getApiService().wxOrderTrade(type, goodsId, buyNum,
                channelId, channel, projectId, ageGroup, couponId).compose(compose());
    }

}
