/*
 * Backend stand-in (see Backend): the paths of the app's OrderSubscribe: the account's orders (made by the pay
 * paths of WebViewHandler; they stay unpaid until Store.payOrder, the payment provider's confirmation that only
 * a test gives here), a delivery address for an order, coupons (1 unused, 2 held by an unpaid order, 3 used) and
 * redeem codes checked against those issued (Store.addRedeemCode: the seed holds none), each usable once, giving VIP
 * or a course.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

class OrderHandler {

    private final Store store;

    OrderHandler(Backend backend) {
        store = backend.store;
        backend.route("/rdapi/pay/orderListByUserId", r -> Backend.ok(Store.array(r.requireAccount().records("order"))));
        backend.route("/rdapi/pay/orderDetail", r -> Backend.ok(order(r.requireAccount(), r.param("orderNo")).deepCopy()));
        backend.route("/rdapi/address/addAddress", r -> {
            Store.Account account = r.requireAccount();
            for (String field : new String[]{"userName", "mobile", "province", "city", "address"}) {
                if (r.param(field) == null || r.param(field).trim().isEmpty()) {
                    throw Store.error("请填写完整的收货信息");
                }
            }
            String address = r.param("province") + r.param("city") + (r.param("district") == null ? "" : r.param("district")) + r.param("address");
            String orderNo = r.param("orderNo");
            JsonObject target = orderNo == null || orderNo.isEmpty() ? new JsonObject() : order(account, orderNo);
            target.addProperty("name", r.param("userName"));
            target.addProperty("mobile", r.param("mobile"));
            target.addProperty("addressString", address);
            target.addProperty("addressStrV2", r.param("userName") + " " + r.param("mobile") + " " + address);
            if (target.has("orderNo")) {
                target.addProperty("isAddress", 1);
            } else {
                account.records("address").add(target);
            }
            return Backend.ok(null);
        });
        backend.route("/rdapi/coupon/myCoupons", r -> {
            Store.Account account = r.requireAccount();
            String wanted = r.param("couponStatuss");
            List<String> statuses = Arrays.asList((wanted == null ? "1,2" : wanted).split(","));
            JsonArray templates = new JsonArray();
            for (JsonObject coupon : store.coupons(account)) {
                if (statuses.contains(coupon.get("couponStatus").getAsString())) {
                    templates.add(coupon(coupon));
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("ruleUrl", store.seed("couponRuleUrl").getAsString());
            result.add("templates", templates);
            return Backend.ok(result);
        });
        backend.route("/rdapi/coupon/couponTemplateDetail", r -> {
            Store.Account account = r.requireAccount();
            JsonObject coupon = Store.find(store.coupons(account), "couponRecordId", r.intParam("recordId", 0), null, 0);
            if (coupon == null) {
                coupon = Store.find(store.coupons(account), "templateId", r.intParam("templateId", 0), null, 0);
            }
            if (coupon == null) {
                throw Store.error("优惠券不存在");
            }
            JsonObject detail = coupon(coupon);
            JsonArray products = new JsonArray();
            for (JsonElement id : detail.remove("productIds").getAsJsonArray()) {
                products.add(AICourseHandler.product(store, account, id.getAsInt()));
            }
            detail.add("products", products);
            return Backend.ok(detail);
        });
        backend.route("/rdapi/pay/channel/dhOrderTrade", r -> {
            Store.Account account = r.requireAccount();
            String code = r.param("dhCode") == null ? "" : r.param("dhCode").trim().toUpperCase();
            JsonObject redeem = null;
            for (JsonObject issued : store.shared("redeemCode")) {
                if (issued.get("dhCode").getAsString().equals(code)) {
                    redeem = issued.deepCopy();
                }
            }
            if (redeem == null) {
                throw Store.error("兑换码不存在");
            }
            if (store.shared("redeemed").stream().anyMatch(u -> u.get("dhCode").getAsString().equals(code))) {
                throw Store.error("兑换码已被使用");
            }
            JsonObject product = store.card("product", redeem.get("pid").getAsInt());
            redeem.addProperty("dhTime", Store.now());
            redeem.addProperty("pname", product.get("pname").getAsString());
            redeem.addProperty("pcoverUrl", product.get("pcoverUrl").getAsString());
            redeem.addProperty("originalPrice", product.get("originalPrice").getAsDouble());
            store.shared("redeemed").add(redeem);
            account.records("redeem").add(redeem);
            store.grant(account, redeem.get("pid").getAsInt());
            JsonObject result = new JsonObject();
            result.addProperty("msg", "兑换成功");
            result.addProperty("pname", product.get("pname").getAsString());
            return Backend.ok(result);
        });
        backend.route("/rdapi/pay/channel/dhRecordList", r -> Backend.ok(Store.array(r.requireAccount().records("redeem"))));
    }

    private static JsonObject order(Store.Account account, String orderNo) {
        for (JsonObject order : account.records("order")) {
            if (order.get("orderNo").getAsString().equals(orderNo)) {
                return order;
            }
        }
        throw Store.error("订单不存在");
    }

    /** A coupon record with its template's name, amount and terms. */
    private JsonObject coupon(JsonObject record) {
        JsonObject coupon = store.require("coupons", "templateId", record.get("templateId").getAsInt());
        for (String field : record.keySet()) {
            coupon.add(field, record.get(field));
        }
        return coupon;
    }

    static boolean applies(JsonObject template, JsonObject product) {
        return template.getAsJsonArray("productIds").contains(product.get("productId"))
                && product.get("price").getAsDouble() >= template.get("minMoney").getAsDouble();
    }
}
