/*
 * Backend stand-in (see Backend): the paths of the app's MainSubscribe: the media prefix, config, version check,
 * splash ad and pop-ups, customer service and the home, reading and listening home content from the seed.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MainHandler {

    private final Store store;

    MainHandler(Backend backend) {
        store = backend.store;
        backend.route("/rdapi/res/queryResUrlPrefix", r -> Backend.ok(store.mediaPrefix()));
        backend.route("/rdapi/info/config", r -> Backend.okList(store.seed("config")));
        backend.route("/rdapi/info/checkVersion", r -> Backend.ok(store.seed("appVersion")));
        backend.route("/rdapi/info/getCustomService", r -> Backend.ok(store.seed("customService")));
        backend.route("/rdapi/info/selectFlashAdPop", r -> Backend.ok(store.seed("flashAd")));
        backend.route("/rdapi/info/selectPopList", r -> Backend.okList(store.seed("popList")));
        backend.route("/rdapi/res/queryHomeRes", r -> Backend.ok(home(r, "readAgeGroupRes")));
        backend.route("/rdapi/res/v2/queryHomeNavRes", r -> Backend.ok(home(r, "ageGroupRes")));
        backend.route("/rdapi/res/queryAgeGroupRes", r -> {
            int group = r.intParam("agegroup", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seedList("ageGroupRes")) {
                if (e.getAsJsonObject().get("agegroup").getAsInt() == group) {
                    list.add(e);
                }
            }
            return Backend.okList(list);
        });
        backend.route("/rdapi/res/queryHeadNavRes", r -> Backend.ok(navRes(r.intParam("navid", 0))));
        backend.route("/rdapi/res/v2/queryHeadNavRes", r -> Backend.ok(navRes(r.intParam("navid", 0))));
        backend.route("/rdapi/record/readNav", r -> Backend.okList(store.seed("readNav")));
        backend.route("/rdapi/record/readCompany", r -> {
            JsonObject page = store.seedItem("readCompany", "navid", r.intParam("navid", 0));
            if (page == null) {
                throw Store.error("栏目不存在");
            }
            return Backend.ok(page);
        });
        backend.route("/rdapi/record/audioAndVideoHome", r -> Backend.ok(store.seed("audioAndVideoHome")));
    }

    /** The home info with its navs: the reading home's (of its age group) or the home tab's. */
    private JsonObject home(Backend.Request r, String navs) {
        JsonObject home = store.seed("homeInfo").getAsJsonObject();
        home.add("ageGroupRes", home.remove(navs));
        home.remove("readAgeGroupRes");
        if (r.account != null) {
            home.add("userinfo", AccountHandler.userInfo(r.account));
            home.add("childInfo", r.account.child());
        }
        return home;
    }

    private JsonObject navRes(int navid) {
        for (JsonElement e : store.seedList("ageGroupRes")) {
            if (e.getAsJsonObject().get("navid").getAsInt() == navid) {
                return e.getAsJsonObject();
            }
        }
        throw Store.error("栏目不存在");
    }
}
