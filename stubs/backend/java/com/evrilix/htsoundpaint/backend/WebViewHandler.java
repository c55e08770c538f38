/*
 * Backend stand-in (see Backend): the paths of the app's WebViewSubscribe. A WeChat or Alipay trade makes an
 * unpaid order for a seed product (less a coupon the account holds for it, which the order then holds) and
 * answers the pay request the app hands to the payment SDK; the order queries answer "paid" only once
 * Store.payOrder has confirmed it, which here only a test does. Also the user info and the shop-visit callback.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;

class WebViewHandler {

    private final Store store;

    WebViewHandler(Backend backend) {
        store = backend.store;
        backend.route("/rdapi/pay/weixin/wxOrderTrade", r -> {
            JsonObject order = order(r, 1);
            JsonObject pay = payResult(order);
            pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
            pay.addProperty("partnerid", "stand-in");
            pay.addProperty("prepayid", "wx" + order.get("orderNo").getAsString());
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", System.currentTimeMillis() / 1000);
            pay.addProperty("htpackage", "Sign=WXPay");
            // The sign is a hex SHA-256 of prepayid and noncestr alone, with no merchant key and
            // none of the other fields. WeChat Pay signs an app pay request over all of its sorted
            // parameters with the merchant's key, so the WeChat SDK's server would reject this
            // one.
            pay.addProperty("sign", sign(pay.get("prepayid").getAsString() + pay.get("noncestr").getAsString()));
            return Backend.ok(pay);
        });
        backend.route("/rdapi/pay/alipay/aliOrderTrade", r -> {
            JsonObject order = order(r, 2);
            JsonObject pay = payResult(order);
            pay.addProperty("status", 0);
            pay.addProperty("msg", "");
            String info = "out_trade_no=" + order.get("orderNo").getAsString() + "&total_amount=" + order.get("price").getAsDouble()
                    + "&subject=" + order.get("pname").getAsString();
            // The order string is signed with the same bare SHA-256 and has no sign_type or
            // app_id. Alipay expects an RSA signature over its full set of order parameters, so
            // its SDK would reject this string.
            pay.addProperty("result", info + "&sign=" + sign(info));
            return Backend.ok(pay);
        });
        backend.route("/rdapi/pay/weixin/wxOrderQuery", this::query);
        backend.route("/rdapi/pay/ali/aliOrderQuery", this::query);
        backend.route("/rdapi/info/getUserInfo", r -> Backend.ok(AccountHandler.userInfo(r.requireAccount())));
        backend.route("/rdapi/activity/v2/browseMallCallback", r -> {
            JsonObject visit = new JsonObject();
            visit.addProperty("time", Store.now());
            r.requireAccount().records("mallVisit").add(visit);
            return Backend.ok(null);
        });
    }

    private Map<String, Object> query(Backend.Request r) {
        Store.Account account = r.requireAccount();
        for (JsonObject order : account.records("order")) {
            if (order.get("orderNo").getAsString().equals(r.param("tradeNo"))) {
                if (order.get("payStatus").getAsInt() != 1) {
                    throw Store.error("订单未支付");
                }
                return Backend.ok(null);
            }
        }
        throw Store.error("订单不存在");
    }

    /** A new unpaid order of the account for the product, paid by way 1 (WeChat) or 2 (Alipay). */
    private JsonObject order(Backend.Request r, int payMethod) {
        Store.Account account = r.requireAccount();
        JsonObject product = store.require("products", "productId", r.intParam("productId", 0));
        if (product.get("type").getAsInt() == 2 && Store.bought(account, product.get("courseId").getAsInt())) {
            throw Store.error("已购买该课程");
        }
        double price = product.get("price").getAsDouble();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "HT" + System.currentTimeMillis() + store.newId());
        int templateId = r.intParam("templateId", 0);
        if (templateId > 0) {
            JsonObject coupon = Store.find(store.coupons(account), "templateId", templateId, "couponStatus", 1);
            JsonObject template = store.require("coupons", "templateId", templateId);
            if (coupon == null || !OrderHandler.applies(template, product)) {
                throw Store.error("优惠券不可用");
            }
            coupon.addProperty("couponStatus", 2);
            coupon.addProperty("orderNo", order.get("orderNo").getAsString());
            order.addProperty("couponAmount", template.get("amount").getAsDouble());
            price = Math.max(0, price - template.get("amount").getAsDouble());
        } else {
            order.addProperty("couponAmount", 0);
        }
        order.addProperty("creatTime", Store.now());
        order.addProperty("pid", product.get("productId").getAsInt());
        order.addProperty("pcode", "P" + product.get("productId").getAsInt());
        order.addProperty("pname", product.get("pname").getAsString());
        order.addProperty("paliasName", product.get("pname").getAsString());
        order.addProperty("pcoverUrl", product.get("pcoverUrl").getAsString());
        order.addProperty("prointro", product.get("brief").getAsString());
        order.addProperty("priceBeforeCoupon", product.get("price").getAsDouble());
        order.addProperty("price", price);
        order.addProperty("money", price);
        order.addProperty("payStatus", 0);
        order.addProperty("payMethod", payMethod);
        order.addProperty("payTime", "");
        order.addProperty("type", product.get("type").getAsInt());
        order.addProperty("isAddress", 0);
        order.addProperty("needAddress", product.has("isAddress") ? product.get("isAddress").getAsInt() : 0);
        order.addProperty("isLogistic", 0);
        order.addProperty("isGift", 0);
        order.addProperty("productGift", 0);
        order.add("giftDetails", new JsonArray());
        order.addProperty("jumpType", product.get("type").getAsInt());
        order.addProperty("jumpH5", product.get("buyUrl").getAsString());
        order.addProperty("mobile", account.mobile == null ? "" : account.mobile);
        order.addProperty("source", r.intParam("source", 0));
        order.addProperty("sourceData", r.param("sourceData") == null ? "" : r.param("sourceData"));
        order.addProperty("guestbook", r.param("guestbook") == null ? "" : r.param("guestbook"));
        account.records("order").add(order);
        return order;
    }

    /** The pay answer for the order; it names the shop's mini program (the seed's myInfo appId and pagehome). */
    private JsonObject payResult(JsonObject order) {
        JsonObject shop = store.seed("myInfo").getAsJsonObject();
        JsonObject pay = new JsonObject();
        pay.addProperty("orderNo", order.get("orderNo").getAsString());
        pay.addProperty("needPay", 1);
        pay.addProperty("isAddress", order.get("needAddress").getAsInt());
        pay.addProperty("isGift", 0);
        pay.addProperty("property", order.get("type").getAsInt());
        pay.addProperty("yzAppId", shop.get("appId").getAsString());
        pay.addProperty("yzPagehome", shop.get("pagehome").getAsString());
        return pay;
    }

    private static String sign(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
