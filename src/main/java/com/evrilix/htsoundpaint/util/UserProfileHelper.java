/*
 * Default handling for WebView callbacks: saveUserInfo stores the user through MMKVUtils and
 * broadcasts it on EventBus, while the two pay methods start Alipay or WeChat payment from order
 * data. Alipay runs on a worker thread and reports success back on the main thread; WeChat only
 * sends the request and reports nothing here.
 */
package com.evrilix.htsoundpaint.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.evrilix.htsoundpaint.model.bean.AlipayPayOrder;
import com.evrilix.htsoundpaint.model.bean.PayResult;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.bean.WeixinPayOrder;
import com.evrilix.htsoundpaint.model.event.PayEvent;
import com.evrilix.htsoundpaint.view.WebViewMvpView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * WebViewMvpView 回调的默认处理：保存用户信息，拉起支付宝、微信支付
 */
public final class UserProfileHelper {

    /**
     * 保存用户信息并通知各页面刷新
     */
    public static void saveUserInfo(WebViewMvpView view, UserInfo userInfo) {
        // The view argument is not used, and a null user stores and posts nothing.
        if (userInfo == null) {
            return;
        }
        MMKVUtils.getInstance();
        MMKVUtils.setUser(userInfo);
        // The same UserInfo object that was stored is the one posted to subscribers.
        EventBus.getDefault().post(userInfo);
    }

    /**
     * 支付宝支付（不能在主线程调用 PayTask），resultStatus 为 9000 时发送支付成功事件
     */
    public static void handleAlipayPayOrder(Activity activity, AlipayPayOrder order) {
        // An order without a result string is dropped without starting payment.
        if (order == null || TextUtils.isEmpty(order.getResult())) {
            return;
        }
        new Thread(() -> {
            // payV2 blocks until the user finishes or leaves the Alipay screen, which is why this
            // runs off the main thread; true asks the SDK to show its loading indicator.
            Map<String, String> result = new PayTask(activity).payV2(order.getResult(), true);
            PayResult payResult = new PayResult(result);
            // Any other status, including cancel or failure, posts no event.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                // The event is posted from the main thread, so subscribers using the POSTING
                // thread mode run there.
                new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new PayEvent(2, 0)));
            }
        }).start();
    }

    /**
     * 微信支付，结果由 WXPayEntryActivity 返回
     */
    public static void handleWxPayOrder(Activity activity, WeixinPayOrder order) {
        if (order == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, order.getAppid(), false);
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        // WeChat pay needs this fixed package value.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = order.getNoncestr();
        // The timestamp becomes a string by concatenation, for example 12345 becomes "12345".
        req.timeStamp = "" + order.getTimestamp();
        req.sign = order.getSign();
        api.sendReq(req);
    }
}
