/*
 * Backend stand-in (see Backend): the path of the app's GradeSubscribe, a category's albums and its category
 * list, filtered by third-level category ids (all of them must match). It shares its path with GuoxueSubscribe's
 * queryCateRes, which GuoxueHandler routes here when the call names fircateid.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class GradeHandler {

    static Map<String, Object> cateRes(Store store, Backend.Request r) {
        int cateid = r.intParam("fircateid", 0);
        List<List<Integer>> groups = new ArrayList<>();
        String ids = r.param("thicateids");
        if (ids != null && !ids.isEmpty()) {
            for (String id : ids.split(",")) {
                groups.add(List.of(Integer.parseInt(id.trim())));
            }
        }
        JsonObject result = new JsonObject();
        result.add("albums", ListenerHandler.albums(store, r.account, cateid, groups, r.intParam("orderType", 0)));
        result.add("categoryList", categories(ListenerHandler.cate(store, cateid).getAsJsonArray("childs")));
        return Backend.ok(result);
    }

    private static JsonArray categories(JsonArray cates) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cates) {
            JsonObject cate = e.getAsJsonObject();
            JsonObject category = new JsonObject();
            category.addProperty("cateid", cate.get("cateid").getAsInt());
            category.addProperty("name", cate.get("name").getAsString());
            category.add("childs", categories(cate.has("childs") ? cate.getAsJsonArray("childs") : new JsonArray()));
            list.add(category);
        }
        return list;
    }
}
