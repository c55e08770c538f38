/*
 * Wraps address, coupon, redeem-code and order endpoints as RxJava Observables served by one
 * lazily created instance held in SingletonHolder. Every method forwards its arguments unchanged
 * to the matching call on ApiUtil's API service and applies the inherited compose() transformer,
 * so response handling lives in BaseSubscribe.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.AddressDTO;
import com.evrilix.htsoundpaint.model.bean.ExchangeCode;
import com.evrilix.htsoundpaint.model.bean.Order;
import com.evrilix.htsoundpaint.module.order.model.CouponTemplateDetail;
import com.evrilix.htsoundpaint.module.order.model.MyCouponBean;
import com.evrilix.htsoundpaint.module.order.model.RedeemCode;

import java.util.List;

import io.reactivex.Observable;

public class OrderSubscribe extends BaseSubscribe {

    public static class SingletonHolder {
        public static OrderSubscribe instance = new OrderSubscribe();

        private SingletonHolder() {}
    }

    public static OrderSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns the raw HttpResult, so callers learn only the outcome of the add, with no address
     * data back.
     */
    public Observable<HttpResult> addAddress(AddressDTO data) {
        return ApiUtil.getInstance().getApiService().addAddress(data).compose(compose());
    }

    public Observable<HttpResult<CouponTemplateDetail>> couponTemplateDetail(int authType,
            int userId) {
        return ApiUtil.getInstance().getApiService().couponTemplateDetail(authType, userId)
                .compose(compose());
    }

    /**
     * The rcode string is sent as given, with no trimming or validation here.
     */
    public Observable<HttpResult<ExchangeCode>> dhOrderTrade(String rcode) {
        return ApiUtil.getInstance().getApiService().dhOrderTrade(rcode)
                .compose(compose());
    }

    public Observable<HttpResult<List<RedeemCode>>> dhRecordList() {
        return ApiUtil.getInstance().getApiService().dhRecordList().compose(compose());
    }

    /**
     * The int array is handed to the API service as is; how its elements are sent is set by the
     * endpoint declaration.
     */
    public Observable<HttpResult<MyCouponBean>> myCoupons(int[] data) {
        return ApiUtil.getInstance().getApiService().myCoupons(data).compose(compose());
    }

    /**
     * The authType argument is a String here but an int in orderListByUserId; each is forwarded
     * unchanged.
     */
    public Observable<HttpResult<Order>> orderDetail(String authType) {
        return ApiUtil.getInstance().getApiService().orderDetail(authType).compose(compose());
    }

    public Observable<HttpResult<List<Order>>> orderListByUserId(int authType) {
        return ApiUtil.getInstance().getApiService().orderListByUserId(authType)
                .compose(compose());
    }

}
