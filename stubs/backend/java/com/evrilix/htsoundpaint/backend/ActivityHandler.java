/*
 * Backend stand-in (see Backend): the paths of the app's ActivitySubscribe. Campaign check-ins (text, pictures
 * or a video uploaded first) are kept for everyone to see in the campaign's records, can be edited by their
 * author and lit up once per account; a teacher account (Store.Account.teacher, which only a test sets) reviews
 * them: to comment, commented, and its comment (status 1 rejected, 2 passed, 3 passed and featured).
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class ActivityHandler {

    private final Store store;

    ActivityHandler(Backend backend) {
        store = backend.store;
        backend.route("/rdapi/punchActivity/v2/addUserPunch", r -> {
            Store.Account account = r.requireAccount();
            JsonObject activity = store.require("activities", "actid", r.intParam("activityId", 0));
            if (activity.get("endTime").getAsString().compareTo(Store.now().substring(0, 10)) < 0) {
                throw Store.error("活动已结束");
            }
            checkContent(r);
            int count = 1;
            for (JsonObject punch : store.shared("punch")) {
                count += punch.get("userId").getAsInt() == account.userid && punch.get("activityId").equals(activity.get("actid")) ? 1 : 0;
            }
            JsonObject child = account.child();
            JsonObject punch = new JsonObject();
            punch.addProperty("id", store.newId());
            punch.addProperty("activityId", activity.get("actid").getAsInt());
            punch.addProperty("activityName", activity.get("name").getAsString());
            punch.addProperty("activityH5Url", activity.get("h5Url").getAsString());
            punch.addProperty("userId", account.userid);
            punch.addProperty("nickname", child != null && child.has("childname") ? child.get("childname").getAsString() : AccountHandler.userInfo(account).get("nickname").getAsString());
            punch.addProperty("headpic", child != null && child.has("headpic") ? child.get("headpic").getAsString() : "");
            punch.addProperty("vipFlag", account.vip ? 1 : 0);
            punch.addProperty("createtime", Store.now());
            punch.addProperty("punchWhen", Store.now());
            punch.addProperty("punchDay", count);
            punch.addProperty("punchDayV2", count);
            punch.addProperty("punchCount", count);
            punch.addProperty("lightNum", 0);
            punch.addProperty("status", 0);
            punch.add("lighters", new JsonArray());
            edit(punch, r);
            store.shared("punch").add(punch);
            return Backend.ok(null);
        });
        backend.route("/rdapi/punchActivity/v2/editUserPunch", r -> {
            JsonObject punch = punch(r.intParam("id", 0));
            if (punch.get("userId").getAsInt() != r.requireAccount().userid) {
                throw Store.error("只能修改自己的打卡");
            }
            checkContent(r);
            edit(punch, r);
            // back to waiting, for the teacher to review again
            punch.addProperty("status", 0);
            punch.remove("punchComment");
            return Backend.ok(null);
        });
        backend.route("/rdapi/punchActivity/v2/queryActivityRecords", r -> {
            int activityId = r.intParam("activityId", 0);
            int owner = r.intParam("ownerId", 0);
            // no campaign: the owner's records in all of them (the growth timeline)
            return Backend.ok(Store.page(records(r.account, p -> (activityId <= 0 || p.get("activityId").getAsInt() == activityId)
                    && (owner <= 0 || p.get("userId").getAsInt() == owner)), r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
        });
        backend.route("/rdapi/punchActivity/v2/lightUpUserActivity", r -> {
            Store.Account account = r.requireAccount();
            JsonObject punch = punch(r.intParam("recordId", 0));
            JsonArray lighters = punch.getAsJsonArray("lighters");
            if (!lighters.contains(new com.google.gson.JsonPrimitive(account.userid))) {
                lighters.add(account.userid);
                punch.addProperty("lightNum", lighters.size());
            }
            return Backend.ok(null);
        });
        backend.route("/rdapi/punchActivity/v2/teacherPunchManage", r -> {
            teacher(r);
            JsonObject manage = new JsonObject();
            JsonArray activities = new JsonArray();
            int today = 0;
            int month = 0;
            int total = 0;
            for (com.google.gson.JsonElement e : store.seedList("activities")) {
                JsonObject activity = e.getAsJsonObject();
                int commented = 0;
                int toComment = 0;
                for (JsonObject punch : store.shared("punch")) {
                    if (punch.get("activityId").equals(activity.get("actid"))) {
                        if (punch.has("punchComment")) {
                            commented++;
                            String time = punch.getAsJsonObject("punchComment").get("commentTime").getAsString();
                            today += time.startsWith(Store.now().substring(0, 10)) ? 1 : 0;
                            month += time.startsWith(Store.now().substring(0, 7)) ? 1 : 0;
                        } else {
                            toComment++;
                        }
                    }
                }
                total += commented;
                JsonObject comment = new JsonObject();
                comment.add("actid", activity.get("actid"));
                comment.add("name", activity.get("name"));
                comment.add("startTime", activity.get("startTime"));
                comment.add("endTime", activity.get("endTime"));
                comment.addProperty("commentNum", commented);
                comment.addProperty("toCommentNum", toComment);
                activities.add(comment);
            }
            manage.addProperty("commentTodayNum", today);
            manage.addProperty("commentMonthNum", month);
            manage.addProperty("commentTotalNum", total);
            manage.add("activityCommentData", activities);
            return Backend.ok(manage);
        });
        backend.route("/rdapi/punchActivity/v2/teacherToComment", r -> {
            teacher(r);
            int activityId = r.intParam("activityId", 0);
            return Backend.ok(Store.page(records(r.account, p -> p.get("activityId").getAsInt() == activityId && !p.has("punchComment")),
                    r.intParam("pageNum", 1), r.intParam("pageSize", 15)));
        });
        backend.route("/rdapi/punchActivity/v2/teacherCommented", r -> {
            teacher(r);
            int activityId = r.intParam("activityId", 0);
            return Backend.ok(Store.page(records(r.account, p -> p.get("activityId").getAsInt() == activityId && p.has("punchComment")),
                    r.intParam("pageNum", 1), r.intParam("pageSize", 15)));
        });
        backend.route("/rdapi/punchActivity/v2/teacherAddComment", r -> {
            Store.Account account = teacher(r);
            JsonObject punch = punch(r.intParam("recordId", 0));
            int status = r.intParam("status", 0);
            if (status < 1 || status > 3) {
                throw Store.error("请选择点评结果");
            }
            JsonObject comment = new JsonObject();
            for (String field : new String[]{"commentText", "commentPics", "commentAudio", "commentVideo"}) {
                comment.addProperty(field, r.body.has(field) && !r.body.get(field).isJsonNull() ? r.body.get(field).getAsString() : "");
            }
            comment.addProperty("commentTime", Store.now());
            comment.addProperty("teacherName", AccountHandler.userInfo(account).get("nickname").getAsString());
            comment.addProperty("teacherHeadPic", "");
            punch.add("punchComment", comment);
            punch.addProperty("status", status);
            return Backend.ok(null);
        });
    }

    private Store.Account teacher(Backend.Request r) {
        Store.Account account = r.requireAccount();
        if (!account.teacher) {
            throw Store.error("仅老师可以点评");
        }
        return account;
    }

    private static void checkContent(Backend.Request r) {
        String content = r.param("content");
        boolean media = r.param("picUrlList") != null && !r.param("picUrlList").isEmpty()
                || r.param("videoUrl") != null && !r.param("videoUrl").isEmpty();
        if (content == null || content.trim().isEmpty() || !media) {
            throw Store.error("请填写打卡内容并上传图片或视频");
        }
    }

    private static void edit(JsonObject punch, Backend.Request r) {
        for (String field : new String[]{"title", "content", "videoUrl", "picUrlList"}) {
            punch.addProperty(field, r.param(field) == null ? "" : r.param(field));
        }
    }

    private JsonObject punch(int id) {
        JsonObject punch = Store.find(store.shared("punch"), "id", id, null, 0);
        if (punch == null) {
            throw Store.error("打卡记录不存在");
        }
        return punch;
    }

    /** Check-ins newest first, with whether the viewing account has lit each up. */
    private JsonArray records(Store.Account viewer, java.util.function.Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        List<JsonObject> punches = store.shared("punch");
        for (int i = punches.size() - 1; i >= 0; i--) {
            if (filter.test(punches.get(i))) {
                JsonObject punch = punches.get(i).deepCopy();
                punch.addProperty("lightStatus", viewer != null && punch.getAsJsonArray("lighters").contains(new com.google.gson.JsonPrimitive(viewer.userid)) ? 1 : 0);
                list.add(punch);
            }
        }
        return list;
    }
}
