/*
 * Backend stand-in (see Backend): the paths of the app's AICourseSubscribe: the second-level categories of the
 * category tree of a product type, and the course products grouped under one of them, each with the price after
 * the best coupon the account holds for it.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AICourseHandler {

    AICourseHandler(Backend backend) {
        Store store = backend.store;
        backend.route("/rdapi/cate/querySecondCatesByType", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seedList("cates")) {
                JsonObject cate = e.getAsJsonObject();
                if (cate.has("type") && cate.get("type").getAsInt() == r.intParam("type", 0)) {
                    list.addAll(cate.getAsJsonArray("childs"));
                }
            }
            return Backend.ok(list);
        });
        backend.route("/rdapi/res/v2/queryAiProductsByCate", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seedList("aiProducts")) {
                JsonObject group = e.getAsJsonObject();
                if (group.get("cateId").getAsInt() == r.intParam("cateId", 0)) {
                    JsonArray products = new JsonArray();
                    for (JsonElement id : group.getAsJsonArray("productIds")) {
                        products.add(product(store, r.account, id.getAsInt()));
                    }
                    group.add("products", products);
                    list.add(group);
                }
            }
            return Backend.ok(list);
        });
    }

    /** A product as CouponProduct: its price less the largest unused coupon of the account that applies to it. */
    static JsonObject product(Store store, Store.Account account, int productId) {
        JsonObject product = store.card("product", productId);
        double best = 0;
        if (account != null) {
            for (JsonObject coupon : store.coupons(account)) {
                JsonObject template = store.require("coupons", "templateId", coupon.get("templateId").getAsInt());
                if (coupon.get("couponStatus").getAsInt() == 1 && OrderHandler.applies(template, product)) {
                    best = Math.max(best, template.get("amount").getAsDouble());
                }
            }
        }
        product.addProperty("couponPrice", Math.max(0, product.get("price").getAsDouble() - best));
        return product;
    }
}
