/*
 * Backend stand-in (see Backend): the paths of the app's CourseSubscribe. Courses of the 11 types with their
 * levels, units, classes and steps; a class is open when it is a trial class or the account bought the course
 * (a paid order or a redeem code). Step results (resRecordUpdate, scored game answers, magic cards looked at)
 * give stars and pass states that the course answers reflect. Works (writing uploads, little-teacher and
 * speaking records, dubbing) are kept and shown on the walls and reports.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

class CourseHandler {

    private final Store store;

    CourseHandler(Backend backend) {
        store = backend.store;
        backend.route("/rdapi/course/growupHome", r -> Backend.ok(store.seed("growupHome")));
        backend.route("/rdapi/course/queryCourseList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seedList("courses")) {
                list.add(card(r.account, e.getAsJsonObject().get("courseId").getAsInt()));
            }
            return Backend.ok(list);
        });
        backend.route("/rdapi/pay/myCourse", r -> {
            Store.Account account = r.requireAccount();
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.array(account.records("course"))) {
                list.add(card(account, e.getAsJsonObject().get("courseId").getAsInt()));
            }
            return Backend.ok(list);
        });
        backend.route("/rdapi/course/courseMain", r -> {
            Store.Account account = r.requireAccount();
            JsonArray schedule = new JsonArray();
            // The brand zone's map: its own courses (type 3), each class open or locked for the account.
            for (JsonElement e : store.seedList("courses")) {
                if (e.getAsJsonObject().get("courseType").getAsInt() == 3) {
                    JsonObject course = course(account, e.getAsJsonObject().get("courseId").getAsInt(), 0, false);
                    JsonObject day = new JsonObject();
                    day.add("name", course.get("courseName"));
                    day.add("courseClassVOList", course.get("classList"));
                    schedule.add(day);
                }
            }
            return Backend.ok(schedule);
        });
        backend.route("/rdapi/course/v2/queryCourseInfor", r -> Backend.ok(course(r.account, r.intParam("courseId", 0), r.intParam("levelId", 0), true)));
        backend.route("/rdapi/course/v2/queryCourseInforWriter", r -> Backend.ok(course(r.account, r.intParam("courseId", 0), r.intParam("levelId", 0), true)));
        backend.route("/rdapi/course/queryCourseResInfor", r -> {
            int classId = r.intParam("classId", 0);
            for (JsonElement e : store.seedList("courses")) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("classList")) {
                    if (c.getAsJsonObject().get("classId").getAsInt() == classId) {
                        return Backend.ok(classes(r.account, e.getAsJsonObject(), c.getAsJsonObject(), 0));
                    }
                }
            }
            throw Store.error("课时不存在");
        });
        backend.route("/rdapi/course/v2/queryCourseResInforVideo", r -> {
            JsonObject course = course(r.account, r.intParam("courseId", 0), 0, false);
            JsonObject all = course.getAsJsonArray("classList").get(0).getAsJsonObject();
            JsonArray links = new JsonArray();
            for (JsonElement c : course.getAsJsonArray("classList")) {
                links.addAll(c.getAsJsonObject().getAsJsonArray("courseResList"));
            }
            all.add("courseResList", links);
            all.add("className", course.get("courseName"));
            return Backend.ok(all);
        });
        backend.route("/rdapi/course/queryCourseUserList", r -> {
            Store.Account account = r.requireAccount();
            JsonArray list = new JsonArray();
            for (JsonElement e : studied(store, account)) {
                JsonObject course = course(account, e.getAsJsonObject().get("courseId").getAsInt(), 0, false);
                JsonObject user = new JsonObject();
                user.add("courseId", course.get("courseId"));
                user.add("currentClasslId", course.get("currentClassId"));
                user.add("currentLevelId", course.get("currentLevelId"));
                list.add(user);
            }
            return Backend.ok(list);
        });
        backend.route("/rdapi/course/queryCourseAlbums", r -> {
            JsonElement groups = store.seed("courseAlbums").getAsJsonObject().get(String.valueOf(r.intParam("courseId", 0)));
            if (groups == null) {
                throw Store.error("该课程没有配套资源");
            }
            JsonObject result = new JsonObject();
            for (Map.Entry<String, JsonElement> group : groups.getAsJsonObject().entrySet()) {
                JsonArray albums = new JsonArray();
                for (JsonElement id : group.getValue().getAsJsonArray()) {
                    albums.add(AlbumHandler.decorate(store, r.account, store.card("album", id.getAsInt())));
                }
                result.add(group.getKey(), albums);
            }
            return Backend.ok(result);
        });
        backend.route("/rdapi/course/queryCourseCollect", r -> {
            // The course's listening list: the albums that come with it, with the account's read state.
            JsonElement groups = store.seed("courseAlbums").getAsJsonObject().get(String.valueOf(r.intParam("courseId", 0)));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> group : groups == null ? new JsonObject().entrySet() : groups.getAsJsonObject().entrySet()) {
                for (JsonElement id : group.getValue().getAsJsonArray()) {
                    JsonObject album = AlbumHandler.albumInfo(store, r.account, id.getAsInt());
                    int read = 0;
                    for (String field : new String[]{"books", "resAudioList", "resVideoList"}) {
                        if (album.has(field)) {
                            for (JsonElement item : album.getAsJsonArray(field)) {
                                read = Math.max(read, item.getAsJsonObject().get("readStatus").getAsInt());
                            }
                        }
                    }
                    album.addProperty("readStatus", read);
                    list.add(album);
                }
            }
            return Backend.ok(list);
        });
        backend.route("/rdapi/course/queryCourseDictionary", r -> {
            int courseId = r.intParam("courseId", 0);
            JsonElement dictionary = store.seed("dictionaries").getAsJsonObject().get(String.valueOf(courseId));
            if (dictionary == null) {
                throw Store.error("该课程没有词典");
            }
            dictionary.getAsJsonObject().add("levels", store.require("courses", "courseId", courseId).get("levels"));
            return Backend.ok(dictionary);
        });
        backend.route("/rdapi/course/shareCourse", r -> {
            JsonObject course = store.require("courses", "courseId", r.intParam("courseId", 0));
            JsonObject share = new JsonObject();
            share.add("name", course.get("courseName"));
            share.add("title", course.get("shareText"));
            share.add("des", course.get("introduce"));
            share.add("bookUrl", course.get("sharePic"));
            share.add("shareUrl", course.get("shareH5url"));
            return Backend.ok(share);
        });
        backend.route("/rdapi/course/resRecordUpdate", r -> {
            Store.Account account = r.requireAccount();
            JsonObject[] step = step(r.intParam("resId", 0));
            if (classes(account, step[0], step[1], 0).get("unlock").getAsInt() == 0) {
                throw Store.error("购买课程后才能学习");
            }
            int resId = step[2].get("id").getAsInt();
            // a step that tells its stars itself (SpellCourseResLog's starval, its link complete or left early) keeps them
            int star = r.param("starval") != null ? r.intParam("starval", 0) : BookHandler.stars(r.intParam("percent", 0));
            JsonObject old = Store.find(account.records("res"), "resId", resId, null, 0);
            int best = Math.max(star, old == null ? 0 : old.get("star").getAsInt());
            Store.touch(account, "res", "resId", resId, "classId", step[1].get("classId").getAsInt(),
                    "courseId", step[0].get("courseId").getAsInt(), "linkNo", step[2].get("linkNo").getAsInt(),
                    "percent", r.intParam("percent", 0), "star", best);
            int total = 0;
            for (JsonObject res : account.records("res")) {
                total += res.get("courseId").getAsInt() == step[0].get("courseId").getAsInt() ? res.get("star").getAsInt() : 0;
            }
            JsonObject result = new JsonObject();
            result.add("classId", step[1].get("classId"));
            result.addProperty("resId", resId);
            result.addProperty("starCount", best);
            result.addProperty("starCourseCount", total);
            result.addProperty("isStar", old == null || star > old.get("star").getAsInt() ? 1 : 0);
            return Backend.ok(result);
        });
        backend.route("/rdapi/course/savePassGameRecord", r -> {
            Store.Account account = r.requireAccount();
            JsonObject[] step = step(r.intParam("resId", 0));
            JsonArray quizzes = step[2].has("gameQsList") ? step[2].getAsJsonArray("gameQsList") : store.quizSet(step[2].get("id").getAsInt());
            String answers = r.param("answerInfo");
            JsonArray list = answers == null || answers.isEmpty() ? new JsonArray() : JsonParser.parseString(answers).getAsJsonArray();
            int right = 0;
            for (JsonElement e : list) {
                JsonObject answer = e.getAsJsonObject();
                for (JsonElement q : quizzes) {
                    JsonObject quiz = q.getAsJsonObject();
                    if (answer.has("questionId") && quiz.get("subjectid").getAsInt() == answer.get("questionId").getAsInt()
                            && answer.has("answerId") && quiz.get("answer").getAsString().equals(answer.get("answerId").isJsonPrimitive()
                            ? answer.get("answerId").getAsString() : answer.get("answerId").toString())) {
                        right++;
                    }
                }
            }
            int score = quizzes.size() == 0 ? 0 : right * 100 / quizzes.size();
            Store.touch(account, "passGame", "resId", step[2].get("id").getAsInt(), "classId", step[1].get("classId").getAsInt(),
                    "right", right, "total", quizzes.size(), "score", score, "answers", list);
            return Backend.ok(score);
        });
        backend.route("/rdapi/course/queryResourceGame", r -> Backend.ok(link(r.account, r.intParam("resId", 0))));
        backend.route("/rdapi/course/queryResourceAiClass", r -> Backend.ok(link(r.account, r.intParam("resId", 0))));
        backend.route("/rdapi/course/queryMagicCardInfor", r -> Backend.ok(link(r.account, r.intParam("resId", 0))));
        backend.route("/rdapi/course/saveMagicCardRecord", r -> {
            Store.Account account = r.requireAccount();
            JsonObject link = link(account, r.intParam("resId", 0));
            int cardId = r.intParam("cardId", 0);
            if (Store.find(list(link, "magicCardList"), "id", cardId, null, 0) == null) {
                throw Store.error("学习卡不存在");
            }
            Store.touch(account, "magicCard", "cardId", cardId, "resId", link.get("id").getAsInt());
            boolean all = true;
            for (JsonObject card : list(link(account, link.get("id").getAsInt()), "magicCardList")) {
                all &= card.get("haslook").getAsInt() == 1;
            }
            return Backend.ok(all);
        });
        backend.route("/rdapi/course/queryCourseReport", r -> {
            Store.Account account = r.requireAccount();
            JsonObject[] step = classOf(r.intParam("classId", 0));
            JsonObject cls = classes(account, step[0], step[1], 0);
            JsonObject report = new JsonObject();
            report.add("title", cls.get("className"));
            report.add("classCover", cls.get("picSmall"));
            report.add("picSmall", cls.get("picSmall"));
            report.add("starts", cls.get("starval"));
            report.add("status", cls.get("passStatus"));
            int spoken = 0;
            JsonArray result = new JsonArray();
            JsonArray audios = new JsonArray();
            for (JsonElement l : cls.getAsJsonArray("courseResList")) {
                JsonObject link = l.getAsJsonObject();
                result.add(link.get("name").getAsString() + (link.get("passStatus").getAsInt() == 1 ? "：已完成，获得" + link.get("starcount").getAsInt() + "颗星" : "：未完成"));
                if (link.get("type").getAsInt() == 11 && link.get("passStatus").getAsInt() == 1) {
                    spoken++;
                }
            }
            for (JsonObject vary : account.records("vary")) {
                if (vary.get("classId").getAsInt() == cls.get("classId").getAsInt()) {
                    audios.add(vary.get("audioUrl"));
                }
            }
            report.add("studyResult", result);
            report.add("audioUrls", audios);
            report.addProperty("openMouthNum", spoken);
            report.addProperty("openMouthNums", spoken);
            report.addProperty("wordNum", spoken * 2);
            report.addProperty("wordNums", spoken * 2);
            report.addProperty("shareTitle", "我完成了《" + cls.get("className").getAsString() + "》");
            report.addProperty("shareText", report.get("shareTitle").getAsString());
            report.add("shareDes", step[0].get("introduce"));
            report.addProperty("shareH5url", "h5/report.html?classId=" + cls.get("classId").getAsInt());
            report.add("sharePiUrl", cls.get("picSmall"));
            // the report's picture, as the writing report's saveReportImg names it
            report.addProperty("localPicUrl", "report/" + cls.get("classId").getAsInt() + ".png");
            return Backend.ok(report);
        });
        backend.route("/rdapi/course/questionReport", r -> {
            Store.Account account = r.requireAccount();
            JsonObject[] step = classOf(r.intParam("classId", 0));
            JsonObject report = new JsonObject();
            report.add("courseId", step[0].get("courseId"));
            report.add("classId", step[1].get("classId"));
            JsonArray questions = new JsonArray();
            int right = 0;
            int total = 0;
            for (JsonElement l : step[1].getAsJsonArray("courseResList")) {
                JsonObject game = Store.find(account.records("passGame"), "resId", l.getAsJsonObject().get("id").getAsInt(), null, 0);
                if (game == null) {
                    continue;
                }
                report.add("resId", l.getAsJsonObject().get("id"));
                report.add("linkNo", l.getAsJsonObject().get("linkNo"));
                right += game.get("right").getAsInt();
                total += game.get("total").getAsInt();
                for (int i = 0; i < game.get("total").getAsInt(); i++) {
                    JsonObject q = new JsonObject();
                    q.addProperty("num", String.valueOf(questions.size() + 1));
                    q.addProperty("state", i < game.get("right").getAsInt() ? 1 : 0);
                    q.addProperty("analysisUrl", "intread_info.mp3");
                    questions.add(q);
                }
            }
            report.add("questionList", questions);
            report.addProperty("accuracy", total == 0 ? 0 : right * 100.0 / total);
            report.addProperty("starsCount", total == 0 ? 0 : BookHandler.stars(right * 100 / total));
            report.addProperty("status", total == 0 ? 0 : 1);
            JsonObject name = Store.find(account.records("reportName"), "classId", step[1].get("classId").getAsInt(), null, 0);
            report.addProperty("words", name == null ? "" : name.get("name").getAsString());
            report.addProperty("honorImg", "honor/" + step[1].get("classId").getAsInt() + ".png");
            report.addProperty("shareHonorImg", "honor/" + step[1].get("classId").getAsInt() + "_share.png");
            return Backend.ok(report);
        });
        backend.route("/rdapi/course/updateNameReport", r -> {
            Store.Account account = r.requireAccount();
            int classId = classOf(r.intParam("classId", 0))[1].get("classId").getAsInt();
            String name = r.param("name");
            if (name == null || name.trim().isEmpty()) {
                throw Store.error("请填写名字");
            }
            Store.touch(account, "reportName", "classId", classId, "name", name.trim());
            JsonObject honor = new JsonObject();
            honor.addProperty("honorImg", "honor/" + classId + ".png");
            honor.addProperty("shareHonorImg", "honor/" + classId + "_share.png");
            return Backend.ok(honor);
        });
        backend.route("/rdapi/course/writePushWork", r -> {
            Store.Account account = r.requireAccount();
            JsonObject[] step = step(r.intParam("resId", 0));
            String url = r.param("url");
            if (url == null || url.isEmpty()) {
                throw Store.error("请先上传作品");
            }
            JsonObject work = new JsonObject();
            work.addProperty("workId", store.newId());
            work.addProperty("userId", account.userid);
            work.add("classId", step[1].get("classId"));
            work.add("courseId", step[0].get("courseId"));
            work.add("resId", step[2].get("id"));
            work.addProperty("workImgUrl", url);
            work.addProperty("createtime", Store.now());
            work.addProperty("correctState", 0);
            work.addProperty("looked", 0);
            work.addProperty("upWall", 0);
            work.addProperty("remark", "");
            work.addProperty("userName", name(account));
            work.addProperty("userPri", head(account));
            work.addProperty("commentUrl", "h5/comment.html?workId=" + work.get("workId").getAsInt());
            store.shared("writeWork").add(work);
            return Backend.ok(works(account, w -> w.get("classId").equals(step[1].get("classId"))));
        });
        backend.route("/rdapi/course/myWorks", r -> {
            Store.Account account = r.requireAccount();
            int courseId = r.intParam("courseId", 0);
            JsonArray works = works(account, w -> w.get("courseId").getAsInt() == courseId);
            JsonObject wall = wallInfo(account, works, store.require("courses", "courseId", courseId));
            wall.add("commentsInformations", Store.page(works, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
            return Backend.ok(wall);
        });
        backend.route("/rdapi/course/commentInfors", r -> {
            Store.Account account = r.requireAccount();
            int courseId = r.intParam("courseId", 0);
            JsonObject course = store.require("courses", "courseId", courseId);
            JsonObject comments = new JsonObject();
            comments.add("picBg", course.get("picBg"));
            comments.add("picBgPad", course.get("picBgPad"));
            comments.addProperty("commentUrl", "h5/comment.html?courseId=" + courseId);
            comments.add("commentsInfors", Store.page(works(account, w -> w.get("courseId").getAsInt() == courseId && w.get("correctState").getAsInt() == 1),
                    r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
            return Backend.ok(comments);
        });
        backend.route("/rdapi/course/teacherComments", r -> {
            // A writing step's characters to practise, with the account's latest work on it and its review state.
            Store.Account account = r.requireAccount();
            int workId = r.intParam("workId", 0);
            JsonArray byId = works(account, w -> w.get("workId").getAsInt() == workId);
            int resId = byId.size() > 0 ? byId.get(0).getAsJsonObject().get("resId").getAsInt() : r.intParam("resId", 0);
            JsonObject[] step = resId > 0 ? step(resId) : null;
            if (step == null) {
                for (JsonElement l : classOf(r.intParam("classId", 0))[1].getAsJsonArray("courseResList")) {
                    if (l.getAsJsonObject().has("courseHanZiDTOList")) {
                        step = step(l.getAsJsonObject().get("id").getAsInt());
                    }
                }
            }
            if (step == null) {
                return Backend.ok(null);
            }
            JsonElement stepId = step[2].get("id");
            JsonArray works = byId.size() > 0 ? byId : works(account, w -> w.get("resId").equals(stepId));
            JsonObject comment = works.size() == 0 ? new JsonObject() : works.get(0).getAsJsonObject();
            if (works.size() == 0) {
                comment.addProperty("correctState", 3); // nothing handed in yet: the step asks for an upload
            }
            comment.add("resId", step[2].get("id"));
            comment.add("classId", step[1].get("classId"));
            comment.add("courseId", step[0].get("courseId"));
            comment.add("name", step[2].get("name"));
            comment.add("linkNo", step[2].get("linkNo"));
            comment.add("picBg", step[0].get("picBg"));
            comment.add("picBgPad", step[0].get("picBgPad"));
            comment.add("courseHanZiDTOList", step[2].has("courseHanZiDTOList") ? step[2].get("courseHanZiDTOList") : new JsonArray());
            comment.addProperty("linkPassed", Store.find(account.records("res"), "resId", step[2].get("id").getAsInt(), null, 0) == null ? 0 : 1);
            for (JsonObject w : store.shared("writeWork")) {
                if (comment.has("workId") && w.get("workId").equals(comment.get("workId"))) {
                    w.addProperty("looked", 1);
                }
            }
            return Backend.ok(comment);
        });
        backend.route("/rdapi/course/writerReport", r -> {
            Store.Account account = r.requireAccount();
            JsonObject[] step = classOf(r.intParam("classId", 0));
            JsonArray works = works(account, w -> w.get("classId").equals(step[1].get("classId")));
            JsonObject report = wallInfo(account, works, step[0]);
            report.add("resId", works.size() == 0 ? null : works.get(0).getAsJsonObject().get("resId"));
            report.add("workImgUrl", works.size() == 0 ? null : works.get(0).getAsJsonObject().get("workImgUrl"));
            report.addProperty("inviteMsg", "邀请好友一起来写一写《" + step[1].get("className").getAsString() + "》");
            JsonArray hanzi = new JsonArray();
            for (JsonElement l : step[1].getAsJsonArray("courseResList")) {
                if (l.getAsJsonObject().has("courseHanZiDTOList")) {
                    hanzi.addAll(l.getAsJsonObject().getAsJsonArray("courseHanZiDTOList"));
                }
            }
            report.add("courseHanZiDTOList", hanzi);
            return Backend.ok(report);
        });
        backend.route("/rdapi/course/v2/writerReportShare", r -> {
            JsonObject[] step = classOf(r.intParam("classId", 0));
            JsonObject share = new JsonObject();
            share.addProperty("shareTitle", "我的作品：" + step[1].get("className").getAsString());
            share.add("shareDes", step[1].get("introduce"));
            share.add("shareImg", step[1].get("picSmall"));
            share.addProperty("saveReportImg", "report/" + step[1].get("classId").getAsInt() + ".png");
            share.addProperty("shareUrl", "h5/report.html?classId=" + step[1].get("classId").getAsInt());
            return Backend.ok(share);
        });
        backend.route("/rdapi/course/saveLitterTeacherRecord", r -> {
            Store.Account account = r.requireAccount();
            JsonObject[] step = step(r.intParam("resId", 0));
            if (empty(r.param("picUrl")) && empty(r.param("videoUrl")) && empty(r.param("voiceUrl"))) {
                throw Store.error("请先上传作品");
            }
            JsonObject child = account.child();
            JsonObject record = new JsonObject();
            record.addProperty("id", store.newId());
            record.addProperty("userId", account.userid);
            record.addProperty("childId", child == null ? 0 : child.get("childid").getAsInt());
            record.addProperty("childname", name(account));
            record.addProperty("headpic", head(account));
            record.addProperty("birthday", child != null && child.has("birthday") ? child.get("birthday").getAsString() : "");
            record.add("courseId", step[0].get("courseId"));
            record.add("classId", step[1].get("classId"));
            record.add("className", step[1].get("className"));
            record.add("resId", step[2].get("id"));
            for (String field : new String[]{"picUrl", "videoUrl", "voiceUrl"}) {
                record.addProperty(field, empty(r.param(field)) ? "" : r.param(field));
            }
            record.addProperty("createtime", Store.now());
            record.addProperty("status", 1);
            record.addProperty("wallStatus", r.intParam("wallStatus", 1));
            record.addProperty("choiceStatus", 0);
            record.addProperty("evaluate", "");
            record.addProperty("littleTeacherId", record.get("id").getAsInt());
            record.addProperty("shareLink", "h5/work.html?workId=" + record.get("id").getAsInt());
            store.shared("teacherWork").add(record);
            return Backend.ok(null);
        });
        backend.route("/rdapi/course/queryLitterTeacherRecord", r -> {
            Store.Account account = r.requireAccount();
            int resId = r.intParam("resId", 0);
            JsonObject found = null;
            for (JsonObject record : store.shared("teacherWork")) {
                if (record.get("userId").getAsInt() == account.userid && record.get("resId").getAsInt() == resId) {
                    found = record;
                }
            }
            return Backend.ok(found == null ? null : found.deepCopy());
        });
        backend.route("/rdapi/course/queryWorksWallRecord", r -> {
            int classId = r.intParam("classId", 0);
            JsonArray wall = new JsonArray();
            List<JsonObject> records = store.shared("teacherWork");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject record = records.get(i);
                if ((classId <= 0 || record.get("classId").getAsInt() == classId) && record.get("wallStatus").getAsInt() == 1
                        && (r.intParam("type", 0) != 2 || r.account != null && record.get("userId").getAsInt() == r.account.userid)) {
                    wall.add(record.deepCopy());
                }
            }
            return Backend.ok(Store.page(wall, r.intParam("pageNum", 1), 10));
        });
        backend.route("/rdapi/course/shareWorksWallRecord", r -> {
            JsonObject record = Store.find(store.shared("teacherWork"), "id", r.intParam("workId", 0), null, 0);
            if (record == null) {
                throw Store.error("作品不存在");
            }
            // the work's picture, which the app shares as an image
            return Backend.ok(record.get("picUrl").getAsString());
        });
        backend.route("/rdapi/course/v2/queryPerusalWorkWall", r -> {
            Store.Account account = r.requireAccount();
            JsonObject[] step = classOf(r.intParam("classId", 0));
            JsonObject wall = new JsonObject();
            wall.add("classId", step[1].get("classId"));
            wall.add("className", step[1].get("className"));
            wall.add("picSmall", step[1].get("picSmall"));
            wall.addProperty("userName", name(account));
            wall.addProperty("userPic", head(account));
            JsonArray works = new JsonArray();
            for (JsonElement e : Store.array(account.records("vary"))) {
                JsonObject vary = e.getAsJsonObject();
                if (vary.get("classId").equals(step[1].get("classId"))) {
                    JsonObject work = new JsonObject();
                    work.add("createTime", vary.get("time"));
                    work.add("voiceUrl", vary.get("audioUrl"));
                    work.addProperty("duration", 0);
                    work.addProperty("shareUrl", "h5/work.html?classId=" + step[1].get("classId").getAsInt());
                    works.add(work);
                }
            }
            wall.add("leftVoiceUrl", works.size() == 0 ? null : works.get(0).getAsJsonObject().get("voiceUrl"));
            wall.add("perusalWorks", works);
            return Backend.ok(wall);
        });
        backend.route("/rdapi/course/saveVaryBookVideo", r -> {
            Store.Account account = r.requireAccount();
            if (empty(r.param("audioUrl"))) {
                throw Store.error("请先上传录音");
            }
            JsonObject[] step = step(r.intParam("resid", 0));
            Store.add(account, "vary", "resid", step[2].get("id").getAsInt(), "classId", step[1].get("classId").getAsInt(),
                    "bookid", r.intParam("bookid", 0), "pageno", r.intParam("pageno", 0), "ordernum", r.intParam("ordernum", 0),
                    "score", r.intParam("score", 0), "audioUrl", r.param("audioUrl"));
            return Backend.ok(true);
        });
        backend.route("/rdapi/course/selectVideoByBookId", r -> {
            Store.Account account = r.requireAccount();
            int resid = r.intParam("resid", 0);
            JsonArray pages = new JsonArray();
            for (JsonObject vary : account.records("vary")) {
                if (vary.get("resid").getAsInt() != resid) {
                    continue;
                }
                JsonObject page = Store.find(list(pages), "pageno", vary.get("pageno").getAsInt(), null, 0);
                if (page == null) {
                    page = new JsonObject();
                    page.add("pageno", vary.get("pageno"));
                    page.add("audioUrlScoreList", new JsonArray());
                    pages.add(page);
                }
                JsonObject score = new JsonObject();
                score.add("audioUrl", vary.get("audioUrl"));
                score.add("fileAudioUrl", vary.get("audioUrl"));
                score.add("ordernum", vary.get("ordernum"));
                score.add("score", vary.get("score"));
                page.getAsJsonArray("audioUrlScoreList").add(score);
            }
            return Backend.ok(pages);
        });
        backend.route("/rdapi/punchActivity/v2/addSpeakUpActivityRecord", r -> {
            Store.Account account = r.requireAccount();
            JsonObject[] step = classOf(r.intParam("classId", 0));
            if (empty(r.param("picUrlList")) && empty(r.param("videoUrl"))) {
                throw Store.error("请先上传图片或视频");
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", store.newId());
            record.addProperty("userId", account.userid);
            record.addProperty("nickname", name(account));
            record.addProperty("headpic", head(account));
            record.addProperty("vipFlag", account.vip ? 1 : 0);
            record.add("courseId", step[0].get("courseId"));
            record.add("courseName", step[0].get("courseName"));
            record.add("classId", step[1].get("classId"));
            record.add("className", step[1].get("className"));
            record.add("title", step[1].get("className"));
            record.addProperty("picUrlList", empty(r.param("picUrlList")) ? "" : r.param("picUrlList"));
            record.addProperty("videoUrl", empty(r.param("videoUrl")) ? "" : r.param("videoUrl"));
            record.addProperty("createtime", Store.now());
            record.addProperty("punchWhen", Store.now());
            record.addProperty("status", 0);
            record.addProperty("lightNum", 0);
            store.shared("speakUp").add(record);
            return Backend.ok(null);
        });
        backend.route("/rdapi/punchActivity/v2/querySpeakUpActivityRecords", r -> {
            JsonArray list = new JsonArray();
            List<JsonObject> records = store.shared("speakUp");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject record = records.get(i);
                if (matches(record, "courseId", r.intParam("courseId", 0)) && matches(record, "classId", r.intParam("classId", 0))
                        && matches(record, "userId", r.intParam("ownerId", 0))) {
                    list.add(record.deepCopy());
                }
            }
            return Backend.ok(Store.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
        });
        backend.route("/rdapi/punchActivity/v2/getSpeakUpActivityRecord", r -> {
            JsonObject found = null;
            for (JsonObject record : store.shared("speakUp")) {
                if (record.get("userId").getAsInt() == r.intParam("userid", 0) && record.get("classId").getAsInt() == r.intParam("classId", 0)) {
                    found = record;
                }
            }
            if (found == null) {
                return Backend.ok(null);
            }
            JsonObject[] step = classOf(found.get("classId").getAsInt());
            JsonObject work = new JsonObject();
            work.add("userName", found.get("nickname"));
            work.add("userPic", found.get("headpic"));
            work.add("picUrlList", found.get("picUrlList"));
            work.add("videoUrl", found.get("videoUrl"));
            work.add("punchWhen", found.get("punchWhen"));
            work.add("status", found.get("status"));
            work.add("courseName", found.get("courseName"));
            work.add("title", found.get("title"));
            work.add("vipTag", found.get("vipFlag"));
            JsonArray classes = step[0].getAsJsonArray("classList");
            boolean nextOpen = false;
            for (int i = 0; i + 1 < classes.size(); i++) {
                if (classes.get(i).getAsJsonObject().get("classId").equals(found.get("classId"))) {
                    nextOpen = classes(r.account, step[0], classes.get(i + 1).getAsJsonObject(), 0).get("unlock").getAsInt() == 1;
                }
            }
            work.addProperty("nextClassResUnlockStatus", nextOpen ? 1 : 0);
            return Backend.ok(work);
        });
    }

    private static boolean matches(JsonObject record, String field, int value) {
        return value <= 0 || record.get(field).getAsInt() == value;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String name(Store.Account account) {
        JsonObject child = account.child();
        return child != null && child.has("childname") ? child.get("childname").getAsString() : AccountHandler.userInfo(account).get("nickname").getAsString();
    }

    private static String head(Store.Account account) {
        JsonObject child = account.child();
        return child != null && child.has("headpic") ? child.get("headpic").getAsString() : "";
    }

    private static List<JsonObject> list(JsonObject owner, String field) {
        return list(owner.has(field) ? owner.getAsJsonArray(field) : new JsonArray());
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new java.util.ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** A course as lists show it, with whether the account bought it. */
    private JsonObject card(Store.Account account, int courseId) {
        JsonObject card = store.card("course", courseId);
        if (card == null) {
            throw Store.error("课程不存在");
        }
        card.addProperty("buyFlag", Store.bought(account, courseId) ? 1 : 0);
        card.addProperty("hasPlaned", account != null && GrowupHandler.plan(account, courseId, 8) != null ? 1 : 0);
        card.addProperty("shelfStatus", Store.favorite(account, 4, courseId) ? 1 : 0);
        return card;
    }

    /** The courses the account has step records in, latest first. */
    static JsonArray studied(Store store, Store.Account account) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.array(account.records("res"))) {
            JsonObject course = store.card("course", e.getAsJsonObject().get("courseId").getAsInt());
            if (!list.contains(course)) {
                list.add(course);
            }
        }
        return list;
    }

    /**
     * A course with its classes for the account: bought or not, the class it is at, its stars and finished
     * classes; a levelled course lists the classes of one level (the one asked for, else the current one), a
     * course with units groups them.
     */
    private JsonObject course(Store.Account account, int courseId, int levelId, boolean withLevels) {
        JsonObject course = store.require("courses", "courseId", courseId);
        JsonObject card = card(account, courseId);
        for (String field : card.keySet()) {
            course.add(field, card.get(field));
        }
        JsonArray levels = course.has("levels") ? (JsonArray) course.remove("levels") : null;
        JsonArray units = course.has("units") ? (JsonArray) course.remove("units") : null;
        JsonArray all = course.getAsJsonArray("classList");
        int current = all.get(0).getAsJsonObject().get("classId").getAsInt();
        List<JsonObject> res = account == null ? List.of() : account.records("res");
        for (int i = res.size() - 1; i >= 0; i--) {
            if (res.get(i).get("courseId").getAsInt() == courseId) {
                current = res.get(i).get("classId").getAsInt();
                break;
            }
        }
        int currentLevel = 0;
        for (JsonElement c : all) {
            if (c.getAsJsonObject().get("classId").getAsInt() == current && c.getAsJsonObject().has("levelId")) {
                currentLevel = c.getAsJsonObject().get("levelId").getAsInt();
            }
        }
        int level = levelId > 0 ? levelId : currentLevel;
        JsonArray classes = new JsonArray();
        int finished = 0;
        int stars = 0;
        for (JsonElement c : all) {
            JsonObject cls = classes(account, course, c.getAsJsonObject(), current);
            finished += cls.get("passStatus").getAsInt();
            stars += cls.get("starcount").getAsInt();
            if (levels == null || !withLevels || cls.get("levelId").getAsInt() == level) {
                classes.add(cls);
            }
        }
        course.add("classList", classes);
        course.addProperty("currentClassId", current);
        course.addProperty("currentLevelId", level);
        course.addProperty("finishNum", finished);
        course.addProperty("starcount", stars);
        if (levels != null) {
            int position = 0;
            for (JsonElement l : levels) {
                JsonObject lv = l.getAsJsonObject();
                lv.addProperty("position", position++);
                lv.addProperty("isSel", lv.get("levelId").getAsInt() == level);
                lv.addProperty("curStudy", lv.get("levelId").getAsInt() == currentLevel ? 1 : 0);
            }
            course.add("levelList", levels);
        }
        if (units != null) {
            for (JsonElement u : units) {
                JsonArray unitClasses = new JsonArray();
                for (JsonElement c : classes) {
                    if (u.getAsJsonObject().get("unitId").equals(c.getAsJsonObject().get("unitId"))) {
                        unitClasses.add(c);
                    }
                }
                u.getAsJsonObject().add("classList", unitClasses);
            }
            course.add("unitList", units);
        }
        return course;
    }

    /** A class with its steps for the account: open (trial or bought), passed steps and their stars. */
    private JsonObject classes(Store.Account account, JsonObject course, JsonObject cls, int current) {
        cls = cls.deepCopy();
        boolean bought = Store.bought(account, course.get("courseId").getAsInt());
        int open = cls.get("trialclass").getAsInt() == 1 || bought ? 1 : 0;
        cls.addProperty("unlock", open);
        cls.addProperty("canStudy", open);
        cls.addProperty("buyFlag", bought ? 1 : 0);
        cls.addProperty("productId", course.get("productId").getAsInt());
        cls.addProperty("curStudy", cls.get("classId").getAsInt() == current ? 1 : 0);
        cls.addProperty("resVersion", course.get("resVersion").getAsString());
        int passed = 0;
        int stars = 0;
        JsonArray links = cls.getAsJsonArray("courseResList");
        for (JsonElement l : links) {
            decorate(account, l.getAsJsonObject(), open);
            passed += l.getAsJsonObject().get("passStatus").getAsInt();
            stars += l.getAsJsonObject().get("starcount").getAsInt();
        }
        cls.addProperty("passStatus", passed == links.size() ? 1 : 0);
        cls.addProperty("starcount", stars);
        // the class's own stars, 0 to 3 as its report shows them: its passed steps' stars on the mean
        cls.addProperty("starval", passed == 0 ? 0 : Math.round((float) stars / passed));
        // the class is on line (0: coming soon, 2: closed, as the course screens read it)
        cls.addProperty("status", 1);
        return cls;
    }

    private void decorate(Store.Account account, JsonObject link, int open) {
        JsonObject res = account == null ? null : Store.find(account.records("res"), "resId", link.get("id").getAsInt(), null, 0);
        link.addProperty("unlock", open);
        link.addProperty("passStatus", res == null ? 0 : 1);
        link.addProperty("starcount", res == null ? 0 : res.get("star").getAsInt());
        link.addProperty("starval", res == null ? 0 : res.get("star").getAsInt());
        link.addProperty("resVersion", "1");
        if (link.has("book")) {
            int bookid = link.getAsJsonObject("book").get("bookid").getAsInt();
            link.add("book", AlbumHandler.item(account, store.card("book", bookid), null));
        }
        for (JsonObject card : list(link, "magicCardList")) {
            card.addProperty("courseId", link.get("courseId").getAsInt());
            card.addProperty("classId", link.get("classId").getAsInt());
            card.addProperty("resId", link.get("id").getAsInt());
            card.addProperty("haslook", account != null && Store.find(account.records("magicCard"), "cardId", card.get("id").getAsInt(), null, 0) != null ? 1 : 0);
        }
    }

    /** The course, class and step (link) of a step id. */
    private JsonObject[] step(int resId) {
        for (JsonElement e : store.seedList("courses")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("classList")) {
                for (JsonElement l : c.getAsJsonObject().getAsJsonArray("courseResList")) {
                    if (l.getAsJsonObject().get("id").getAsInt() == resId) {
                        return new JsonObject[]{e.getAsJsonObject(), c.getAsJsonObject(), l.getAsJsonObject()};
                    }
                }
            }
        }
        throw Store.error("学习环节不存在");
    }

    private JsonObject[] classOf(int classId) {
        for (JsonElement e : store.seedList("courses")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("classList")) {
                if (c.getAsJsonObject().get("classId").getAsInt() == classId) {
                    return new JsonObject[]{e.getAsJsonObject(), c.getAsJsonObject()};
                }
            }
        }
        throw Store.error("课时不存在");
    }

    /** A step with the account's state, as the game, AI-class and magic-card screens load it. */
    private JsonObject link(Store.Account account, int resId) {
        JsonObject[] step = step(resId);
        JsonObject cls = classes(account, step[0], step[1], 0);
        for (JsonElement l : cls.getAsJsonArray("courseResList")) {
            if (l.getAsJsonObject().get("id").getAsInt() == resId) {
                return l.getAsJsonObject();
            }
        }
        throw Store.error("学习环节不存在");
    }

    /** The account's writing works (newest first) that pass the filter. */
    private JsonArray works(Store.Account account, java.util.function.Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        List<JsonObject> works = store.shared("writeWork");
        for (int i = works.size() - 1; i >= 0; i--) {
            if (works.get(i).get("userId").getAsInt() == account.userid && filter.test(works.get(i))) {
                list.add(works.get(i).deepCopy());
            }
        }
        return list;
    }

    private JsonObject wallInfo(Store.Account account, JsonArray works, JsonObject course) {
        JsonObject wall = new JsonObject();
        java.util.Set<String> days = new java.util.HashSet<>();
        int onWall = 0;
        for (JsonElement w : works) {
            days.add(w.getAsJsonObject().get("createtime").getAsString().substring(0, 10));
            onWall += w.getAsJsonObject().get("upWall").getAsInt();
        }
        wall.addProperty("childname", name(account));
        wall.addProperty("userHeadPic", head(account));
        wall.addProperty("practiceDay", days.size());
        wall.addProperty("followDay", days.size());
        wall.addProperty("goUpWallCount", onWall);
        int stars = 0;
        for (JsonObject res : account.records("res")) {
            stars += res.get("star").getAsInt();
        }
        wall.addProperty("starcount", stars);
        wall.add("picBg", course.get("picBg"));
        wall.add("picBgPad", course.get("picBgPad"));
        wall.addProperty("commentUrl", "h5/comment.html?courseId=" + course.get("courseId").getAsInt());
        return wall;
    }
}
