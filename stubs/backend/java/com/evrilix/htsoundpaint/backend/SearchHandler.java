/*
 * Backend stand-in (see Backend): the paths of the app's SearchSubscribe: hot topics, the ranking (most played
 * first), and search, which matches the keyword against the names (and keywords) of the seed's books, albums
 * and courses. restype picks the list: 0 all (as the recommend block), 1 e-books, 2 e-book albums, 3 audio
 * albums, 4 video albums, 5 courses.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class SearchHandler {

    private final Store store;

    SearchHandler(Backend backend) {
        store = backend.store;
        backend.route("/rdapi/res/queryHotTopics", r -> Backend.ok(Store.page(store.seedList("hotTopics"), r.intParam("pageNum", 1), 10)));
        backend.route("/rdapi/res/v2/queryRankList", r -> {
            JsonObject rank = store.seed("rank").getAsJsonObject();
            rank.add("albums", ranked(r.account, rank.remove("albumIds").getAsJsonArray()));
            rank.add("audioAlbums", ranked(r.account, rank.remove("audioAlbumIds").getAsJsonArray()));
            JsonArray courses = new JsonArray();
            for (JsonElement id : rank.remove("courseIds").getAsJsonArray()) {
                courses.add(store.card("course", id.getAsInt()));
            }
            rank.add("courses", courses);
            return Backend.ok(rank);
        });
        backend.route("/rdapi/res/searchRes", r -> {
            String keyword = r.param("keyword");
            if (keyword == null || keyword.trim().isEmpty()) {
                throw Store.error("请输入搜索内容");
            }
            int restype = r.intParam("restype", 0);
            int pageNum = r.intParam("pageNum", 1);
            JsonObject found = search(r.account, keyword.trim().toLowerCase(Locale.ROOT));
            JsonObject result = new JsonObject();
            String[] fields = {null, "books", "ebkAlbums", "resAudioPageList", "resVideoPageList", "courses"};
            if (restype > 0 && restype < fields.length) {
                result.add(fields[restype], Store.page(found.getAsJsonArray(fields[restype]), pageNum, 10));
            } else {
                for (String field : fields) {
                    if (field != null) {
                        result.add(field, Store.page(found.getAsJsonArray(field), pageNum, 10));
                    }
                }
                result.add("albums", result.get("ebkAlbums"));
                result.add("recommend", result.deepCopy());
            }
            return Backend.ok(result);
        });
    }

    private JsonObject search(Store.Account account, String keyword) {
        JsonObject found = new JsonObject();
        JsonArray books = new JsonArray();
        for (JsonElement e : store.seedList("books")) {
            if (matches(e.getAsJsonObject(), keyword)) {
                JsonObject book = store.card("book", e.getAsJsonObject().get("bookid").getAsInt());
                book.addProperty("shelfStatus", Store.favorite(account, 1, book.get("bookid").getAsInt()) ? 1 : 0);
                books.add(book);
            }
        }
        found.add("books", books);
        String[] byType = {"ebkAlbums", "resVideoPageList", "resAudioPageList"};
        for (String field : byType) {
            found.add(field, new JsonArray());
        }
        for (JsonElement e : store.seedList("albums")) {
            JsonObject album = e.getAsJsonObject();
            if (matches(album, keyword)) {
                JsonObject info = AlbumHandler.albumInfo(store, account, album.get("albumid").getAsInt());
                found.getAsJsonArray(byType[album.get("type").getAsInt()]).add(info);
            }
        }
        JsonArray courses = new JsonArray();
        for (JsonElement e : store.seedList("courses")) {
            if (matches(e.getAsJsonObject(), keyword)) {
                courses.add(store.card("course", e.getAsJsonObject().get("courseId").getAsInt()));
            }
        }
        found.add("courses", courses);
        return found;
    }

    private static boolean matches(JsonObject item, String keyword) {
        for (String field : new String[]{"name", "courseName", "title", "keywords", "subname"}) {
            if (item.has(field) && item.get(field).getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private JsonArray ranked(Store.Account account, JsonArray ids) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement id : ids) {
            sorted.add(AlbumHandler.decorate(store, account, store.card("album", id.getAsInt())));
        }
        sorted.sort((a, b) -> b.get("playVolume").getAsInt() - a.get("playVolume").getAsInt());
        JsonArray result = new JsonArray();
        sorted.forEach(result::add);
        return result;
    }
}
