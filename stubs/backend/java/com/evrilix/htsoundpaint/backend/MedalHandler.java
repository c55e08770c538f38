/*
 * Backend stand-in (see Backend): the paths of the app's MedalSubscribe. Each seed medal has a rule (books read,
 * audios heard, quizzes all right, campaign check-ins) and a count; the account's records decide which it holds.
 * myBadge lists every medal with gotStatus, gainBadge hands out the ones newly earned (once each).
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MedalHandler {

    private final Store store;

    MedalHandler(Backend backend) {
        store = backend.store;
        backend.route("/rdapi/record/myBadge", r -> {
            Store.Account account = r.requireAccount();
            JsonArray medals = store.seedList("medals");
            for (JsonElement medal : medals) {
                medal.getAsJsonObject().addProperty("gotStatus", earned(account, medal.getAsJsonObject()) ? 1 : 0);
            }
            return Backend.ok(medals);
        });
        backend.route("/rdapi/record/gainBadge", r -> {
            Store.Account account = r.requireAccount();
            JsonArray gained = new JsonArray();
            for (JsonElement e : store.seedList("medals")) {
                JsonObject medal = e.getAsJsonObject();
                int id = medal.get("badgeid").getAsInt();
                if (earned(account, medal) && Store.find(account.records("medal"), "badgeid", id, null, 0) == null) {
                    JsonObject got = new JsonObject();
                    got.addProperty("badgeid", id);
                    got.addProperty("time", Store.now());
                    account.records("medal").add(got);
                    medal.addProperty("gotStatus", 1);
                    gained.add(medal);
                }
            }
            return Backend.ok(gained);
        });
        backend.route("/rdapi/record/getBadgeShareInfo", r -> {
            Store.Account account = r.requireAccount();
            JsonObject medal = store.require("medals", "badgeid", r.intParam("badgeid", 0));
            if (!earned(account, medal)) {
                throw Store.error("还没有获得这枚勋章");
            }
            JsonObject child = account.child();
            JsonObject share = new JsonObject();
            share.addProperty("name", medal.get("name").getAsString());
            share.addProperty("resurl", medal.get("resurl").getAsString());
            share.addProperty("remark", medal.get("remark").getAsString());
            share.addProperty("codePicUrl", "share/qrcode.png");
            share.addProperty("readSummary", "已读绘本" + account.records("readBook").size() + "本，已听音频" + account.records("audio").size() + "个");
            share.addProperty("headpic", child != null && child.has("headpic") ? child.get("headpic").getAsString() : "");
            share.addProperty("childname", child != null && child.has("childname") ? child.get("childname").getAsString() : "");
            share.addProperty("appDesc", "和宝贝一起读绘本、听故事");
            return Backend.ok(share);
        });
    }

    private boolean earned(Store.Account account, JsonObject medal) {
        int count = 0;
        switch (medal.get("rule").getAsString()) {
            case "readBook":
                count = account.records("readBook").size();
                break;
            case "audio":
                count = account.records("audio").size();
                break;
            case "quizPerfect":
                for (JsonObject quiz : account.records("quiz")) {
                    count += quiz.get("totalnum").getAsInt() > 0 && quiz.get("rightnum").getAsInt() == quiz.get("totalnum").getAsInt() ? 1 : 0;
                }
                break;
            case "punch":
                for (JsonObject punch : store.shared("punch")) {
                    count += punch.get("userId").getAsInt() == account.userid ? 1 : 0;
                }
                break;
            default:
                break;
        }
        return count >= medal.get("count").getAsInt();
    }
}
