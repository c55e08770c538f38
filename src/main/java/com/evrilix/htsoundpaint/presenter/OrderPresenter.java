/*
 * Runs the order, coupon and redeem-code requests and feeds each reply to the matching sub-view of
 * BaseOrderMvpView. Every request method subscribes a BaseObserver bound to the shared disposables
 * container and skips delivery when no view is attached. It then casts the view to CouponView,
 * RedeemCodeView, ExchangeMvpView, OrderMvpView or OrderDetailMvpView. The redeem flow keeps
 * state: setCode stores the code in dhCode and recomputes canExchange, and dhOrderTrade later
 * submits whatever dhCode holds, so setCode must run before dhOrderTrade.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.ExchangeCode;
import com.evrilix.htsoundpaint.model.bean.Order;
import com.evrilix.htsoundpaint.model.subscribe.OrderSubscribe;
import com.evrilix.htsoundpaint.module.order.model.CouponTemplateDetail;
import com.evrilix.htsoundpaint.module.order.model.MyCouponBean;
import com.evrilix.htsoundpaint.module.order.model.RedeemCode;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.BaseOrderMvpView;

import java.util.List;

public class OrderPresenter extends BasePresenter<BaseOrderMvpView> {
    /**
     * Redeem code last passed to setCode. It stays null until then and is the only input
     * dhOrderTrade sends.
     */
    private String dhCode;
    /**
     * True while dhCode is non-empty. It is recomputed on every setCode and is public so the
     * screen can read it directly.
     */
    public boolean canExchange = false;
    /**
     * 我的优惠券
     */
    public void myCoupons(int userCouponIds[]){
        // The coupon id array is passed straight to the request; both outcomes go to CouponView.
        OrderSubscribe.newInstance().myCoupons(userCouponIds).subscribe(new BaseObserver<HttpResult<MyCouponBean>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null){return;}
                getMvpView().safeExecute(view -> ((BaseOrderMvpView.CouponView) view).fail(code,msg));
            }

            @Override
            public void onSuccess(HttpResult<MyCouponBean> result) {
                if (getMvpView() == null){return;}
                getMvpView().safeExecute(view -> ((BaseOrderMvpView.CouponView) view).myCoupons(result.data));
            }
        });
    }

    /**
     * 优惠券模板详情
     */
    public void couponTemplateDetail(int userCouponId, int orderMoney){
        // Sends the coupon id together with orderMoney as given, with no local check of either.
        // The reply goes to the same CouponView as myCoupons.
        OrderSubscribe.newInstance().couponTemplateDetail(userCouponId, orderMoney).subscribe(new BaseObserver<HttpResult<CouponTemplateDetail>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null){return;}
                getMvpView().safeExecute(view -> ((BaseOrderMvpView.CouponView) view).fail(code,msg));
            }

            @Override
            public void onSuccess(HttpResult<CouponTemplateDetail> result) {
                if (getMvpView() == null){return;}
                getMvpView().safeExecute(view -> ((BaseOrderMvpView.CouponView) view).couponTemplateDetail(result.data));
            }
        });
    }

    /**
     * 兑换记录列表
     */
    public void dhRecordList(){
        OrderSubscribe.newInstance().dhRecordList().subscribe(new BaseObserver<HttpResult<List<RedeemCode>>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                    if (getMvpView() == null){return;}
                    getMvpView().safeExecute(view -> ((BaseOrderMvpView.RedeemCodeView) view).fail(code,msg));
            }

            @Override
            public void onSuccess(HttpResult<List<RedeemCode>> result) {
                if (getMvpView() == null){return;}
                // The redeem records are handed to dhRecordList exactly as the server returned
                // them.
                getMvpView().safeExecute(view -> ((BaseOrderMvpView.RedeemCodeView) view).dhRecordList(result.data));
            }
        });
    }

    public void dhOrderTrade(){
        // Submits the stored dhCode rather than a parameter. On success,
        // ExchangeMvpView.getExchangeCode receives the server's ExchangeCode.
        OrderSubscribe.newInstance().dhOrderTrade( dhCode).subscribe(new BaseObserver<HttpResult<ExchangeCode>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null){return;}
                getMvpView().safeExecute(view -> ((BaseOrderMvpView.ExchangeMvpView) view).fail(code,msg));
            }

            @Override
            public void onSuccess(HttpResult<ExchangeCode> result) {
                if (getMvpView() == null){return;}
                getMvpView().safeExecute(view -> ((BaseOrderMvpView.ExchangeMvpView) view).getExchangeCode(result.data));
            }
        });
    }

    /**
     * 订单列表
     */
    public void orderListByUserId(){
        // Orders are fetched by the user id stored in MMKVUtils, read at the moment of the call.
        int userId = MMKVUtils.getInstance().getUserId();
        OrderSubscribe.newInstance().orderListByUserId(userId).subscribe(new BaseObserver<HttpResult<List<Order>>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null){return;}
                getMvpView().safeExecute(view -> ((BaseOrderMvpView.OrderMvpView) view).fail(code,msg));
            }

            @Override
            public void onSuccess(HttpResult<List<Order>> result) {
                if (getMvpView() == null){return;}
                getMvpView().safeExecute(view -> ((BaseOrderMvpView.OrderMvpView) view).getOrderList(result.data));
            }
        });
    }

    /**
     * 订单详情
     */
    public void orderDetail(String outTradeNo){
        // outTradeNo selects the order, and the single Order returned goes to
        // OrderDetailMvpView.orderDetail.
        OrderSubscribe.newInstance().orderDetail(outTradeNo).subscribe(new BaseObserver<HttpResult<Order>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null){return;}
                getMvpView().safeExecute(view -> ((BaseOrderMvpView.OrderDetailMvpView) view).fail(code,msg));
            }

            @Override
            public void onSuccess(HttpResult<Order> result) {
                if (getMvpView() == null){return;}
                getMvpView().safeExecute(view -> ((BaseOrderMvpView.OrderDetailMvpView) view).orderDetail(result.data));
            }
        });
    }

    public void setCode(String code){
        // The code must be stored before recomputing, because setCanExchange reads dhCode.
        this.dhCode = code;
        setCanExchange();
    }

    public void setCanExchange(){
        // Only length is checked, so any non-empty text enables exchange: "A1" gives true, ""
        // gives false.
        if(dhCode.length()>0){
            canExchange = true;
        }else {
            canExchange = false;
        }
        // The flag is pushed to ExchangeMvpView on every call, even when its value has not
        // changed.
        getMvpView().safeExecute(view->((BaseOrderMvpView.ExchangeMvpView)view).canExchange(canExchange));
    }
}
