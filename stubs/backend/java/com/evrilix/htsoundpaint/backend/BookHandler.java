/*
 * Backend stand-in (see Backend): the paths of the app's BookSubscribe. E-books (with the account's read modes
 * done, favourite and unlock state; their page packages are built by Store), reading, listening and watching
 * records (finishRead, saveIdx, insertRecentVisit) listed back as recent reading and visits, read-aloud and dubbing
 * works, quizzes (scored into stars), favourites, the graded libraries by labels, physical books found by their
 * bar or QR code and kept on the account's shelf, their brain challenges, and product albums.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.List;

class BookHandler {

    private final Store store;

    BookHandler(Backend backend) {
        store = backend.store;
        backend.route("/rdapi/res/queryBookInfo", r -> {
            int id = r.intParam("id", 0);
            int bookid = id;
            if (r.intParam("type", 0) == 1) {
                JsonArray books = store.albumItems(store.require("albums", "albumid", id).get("albumid").getAsInt());
                if (books.size() == 0) {
                    throw Store.error("专辑里还没有绘本");
                }
                bookid = books.get(0).getAsJsonObject().get("bookid").getAsInt();
            }
            return Backend.ok(book(r.account, bookid));
        });
        backend.route("/rdapi/record/getBookShareInfo", r -> {
            JsonObject book = store.require("books", "bookid", r.intParam("bookid", 0));
            return Backend.ok(AlbumHandler.share(r.account, book, "h5/share.html?bookId=" + book.get("bookid").getAsInt()));
        });
        backend.route("/rdapi/record/v2/finishRead", r -> {
            Store.Account account = r.requireAccount();
            int readtime = r.intParam("readtime", 0);
            if (r.param("videoid") != null) {
                int videoid = store.require("videos", "videoId", r.intParam("videoid", 0)).get("videoId").getAsInt();
                Store.touch(account, "video", "videoid", videoid, "readtime", readtime);
                return Backend.ok(new JsonObject());
            }
            if (r.param("audioid") != null) {
                int audioid = store.require("audios", "audioId", r.intParam("audioid", 0)).get("audioId").getAsInt();
                Store.touch(account, "audio", "audioid", audioid, "readtime", readtime);
                return Backend.ok(new JsonObject());
            }
            JsonObject book = store.require("books", "bookid", r.intParam("bookid", 0));
            int bookid = book.get("bookid").getAsInt();
            JsonObject old = Store.find(account.records("readBook"), "bookid", bookid, null, 0);
            int total = (old == null ? 0 : old.get("readtime").getAsInt()) + readtime;
            Store.touch(account, "readBook", "bookid", bookid, "readtime", total);
            int rankType = r.intParam("rankType", 2);
            if (Store.find(account.records("readMode"), "bookid", bookid, "rankType", rankType) == null) {
                Store.add(account, "readMode", "bookid", bookid, "rankType", rankType);
            }
            JsonArray audios = r.body.has("bookAudios") && r.body.get("bookAudios").isJsonArray() ? r.body.getAsJsonArray("bookAudios") : new JsonArray();
            if (audios.size() > 0) {
                work(account, bookid, r.body, audios);
            }
            return Backend.ok(endRes(account, book));
        });
        backend.route("/rdapi/res/queryBookEndRes", r -> Backend.ok(endRes(r.account, store.require("books", "bookid", r.intParam("bookid", 0)))));
        backend.route("/rdapi/record/saveIdx", r -> {
            Store.Account account = r.requireAccount();
            int bookid = store.require("books", "bookid", r.intParam("bookid", 0)).get("bookid").getAsInt();
            Store.touch(account, "idx", "bookid", bookid, "idx", r.intParam("idx", 0), "isfinished", r.intParam("isfinished", 0));
            return Backend.ok(null);
        });
        backend.route("/rdapi/res/insertRecentVisit", r -> {
            Store.Account account = r.requireAccount();
            int type = r.intParam("type", 0);
            int resId = r.intParam("resId", 0);
            if (type == 2) {
                store.require("audios", "audioId", resId);
            } else if (type == 3) {
                store.require("videos", "videoId", resId);
            } else {
                throw Store.error("浏览类型错误");
            }
            account.records("visit").removeIf(v -> v.get("type").getAsInt() == type && v.get("resId").getAsInt() == resId);
            Store.add(account, "visit", "type", type, "resId", resId);
            return Backend.ok(null);
        });
        backend.route("/rdapi/record/queryRecentVisit", r -> {
            Store.Account account = r.requireAccount();
            JsonObject record = new JsonObject();
            JsonArray books = new JsonArray();
            List<JsonObject> read = account.records("readBook");
            for (int i = read.size() - 1; i >= 0; i--) {
                int albumid = store.require("books", "bookid", read.get(i).get("bookid").getAsInt()).get("albumid").getAsInt();
                JsonObject album = store.card("album", albumid);
                if (!books.contains(album)) {
                    books.add(album);
                }
            }
            record.add("bookList", books);
            JsonArray audios = new JsonArray();
            JsonArray videos = new JsonArray();
            List<JsonObject> visits = account.records("visit");
            for (int i = visits.size() - 1; i >= 0; i--) {
                JsonObject visit = visits.get(i);
                if (visit.get("type").getAsInt() == 2) {
                    audios.add(store.card("audio", visit.get("resId").getAsInt()));
                } else {
                    videos.add(store.card("video", visit.get("resId").getAsInt()));
                }
            }
            record.add("audioList", audios);
            record.add("videoList", videos);
            record.add("courseList", CourseHandler.studied(store, account));
            return Backend.ok(record);
        });
        backend.route("/rdapi/record/queryRecentReading", r -> {
            Store.Account account = r.requireAccount();
            JsonArray books = new JsonArray();
            for (JsonElement e : Store.array(account.records("readBook"))) {
                JsonObject book = store.card("book", e.getAsJsonObject().get("bookid").getAsInt());
                books.add(AlbumHandler.item(account, book, null));
            }
            return Backend.ok(books);
        });
        backend.route("/rdapi/record/queryBookHouse", r -> {
            Store.Account account = r.requireAccount();
            JsonObject house = new JsonObject();
            JsonObject user = new JsonObject();
            user.add("userinfo", AccountHandler.userInfo(account));
            house.add("childInfo", user);
            JsonArray favorites = new JsonArray();
            JsonArray guess = new JsonArray();
            for (JsonElement e : store.seedList("albums")) {
                JsonObject album = AlbumHandler.decorate(store, account, store.card("album", e.getAsJsonObject().get("albumid").getAsInt()));
                (album.get("shelfStatus").getAsInt() == 1 ? favorites : guess).add(album);
            }
            house.add("favoriteAlbums", favorites);
            house.add("guessYouLikes", guess);
            JsonArray recent = new JsonArray();
            for (JsonElement e : Store.array(account.records("readBook"))) {
                recent.add(AlbumHandler.item(account, store.card("book", e.getAsJsonObject().get("bookid").getAsInt()), null));
            }
            house.add("recentBooks", recent);
            return Backend.ok(house);
        });
        backend.route("/rdapi/record/getFavorites", r -> {
            Store.Account account = r.requireAccount();
            JsonObject collect = new JsonObject();
            collect.add("bookList", favorites(account, 1));
            collect.add("audioList", favorites(account, 2));
            collect.add("videoList", favorites(account, 3));
            return Backend.ok(collect);
        });
        backend.route("/rdapi/record/getFavoritesMore", r -> Backend.ok(Store.page(favorites(r.requireAccount(), r.intParam("type", 1)),
                r.intParam("pageNum", 1), 10)));
        backend.route("/rdapi/res/queryBookQuiz", r -> Backend.ok(store.quizSet(r.intParam("bookid", 0))));
        backend.route("/rdapi/course/queryResourceQuiz", r -> Backend.ok(store.quizSet(r.intParam("resId", 0))));
        backend.route("/rdapi/record/finishQuiz", r -> {
            Store.Account account = r.requireAccount();
            int bookid = r.intParam("bookid", 0);
            int total = store.quizSet(bookid).size();
            if (total == 0) {
                throw Store.error("没有这套测验");
            }
            int right = Math.max(0, Math.min(r.intParam("rightnum", 0), total));
            // the quiz screens show the score as half stars, 0 to 6 over three stars
            int star = right * 6 / total;
            JsonObject best = Store.find(account.records("quiz"), "bookid", bookid, null, 0);
            if (best == null || best.get("star").getAsInt() <= star) {
                Store.touch(account, "quiz", "bookid", bookid, "rightnum", right, "totalnum", total, "star", star);
            }
            // the book's quiz mode (rankType 4) is done, as finishRead marks the other modes
            if (Store.find(account.records("readMode"), "bookid", bookid, "rankType", 4) == null) {
                Store.add(account, "readMode", "bookid", bookid, "rankType", 4);
            }
            return Backend.ok(star);
        });
        backend.route("/rdapi/record/v2/queryBookPrizeInfo", r -> {
            Store.Account account = r.requireAccount();
            // The detail screen sends the id it was opened with: a book's, or a one-book album's.
            JsonObject book = store.seedItem("books", "bookid", r.intParam("bookid", 0));
            if (book == null) {
                JsonArray books = store.albumItems(store.require("albums", "albumid", r.intParam("bookid", 0)).get("albumid").getAsInt());
                book = store.require("books", "bookid", books.size() == 0 ? 0 : books.get(0).getAsJsonObject().get("bookid").getAsInt());
            }
            int bookid = book.get("bookid").getAsInt();
            JsonObject prize = store.card("book", bookid);
            prize.add("albumDTO", store.card("album", book.get("albumid").getAsInt()));
            prize.addProperty("readBookNum", account.records("readBook").size());
            JsonObject quiz = Store.find(account.records("quiz"), "bookid", bookid, null, 0);
            prize.addProperty("quizNum", quiz == null ? 0 : quiz.get("star").getAsInt());
            prize.addProperty("prizeRankNum", account.records("readMode").stream().filter(m -> m.get("bookid").getAsInt() == bookid).count());
            prize.addProperty("chineseBookFinishedStroy", Store.find(account.records("readMode"), "bookid", bookid, "rankType", 5) == null ? 0 : 1);
            prize.add("recomBooks", related(account, book));
            prize.add("bookShareResult", AlbumHandler.share(account, book, "h5/share.html?bookId=" + bookid));
            ReadWorks works = works(account, bookid);
            if (works.best != null) {
                prize.add("bookWork", works.best);
            }
            return Backend.ok(prize);
        });
        backend.route("/rdapi/record/v2/queryMyReadWorks", r -> {
            Store.Account account = r.requireAccount();
            JsonObject book = store.require("books", "bookid", r.intParam("bookid", 0));
            ReadWorks works = works(account, book.get("bookid").getAsInt());
            JsonObject result = new JsonObject();
            result.add("name", book.get("name"));
            result.add("picresurl", book.get("picresurl"));
            result.add("albumid", book.get("albumid"));
            result.add("bookid", book.get("bookid"));
            result.addProperty("readBookNum", account.records("readBook").size());
            result.add("bestBookWork", works.best);
            result.add("bookWorks", works.all);
            return Backend.ok(result);
        });
        backend.route("/rdapi/res/getAlbumListByAlbumModelType", r -> {
            JsonObject types = store.seed("albumModelTypes").getAsJsonObject();
            JsonElement type = types.get(String.valueOf(r.intParam("albumModelType", 0)));
            if (type == null) {
                throw Store.error("栏目不存在");
            }
            return Backend.ok(type);
        });
        backend.route("/rdapi/res/querySearchLabels", r -> Backend.ok(store.seed("searchLabels")));
        backend.route("/rdapi/res/querySearchLabelsForChinese", r -> Backend.ok(store.seed("searchLabelsChinese")));
        backend.route("/rdapi/res/searchBookByLabels", r -> Backend.ok(library(r, 0, "levelLabels", 0)));
        backend.route("/rdapi/res/searchBookByLabelsForChineseLibray", r -> Backend.ok(library(r, 1, "levelLabelsChinese",
                r.intParam("levelLabelId", 0))));
        backend.route("/rdapi/res/v2/queryProductAlbums", r -> Backend.ok(Store.page(productAlbums(null), r.intParam("pageNum", 1), 10)));
        backend.route("/rdapi/record/getMyProductAlbum", r -> Backend.ok(Store.page(productAlbums(r.requireAccount()), r.intParam("pageNum", 1), 10)));
        backend.route("/rdapi/record/scanBookDetail", r -> {
            String scan = r.param("scanText") == null ? "" : r.param("scanText").trim();
            for (JsonElement e : store.seedList("sbooks")) {
                JsonObject sbook = e.getAsJsonObject();
                for (JsonElement code : sbook.getAsJsonArray("codes")) {
                    if (!scan.isEmpty() && (scan.equals(code.getAsString()) || scan.contains("code=" + code.getAsString()))) {
                        if (r.account != null && sbook.get("type").getAsInt() == 1) {
                            Store.touch(r.account, "shelf", "sbookId", sbook.get("sbookId").getAsInt());
                        }
                        return Backend.ok(sbook);
                    }
                }
            }
            throw new Backend.Failure(811026, "未识别的书籍码");
        });
        backend.route("/rdapi/record/booksDetail", r -> Backend.ok(store.require("sbooks", "sbookId", r.intParam("sbookId", 0))));
        backend.route("/rdapi/record/myBookShelf", r -> {
            JsonArray shelf = new JsonArray();
            for (JsonElement e : Store.array(r.requireAccount().records("shelf"))) {
                shelf.add(store.require("sbooks", "sbookId", e.getAsJsonObject().get("sbookId").getAsInt()));
            }
            return Backend.ok(Store.page(shelf, r.intParam("pageNum", 1), 10));
        });
        backend.route("/rdapi/record/scanBookDetailQuizs", r -> {
            int album = r.intParam("quizbookalbumid", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seedList("challenges")) {
                JsonObject challenge = e.getAsJsonObject();
                if (challenge.get("quizbookalbumid").getAsInt() == album) {
                    JsonObject quiz = r.account == null ? null : Store.find(r.account.records("quiz"), "bookid", challenge.get("id").getAsInt(), null, 0);
                    challenge.addProperty("passStatus", quiz == null ? 0 : 1);
                    challenge.addProperty("starCount", quiz == null ? 0 : quiz.get("star").getAsInt());
                    list.add(challenge);
                }
            }
            if (list.size() == 0) {
                throw Store.error("这本书还没有挑战");
            }
            return Backend.ok(list);
        });
        backend.route("/rdapi/record/scanBookShare", r -> {
            JsonObject sbook = store.require("sbooks", "sbookId", r.intParam("sbookId", 0));
            JsonObject share = new JsonObject();
            share.add("name", sbook.get("name"));
            share.add("title", sbook.get("name"));
            share.add("des", sbook.get("description"));
            share.add("bookUrl", sbook.get("picresurl"));
            share.addProperty("shareUrl", "h5/share.html?sbookId=" + sbook.get("sbookId").getAsInt());
            return Backend.ok(share);
        });
        backend.route("/rdapi/record/getBookQuizShareInfo", r -> {
            JsonObject sbook = store.require("sbooks", "sbookId", r.intParam("sbookid", 0));
            JsonObject quiz = r.account == null ? null : Store.find(r.account.records("quiz"), "bookid", r.intParam("bookid", 0), null, 0);
            JsonObject share = new JsonObject();
            share.add("sbookId", sbook.get("sbookId"));
            share.add("shareCover", sbook.get("picresurl"));
            int half = quiz == null ? 0 : quiz.get("star").getAsInt();
            share.addProperty("shareTitle", "我在《" + sbook.get("name").getAsString() + "》脑力挑战中获得了" + half / 2 + (half % 2 == 0 ? "" : ".5") + "颗星");
            share.add("shareDes", sbook.get("description"));
            share.addProperty("shareUrl", "h5/share.html?sbookId=" + sbook.get("sbookId").getAsInt());
            return Backend.ok(share);
        });
    }

    /** Stars for a score out of 100: 3 from 90, 2 from 60, 1 for any try. */
    static int stars(int percent) {
        return percent >= 90 ? 3 : percent >= 60 ? 2 : 1;
    }

    /** An e-book as EBook, with the account's state: read modes done, favourite, read, open, quiz. */
    private JsonObject book(Store.Account account, int bookid) {
        JsonObject book = store.card("book", bookid);
        if (book == null) {
            throw Store.error("绘本不存在");
        }
        AlbumHandler.item(account, book, AlbumHandler.decorate(store, account, store.card("album", book.get("albumid").getAsInt())));
        book.addProperty("freeStatus", book.get("unlock").getAsInt());
        book.addProperty("shelfStatus", Store.favorite(account, 1, bookid) ? 1 : 0);
        for (JsonElement mode : book.getAsJsonArray("rankTypeStates")) {
            JsonObject rank = mode.getAsJsonObject();
            rank.addProperty("resId", bookid);
            boolean done = account != null && Store.find(account.records("readMode"), "bookid", bookid, "rankType", rank.get("rankType").getAsInt()) != null;
            rank.addProperty("rankTypeState", done ? 1 : 0);
        }
        book.addProperty("hasQuiz", store.quizSet(bookid).size() > 0 ? 1 : 0);
        book.addProperty("bookPrizeStatus", book.get("readStatus").getAsInt());
        if (!book.has("chapterList")) {
            book.add("chapterList", new JsonArray());
        }
        JsonObject idx = account == null ? null : Store.find(account.records("idx"), "bookid", bookid, null, 0);
        for (JsonElement chapter : book.getAsJsonArray("chapterList")) {
            int page = chapter.getAsJsonObject().get("pageno").getAsInt();
            chapter.getAsJsonObject().addProperty("state", book.get("readStatus").getAsInt() == 1 || idx != null && idx.get("idx").getAsInt() >= page ? 1 : 0);
        }
        if (!book.has("resBookDicts")) {
            book.add("resBookDicts", new JsonArray());
        }
        return book;
    }

    private JsonObject endRes(Store.Account account, JsonObject book) {
        int bookid = book.get("bookid").getAsInt();
        JsonObject end = new JsonObject();
        JsonObject quiz = account == null ? null : Store.find(account.records("quiz"), "bookid", bookid, null, 0);
        JsonObject read = account == null ? null : Store.find(account.records("readBook"), "bookid", bookid, null, 0);
        end.addProperty("quizStar", quiz == null ? 0 : quiz.get("star").getAsInt());
        end.addProperty("readStatus", read == null ? 0 : 1);
        end.addProperty("readTime", read == null ? 0 : read.get("readtime").getAsInt());
        JsonArray series = new JsonArray();
        int next = 0;
        JsonArray items = store.albumItems(book.get("albumid").getAsInt());
        for (int i = 0; i < items.size(); i++) {
            int id = items.get(i).getAsJsonObject().get("bookid").getAsInt();
            if (id == bookid) {
                next = (i + 1) % items.size();
            } else {
                series.add(AlbumHandler.item(account, items.get(i).getAsJsonObject(), null));
            }
        }
        end.addProperty("nextIndex", next);
        end.add("seriesBooks", series);
        end.add("relateBooks", related(account, book));
        JsonArray recommend = new JsonArray();
        JsonArray guess = new JsonArray();
        for (JsonElement e : store.seedList("books")) {
            int id = e.getAsJsonObject().get("bookid").getAsInt();
            if (id != bookid && (account == null || Store.find(account.records("readBook"), "bookid", id, null, 0) == null)) {
                recommend.add(AlbumHandler.item(account, store.card("book", id), null));
            }
        }
        for (JsonElement e : store.seedList("albums")) {
            JsonObject album = e.getAsJsonObject();
            if (album.get("type").getAsInt() == 0 && album.get("albumid").getAsInt() != book.get("albumid").getAsInt()) {
                guess.add(AlbumHandler.decorate(store, account, store.card("album", album.get("albumid").getAsInt())));
            }
        }
        end.add("recommendBooks", recommend);
        end.add("guessYouLikes", guess);
        return end;
    }

    /** Other books sharing a label with this one. */
    private JsonArray related(Store.Account account, JsonObject book) {
        JsonArray related = new JsonArray();
        for (JsonElement e : store.seedList("books")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("bookid").getAsInt() == book.get("bookid").getAsInt()) {
                continue;
            }
            for (JsonElement label : other.getAsJsonArray("labels")) {
                if (book.getAsJsonArray("labels").contains(label)) {
                    related.add(AlbumHandler.item(account, store.card("book", other.get("bookid").getAsInt()), null));
                    break;
                }
            }
        }
        return related;
    }

    /** Keeps a read-aloud or dubbing work: its recorded pages with scores, and the average score. */
    private void work(Store.Account account, int bookid, JsonObject dto, JsonArray pages) {
        int sum = 0;
        int count = 0;
        int top = 0;
        JsonArray audioList = new JsonArray();
        for (JsonElement page : pages) {
            JsonArray scores = page.getAsJsonObject().has("audioUrlScoreList") ? page.getAsJsonObject().getAsJsonArray("audioUrlScoreList") : new JsonArray();
            for (JsonElement s : scores) {
                int score = s.getAsJsonObject().has("score") ? s.getAsJsonObject().get("score").getAsInt() : 0;
                sum += score;
                count++;
                top = Math.max(top, score);
                audioList.add(s);
            }
        }
        int workId = store.newId();
        Store.add(account, "work", "workId", workId, "bookid", bookid, "averageScore", count == 0 ? 0 : sum / count,
                "totalAudioNum", dto.has("totalAudioNum") ? dto.get("totalAudioNum").getAsInt() : count,
                "bookReadWorkType", dto.has("bookReadWorkType") ? dto.get("bookReadWorkType").getAsInt() : 0,
                "thisSpeakNum", count, "thisSpeakTopScore", top, "state", 0, "bookAudios", pages, "audioList", audioList,
                "workShareH5", "h5/work.html?workId=" + workId, "createtime", Store.now());
    }

    private static class ReadWorks {
        JsonObject best;
        JsonArray all = new JsonArray();
    }

    private ReadWorks works(Store.Account account, int bookid) {
        ReadWorks works = new ReadWorks();
        for (JsonElement e : Store.array(account.records("work"))) {
            JsonObject work = e.getAsJsonObject();
            if (work.get("bookid").getAsInt() == bookid) {
                works.all.add(work);
                if (works.best == null || work.get("averageScore").getAsInt() > works.best.get("averageScore").getAsInt()) {
                    works.best = work;
                }
            }
        }
        int rank = 1;
        for (JsonElement e : works.all) {
            e.getAsJsonObject().addProperty("workRankNum", rank++);
        }
        return works;
    }

    /** The account's favourites as CollectBean.Collect: type 1 e-books and e-book albums, 2 audio, 3 video albums. */
    private JsonArray favorites(Store.Account account, int type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.array(account.records("favorite"))) {
            JsonObject favorite = e.getAsJsonObject();
            int resType = favorite.get("resType").getAsInt();
            if (type == 1 ? resType > 1 : resType != type) {
                continue;
            }
            int resid = favorite.get("resid").getAsInt();
            JsonObject res = resType == 1 ? store.card("book", resid) : store.card("album", resid);
            JsonObject collect = new JsonObject();
            collect.addProperty("resid", resid);
            collect.addProperty("restype", resType);
            collect.add("picresurl", res.get("picresurl"));
            collect.addProperty("booknum", res.has("booknum") ? res.get("booknum").getAsInt() : 1);
            collect.add("freed", res.get("freed"));
            collect.addProperty("freeStatus", AlbumHandler.open(account, res));
            collect.addProperty("buyStatus", AlbumHandler.open(account, res));
            collect.addProperty("shelfStatus", 1);
            collect.add("name", res.get("name"));
            list.add(collect);
        }
        return list;
    }

    /**
     * A graded library (LibraryBook): per level, the books of the language (0 English, 1 Chinese) at that level
     * carrying, for each group of label ids in the body, at least one; levels without books are left out.
     */
    private JsonObject library(Backend.Request r, int lang, String levelSection, int onlyLevel) {
        List<List<Integer>> groups = ListenerHandler.groups(r.bytes.length == 0 ? null
                : JsonParser.parseString(new String(r.bytes, StandardCharsets.UTF_8)));
        JsonObject result = new JsonObject();
        JsonObject banners = store.seed("libraryBanners").getAsJsonObject();
        result.add("englishTopBanner", banners.get("english"));
        result.add("chinesesTopBanner", banners.get("chinese"));
        result.add("bothBanner", banners.get("both"));
        JsonArray levels = store.seedList(levelSection);
        result.add("levelLabels", levels);
        JsonArray levelBooks = new JsonArray();
        for (JsonElement e : levels) {
            JsonObject level = e.getAsJsonObject();
            int labelId = level.get("labelId").getAsInt();
            if (onlyLevel > 0 && onlyLevel != labelId) {
                continue;
            }
            JsonArray books = new JsonArray();
            for (JsonElement b : store.seedList("books")) {
                JsonObject book = b.getAsJsonObject();
                if (book.get("type").getAsInt() == lang && book.get("levelLabelId").getAsInt() == labelId
                        && groups.stream().allMatch(g -> g.isEmpty() || g.stream().anyMatch(id -> book.getAsJsonArray("labels").contains(new com.google.gson.JsonPrimitive(id))))) {
                    books.add(book(r.account, book.get("bookid").getAsInt()));
                }
            }
            if (books.size() > 0) {
                JsonObject levelBook = new JsonObject();
                levelBook.add("levelLabel", level);
                levelBook.add("searchBooks", books);
                levelBook.addProperty("hasPlaned", r.account != null && GrowupHandler.plan(r.account, labelId, 15) != null ? 1 : 0);
                levelBooks.add(levelBook);
            }
        }
        result.add("levelBooksList", levelBooks);
        return result;
    }

    /** The product albums, or those whose product the account owns (bought, or redeemed). */
    private JsonArray productAlbums(Store.Account owner) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seedList("productAlbums")) {
            JsonObject pa = e.getAsJsonObject();
            pa.remove("albumIds");
            if (owner == null || Store.find(owner.records("course"), "productId", pa.get("productId").getAsInt(), null, 0) != null) {
                list.add(pa);
            }
        }
        return list;
    }
}
