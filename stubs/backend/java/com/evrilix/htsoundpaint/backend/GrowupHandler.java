/*
 * Backend stand-in (see Backend): the paths of the app's GrowupSubscribe. A study plan is made for one piece of
 * content (belongType 0 e-book album, 1 video album, 2 audio album, 8 course, 15 reading level): its items (all,
 * or setType 0: those not yet learned) are laid out one a day on the chosen weekdays from the day it is made; an
 * item counts as done once the account has read, heard, watched or studied it, and the plan's days, rate and
 * status follow. Also the growth home, recommendations by category, the account's campaigns and the adviser.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class GrowupHandler {

    private static final String[] GROUP_NAMES = {"读绘本", "看视频", "听音频", "", "", "", "", "", "学课程", "", "", "", "", "", "", "分级阅读"};

    private final Store store;

    GrowupHandler(Backend backend) {
        store = backend.store;
        backend.route("/rdapi/development/v2/addDevelopPlan", r -> {
            Store.Account account = r.requireAccount();
            int belongId = r.intParam("belongId", 0);
            int belongType = r.intParam("belongType", -1);
            int setType = r.intParam("setType", -1);
            String weekdays = r.param("weekdays");
            if (setType < 0 || r.intParam("duration", 0) <= 0 || weekdays == null || !weekdays.matches("[1-7](,[1-7])*")
                    || r.param("startMinute") == null || r.param("startMinute").isEmpty()) {
                throw Store.error("请完整设置计划");
            }
            JsonObject content = content(account, belongType, belongId);
            JsonObject old = plan(account, belongId, belongType);
            if (old != null && r.intParam("doReset", 0) != 1) {
                throw new Backend.Failure(811047, "已经为它制定过计划");
            }
            JsonArray items = new JsonArray();
            for (JsonElement item : content.getAsJsonArray("items")) {
                if (setType != 0 || done(account, belongType, item.getAsJsonObject().get("id").getAsInt()) == null) {
                    items.add(item);
                }
            }
            if (items.size() == 0) {
                throw Store.error("内容已经全部学完了");
            }
            account.records("plan").remove(old);
            int id = store.newId();
            Store.add(account, "plan", "id", id, "belongId", belongId, "belongType", belongType, "setType", setType,
                    "startMinute", r.param("startMinute"), "weekdays", weekdays, "duration", r.intParam("duration", 0),
                    "startDay", LocalDate.now().toString(), "planName", content.get("title").getAsString(), "items", items);
            return Backend.ok(null);
        });
        backend.route("/rdapi/development/v2/deleteDevelopPlan", r -> {
            Store.Account account = r.requireAccount();
            JsonObject plan = Store.find(account.records("plan"), "id", r.intParam("planId", 0), null, 0);
            if (plan == null) {
                throw Store.error("计划不存在");
            }
            account.records("plan").remove(plan);
            return Backend.ok(null);
        });
        backend.route("/rdapi/development/v2/queryAllDaysByPlan", r -> {
            Store.Account account = r.requireAccount();
            JsonObject plan = Store.find(account.records("plan"), "id", r.intParam("planId", 0), null, 0);
            if (plan == null) {
                throw Store.error("计划不存在");
            }
            return Backend.ok(summary(account, plan, true));
        });
        backend.route("/rdapi/development/v2/queryPlanInfoByIdAndType", r -> {
            Store.Account account = r.requireAccount();
            int belongId = r.intParam("belongId", 0);
            int belongType = r.intParam("belongType", -1);
            JsonObject plan = plan(account, belongId, belongType);
            if (plan != null) {
                return Backend.ok(summary(account, plan, true));
            }
            JsonObject none = info(content(account, belongType, belongId));
            none.addProperty("id", 0);
            none.addProperty("belongId", belongId);
            none.addProperty("belongType", belongType);
            return Backend.ok(none);
        });
        backend.route("/rdapi/development/v2/queryPlansByDay", r -> {
            Store.Account account = r.requireAccount();
            String date = r.param("forDate") == null ? LocalDate.now().toString() : r.param("forDate");
            return Backend.ok(daysOn(account, date));
        });
        backend.route("/rdapi/development/v2/queryMyPlans", r -> {
            Store.Account account = r.requireAccount();
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.array(account.records("plan"))) {
                JsonObject summary = summary(account, e.getAsJsonObject(), false);
                // type 0 the plans going on, 1 those ended: done, or past their last day
                if ((summary.get("planStatus").getAsInt() >= 3) == (r.intParam("type", 0) == 1)) {
                    list.add(summary);
                }
            }
            return Backend.ok(Store.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
        });
        backend.route("/rdapi/development/v2/queryPlansByCate", r -> {
            Store.Account account = r.requireAccount();
            JsonObject cate = developCate(r.intParam("cateId", 0));
            JsonObject result = new JsonObject();
            result.add("makePlanRecommends", recommends(account, cate.getAsJsonArray("make"), true));
            result.add("resRecommends", recommends(account, cate.getAsJsonArray("recommend"), true));
            return Backend.ok(result);
        });
        backend.route("/rdapi/res/v2/queryRecommendsByCate", r -> {
            JsonObject cate = developCate(r.intParam("cateId", 0));
            JsonArray groups = new JsonArray();
            for (JsonElement e : recommends(r.account, cate.getAsJsonArray("recommend"), false)) {
                JsonObject content = e.getAsJsonObject();
                int type = content.get("contentType").getAsInt();
                JsonObject group = null;
                for (JsonElement g : groups) {
                    group = g.getAsJsonObject().get("contentType").getAsInt() == type ? g.getAsJsonObject() : group;
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("contentType", type);
                    group.addProperty("groupTitle", GROUP_NAMES[type]);
                    group.addProperty("groupSubTitle", cate.get("name").getAsString());
                    JsonObject level = new JsonObject();
                    JsonObject label = new JsonObject();
                    label.addProperty("labelId", 0);
                    label.addProperty("name", GROUP_NAMES[type]);
                    level.add("levelLabel", label);
                    level.add("recommendContents", new JsonArray());
                    JsonArray levels = new JsonArray();
                    levels.add(level);
                    group.add("levelRecommends", levels);
                    groups.add(group);
                }
                group.getAsJsonArray("levelRecommends").get(0).getAsJsonObject().getAsJsonArray("recommendContents").add(content);
            }
            JsonObject result = new JsonObject();
            result.add("recommendGroups", groups);
            result.addProperty("engAssessUrl", store.seed("engAssessUrl").getAsString());
            return Backend.ok(result);
        });
        backend.route("/rdapi/record/v2/queryGrowthAdvisor", r -> Backend.ok(store.seed("growthAdvisor")));
        backend.route("/rdapi/punchActivity/v2/queryMyActivities", r -> {
            Store.Account account = r.requireAccount();
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seedList("activities")) {
                JsonObject activity = e.getAsJsonObject();
                if (store.shared("punch").stream().anyMatch(p -> p.get("userId").getAsInt() == account.userid
                        && p.get("activityId").equals(activity.get("actid")))) {
                    String today = LocalDate.now().toString();
                    activity.addProperty("timeStatus", today.compareTo(activity.get("startTime").getAsString()) < 0 ? 0
                            : today.compareTo(activity.get("endTime").getAsString()) <= 0 ? 1 : 2);
                    list.add(activity);
                }
            }
            return Backend.ok(Store.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
        });
        backend.route("/rdapi/development/v2/queryDevelopHome", r -> {
            Store.Account account = r.requireAccount();
            JsonObject home = new JsonObject();
            JsonObject child = account.child();
            home.addProperty("nickname", child != null && child.has("childname") ? child.get("childname").getAsString() : "");
            home.addProperty("headpic", child != null && child.has("headpic") ? child.get("headpic").getAsString() : "");
            home.addProperty("badgeNum", account.records("medal").size());
            home.addProperty("firstcateid", store.seed("growthCateId").getAsInt());
            java.util.Set<String> days = new java.util.HashSet<>();
            int stars = 0;
            for (String kind : new String[]{"readBook", "audio", "video", "res"}) {
                for (JsonObject record : account.records(kind)) {
                    days.add(record.get("day").getAsString());
                    stars += record.has("star") ? record.get("star").getAsInt() : 0;
                }
            }
            home.addProperty("learnDay", days.size());
            home.addProperty("starNum", stars);
            home.addProperty("todayRead", today(account, "readBook"));
            home.addProperty("todayListen", today(account, "audio"));
            home.addProperty("todayClass", today(account, "res"));
            home.addProperty("reportUrl", store.seed("growthReportUrl").getAsString());
            home.add("makePlanRecommends", recommends(account, store.seedList("developCates").get(0).getAsJsonObject().getAsJsonArray("make"), true));
            JsonArray shelf = new JsonArray();
            for (JsonElement e : Store.array(account.records("shelf"))) {
                shelf.add(store.require("sbooks", "sbookId", e.getAsJsonObject().get("sbookId").getAsInt()));
            }
            home.add("myShelfBooks", shelf);
            JsonObject calendar = new JsonObject();
            String today = LocalDate.now().toString();
            calendar.addProperty("today", today);
            calendar.addProperty("startDay", LocalDate.now().minusDays(3).toString());
            calendar.addProperty("endDay", LocalDate.now().plusDays(3).toString());
            JsonArray todays = daysOn(account, today);
            int left = 0;
            for (JsonElement d : todays) {
                left += d.getAsJsonObject().get("executeStatus").getAsInt() == 0 ? 1 : 0;
            }
            calendar.add("developPlanDays", todays);
            calendar.addProperty("leftNum", left);
            home.add("planCalendarVO", calendar);
            JsonArray recent = new JsonArray();
            for (JsonElement e : Store.array(account.records("readBook"))) {
                JsonObject visit = new JsonObject();
                visit.addProperty("type", 1);
                visit.add("album", store.card("album", store.require("books", "bookid", e.getAsJsonObject().get("bookid").getAsInt()).get("albumid").getAsInt()));
                recent.add(visit);
            }
            for (JsonElement course : CourseHandler.studied(store, account)) {
                JsonObject visit = new JsonObject();
                visit.addProperty("type", 4);
                visit.add("course", course);
                recent.add(visit);
            }
            home.add("recentVisitContents", recent);
            List<JsonObject> punches = store.shared("punch");
            for (int i = punches.size() - 1; i >= 0; i--) {
                if (punches.get(i).get("userId").getAsInt() == account.userid) {
                    home.add("userActivityRecord", punches.get(i).deepCopy());
                    break;
                }
            }
            return Backend.ok(home);
        });
    }

    /** The account's plan for this content, or null. */
    static JsonObject plan(Store.Account account, int belongId, int belongType) {
        return Store.find(account.records("plan"), "belongId", belongId, "belongType", belongType);
    }

    private static int today(Store.Account account, String kind) {
        int count = 0;
        for (JsonObject record : account.records(kind)) {
            count += record.get("day").getAsString().equals(LocalDate.now().toString()) ? 1 : 0;
        }
        return count;
    }

    private JsonObject developCate(int cateId) {
        for (JsonElement e : store.seedList("developCates")) {
            if (e.getAsJsonObject().get("cateid").getAsInt() == cateId) {
                return e.getAsJsonObject();
            }
        }
        throw Store.error("分类不存在");
    }

    /**
     * Content by type and id: its title, picture, its items ({id, name}) and the PlanAlbum, PlanCourse or
     * PlanLevel that the plan screens show, with how many items the account has done.
     */
    private JsonObject content(Store.Account account, int type, int id) {
        JsonObject content = new JsonObject();
        JsonArray items = new JsonArray();
        if (type == 0 || type == 1 || type == 2) {
            JsonObject album = store.card("album", id);
            if (album == null || AlbumHandler.resType(album) != new int[]{0, 3, 2}[type]) {
                throw Store.error("内容不存在");
            }
            for (JsonElement e : store.albumItems(id)) {
                JsonObject item = e.getAsJsonObject();
                items.add(item(item.get(type == 0 ? "bookid" : type == 1 ? "videoId" : "audioId").getAsInt(),
                        item.get(type == 0 ? "name" : "title").getAsString()));
            }
            JsonObject planAlbum = new JsonObject();
            for (String field : new String[]{"albumid", "booknum", "description", "freed", "keywords", "name", "picresurl", "playVolume", "type"}) {
                planAlbum.add(field, album.get(field));
            }
            planAlbum.add("firstBookId", items.size() == 0 ? null : items.get(0).getAsJsonObject().get("id"));
            content.add("planAlbum", planAlbum);
            content.add("title", album.get("name"));
            content.add("subTitle", album.get("subname"));
            content.add("iconPic", album.get("picresurl"));
            content.addProperty("hasPermission", AlbumHandler.open(account, album));
        } else if (type == 8) {
            JsonObject course = store.require("courses", "courseId", id);
            for (JsonElement c : course.getAsJsonArray("classList")) {
                items.add(item(c.getAsJsonObject().get("classId").getAsInt(), c.getAsJsonObject().get("className").getAsString()));
            }
            JsonObject planCourse = new JsonObject();
            for (String field : new String[]{"courseId", "courseName", "courseType", "introduce", "label", "learningNum", "squareUrl", "title", "totalClass"}) {
                planCourse.add(field, course.get(field));
            }
            planCourse.add("labelDes", course.get("brief"));
            planCourse.addProperty("hasPermission", Store.bought(account, id) ? 1 : 0);
            content.add("planCourse", planCourse);
            content.add("title", course.get("courseName"));
            content.add("subTitle", course.get("brief"));
            content.add("iconPic", course.get("squareUrl"));
            content.addProperty("hasPermission", Store.bought(account, id) ? 1 : 0);
        } else if (type == 15) {
            JsonObject level = store.seedItem("levelLabels", "labelId", id);
            level = level != null ? level : store.require("levelLabelsChinese", "labelId", id);
            for (JsonElement b : store.seedList("books")) {
                if (b.getAsJsonObject().get("levelLabelId").getAsInt() == id) {
                    items.add(item(b.getAsJsonObject().get("bookid").getAsInt(), b.getAsJsonObject().get("name").getAsString()));
                }
            }
            JsonObject planLevel = new JsonObject();
            planLevel.addProperty("levelLabelId", id);
            planLevel.add("name", level.get("name"));
            planLevel.addProperty("picresurl", "level/" + id + ".png");
            content.add("planLabel", planLevel);
            content.add("title", level.get("name"));
            content.add("subTitle", level.get("labelDesc"));
            content.addProperty("iconPic", "level/" + id + ".png");
            content.addProperty("hasPermission", 1);
        } else {
            throw Store.error("不能为这类内容制定计划");
        }
        int finished = 0;
        for (JsonElement item : items) {
            finished += done(account, type, item.getAsJsonObject().get("id").getAsInt()) == null ? 0 : 1;
        }
        for (String field : new String[]{"planAlbum", "planCourse", "planLabel"}) {
            if (content.has(field)) {
                content.getAsJsonObject(field).addProperty("finishNum", finished);
                content.getAsJsonObject(field).addProperty(field.equals("planCourse") ? "totalClass" : "booknum", items.size());
            }
        }
        content.add("items", items);
        return content;
    }

    private static JsonObject item(int id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        return item;
    }

    /** The account's record of having learned an item of a content type, or null. */
    private static JsonObject done(Store.Account account, int type, int id) {
        if (account == null) {
            return null;
        }
        switch (type) {
            case 1:
                return Store.find(account.records("video"), "videoid", id, null, 0);
            case 2:
                return Store.find(account.records("audio"), "audioid", id, null, 0);
            case 8:
                return Store.find(account.records("res"), "classId", id, null, 0);
            default:
                return Store.find(account.records("readBook"), "bookid", id, null, 0);
        }
    }

    /** The plan's content info, without its item list, for the plan answers. */
    private static JsonObject info(JsonObject content) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"planAlbum", "planCourse", "planLabel"}) {
            if (content.has(field)) {
                info.add(field, content.get(field));
            }
        }
        info.add("planName", content.get("title"));
        return info;
    }

    /** The plan's days: its items one a day on its weekdays from its first day, each done or not. */
    private JsonArray days(Store.Account account, JsonObject plan) {
        JsonArray days = new JsonArray();
        List<Integer> weekdays = new ArrayList<>();
        for (String day : plan.get("weekdays").getAsString().split(",")) {
            weekdays.add(Integer.parseInt(day));
        }
        LocalDate date = LocalDate.parse(plan.get("startDay").getAsString());
        int type = plan.get("belongType").getAsInt();
        for (JsonElement e : plan.getAsJsonArray("items")) {
            // the app numbers the weekdays Sunday 1 ... Saturday 7
            while (!weekdays.contains(date.getDayOfWeek().getValue() % 7 + 1)) {
                date = date.plusDays(1);
            }
            JsonObject item = e.getAsJsonObject();
            JsonObject done = done(account, type, item.get("id").getAsInt());
            JsonObject day = new JsonObject();
            day.addProperty("id", plan.get("id").getAsInt() * 100 + days.size() + 1);
            day.add("planId", plan.get("id"));
            day.addProperty("dayNum", days.size() + 1);
            day.addProperty("totalDay", plan.getAsJsonArray("items").size());
            day.addProperty("planDay", date.toString());
            day.add("resId", item.get("id"));
            day.add("resName", item.get("name"));
            day.addProperty("executeStatus", done == null ? 0 : 1);
            day.addProperty("executeTime", done == null ? "" : done.get("time").getAsString());
            for (String field : new String[]{"belongId", "belongType", "duration", "startMinute", "weekdays", "setType", "planName"}) {
                day.add(field, plan.get(field));
            }
            days.add(day);
            date = date.plusDays(1);
        }
        return days;
    }

    /**
     * A plan as DevelopPlanDay: its content, progress (left items, rate, status) and, if asked, its days. The status as the
     * app reads it: 0 not started (its first day still to come, nothing done), 1 going, 2 delayed (a day gone by undone),
     * 3 ended undone (its last day gone by), 4 done.
     */
    private JsonObject summary(Store.Account account, JsonObject plan, boolean withDays) {
        JsonObject summary = info(content(account, plan.get("belongType").getAsInt(), plan.get("belongId").getAsInt()));
        for (String field : new String[]{"id", "belongId", "belongType", "duration", "startMinute", "weekdays", "setType", "planName"}) {
            summary.add(field, plan.get(field));
        }
        summary.add("planId", plan.get("id"));
        JsonArray days = days(account, plan);
        int left = 0;
        int leftDay = 0;
        int firstShow = days.size();
        String today = LocalDate.now().toString();
        for (JsonElement d : days) {
            JsonObject day = d.getAsJsonObject();
            if (day.get("executeStatus").getAsInt() == 0) {
                left++;
                leftDay += day.get("planDay").getAsString().compareTo(today) >= 0 ? 1 : 0;
                firstShow = Math.min(firstShow, day.get("dayNum").getAsInt());
            }
        }
        int total = days.size();
        boolean begun = total > 0 && days.get(0).getAsJsonObject().get("planDay").getAsString().compareTo(today) <= 0;
        boolean ended = total > 0 && days.get(total - 1).getAsJsonObject().get("planDay").getAsString().compareTo(today) < 0;
        summary.addProperty("totalDay", total);
        summary.addProperty("leftNum", left);
        summary.addProperty("leftDay", leftDay);
        summary.addProperty("firstShowDayNum", firstShow);
        summary.addProperty("planRate", (total == 0 ? 0 : (total - left) * 100 / total) + "%");
        summary.addProperty("planStatus", left == 0 ? 4 : ended ? 3 : left - leftDay > 0 ? 2 : begun || left < total ? 1 : 0);
        summary.add("planDay", days.size() == 0 ? null : days.get(0).getAsJsonObject().get("planDay"));
        summary.add("dueEndTime", days.size() == 0 ? null : days.get(total - 1).getAsJsonObject().get("planDay"));
        if (withDays) {
            summary.add("planDays", days);
        }
        return summary;
    }

    /** Every plan's day that falls on this date, with the plan's content (album, course or level) that its row opens. */
    private JsonArray daysOn(Store.Account account, String date) {
        JsonArray list = new JsonArray();
        for (JsonObject plan : account.records("plan")) {
            for (JsonElement d : days(account, plan)) {
                if (d.getAsJsonObject().get("planDay").getAsString().equals(date)) {
                    JsonObject info = info(content(account, plan.get("belongType").getAsInt(), plan.get("belongId").getAsInt()));
                    for (String field : info.keySet()) {
                        d.getAsJsonObject().add(field, info.get(field));
                    }
                    list.add(d);
                }
            }
        }
        return list;
    }

    /** Seed [contentType, contentId] pairs as PlanRecommend (plan=true) or RecommendMakePlan. */
    private JsonArray recommends(Store.Account account, JsonArray pairs, boolean plan) {
        JsonArray list = new JsonArray();
        for (JsonElement e : pairs) {
            int type = e.getAsJsonArray().get(0).getAsInt();
            int id = e.getAsJsonArray().get(1).getAsInt();
            JsonObject content = content(account, type, id);
            JsonObject recommend = new JsonObject();
            recommend.addProperty("contentType", type);
            recommend.addProperty("contentId", id);
            recommend.addProperty("levelId", type == 15 ? id : 0);
            recommend.add("title", content.get("title"));
            recommend.add("subTitle", content.get("subTitle"));
            recommend.add("iconPic", content.get("iconPic"));
            recommend.addProperty("label", GROUP_NAMES[type]);
            recommend.addProperty("contentUrl", "");
            recommend.add("hasPermission", content.get("hasPermission"));
            recommend.addProperty("hasPlaned", account != null && plan(account, id, type) != null ? 1 : 0);
            recommend.add(plan ? "makePlanAlbum" : "album", content.get("planAlbum"));
            recommend.add(plan ? "makePlanCourse" : "course", content.get("planCourse"));
            list.add(recommend);
        }
        return list;
    }
}
