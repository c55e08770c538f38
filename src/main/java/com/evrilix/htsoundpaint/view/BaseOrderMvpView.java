/*
 * Groups the order, coupon and redeem-code screen callbacks as nested interfaces under one parent
 * whose fail method every nested view inherits. A presenter holds one nested type and calls its
 * success method with parsed data, or calls fail with a level and message.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.ExchangeCode;
import com.evrilix.htsoundpaint.model.bean.Order;
import com.evrilix.htsoundpaint.module.order.model.CouponTemplateDetail;
import com.evrilix.htsoundpaint.module.order.model.MyCouponBean;
import com.evrilix.htsoundpaint.module.order.model.RedeemCode;

import java.util.List;

public interface BaseOrderMvpView extends BaseMvpView{

    void fail(int failLevel, String failMessage);

    /**
     * 我的优惠券列表
     */
    interface CouponView extends BaseOrderMvpView{

        void myCoupons(MyCouponBean myCouponBean);

        void couponTemplateDetail(CouponTemplateDetail couponTemplateDetail);
    }

    /**
     * 优惠券详情
     */
    interface CouponDetailView extends BaseOrderMvpView{

        /**
         * This has the same signature as CouponView.couponTemplateDetail, so a class implementing
         * both interfaces supplies one method that serves both.
         */
        void couponTemplateDetail(CouponTemplateDetail couponTemplateDetail);

    }

    /**
     * 订单列表
     */
    interface OrderMvpView extends BaseOrderMvpView{

        void getOrderList(List<Order> orderList);

    }


    /**
     * 兑换码
     */
    interface ExchangeMvpView extends BaseOrderMvpView{

        void getExchangeCode(ExchangeCode exchangeCode);

        /**
         * This carries only a yes/no flag, separate from getExchangeCode, which delivers the
         * exchange result.
         */
        void canExchange(boolean isCanExchange);

    }


    /**
     * 订单详情
     */
    interface OrderDetailMvpView extends BaseOrderMvpView{

        void orderDetail(Order order);

    }

    /**
     * 兑换记录
     */
    interface RedeemCodeView extends BaseOrderMvpView{

        void dhRecordList(List<RedeemCode> redeemCodeList);

    }


}
