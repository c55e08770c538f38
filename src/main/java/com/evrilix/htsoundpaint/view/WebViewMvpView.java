/*
 * Callbacks through which a presenter reports user data, Alipay and WeChat payment orders, payment
 * notifications and failures to a web-view screen.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.AlipayPayOrder;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.bean.WeixinPayOrder;

public interface WebViewMvpView extends BaseMvpView {
    void fail(int code,String msg);
    void getAlipayPayOrder(AlipayPayOrder alipayPayOrder);
    void getUser(UserInfo userInfo);
    void getWxPayOrder(WeixinPayOrder weixinPayOrder);
    void getWxNotify(int orderId);
    /**
     * Kept separate from fail, so the screen can treat payment errors differently from other
     * request errors.
     */
    void payFail(int code,String msg);
}
