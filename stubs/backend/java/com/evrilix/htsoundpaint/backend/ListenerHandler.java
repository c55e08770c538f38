/*
 * Backend stand-in (see Backend): the paths of the app's ListenerSubscribe: albums of a category (with paging,
 * label filter and order), the listen tab's audio list (one album's audios, of a theme label or all), its labels,
 * and a category's labels (its leaf categories, grouped by parent).
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ListenerHandler {

    private final Store store;

    ListenerHandler(Backend backend) {
        store = backend.store;
        backend.route("/rdapi/record/categoryAlbumList", r -> {
            int cateid = r.intParam("cateid", 0);
            JsonObject cate = cate(store, cateid);
            JsonObject result = new JsonObject();
            result.addProperty("cateid", cateid);
            result.addProperty("name", cate.get("name").getAsString());
            result.addProperty("cover", cate.get("cover").getAsString());
            result.add("albumList", Store.page(albums(store, r.account, cateid, new ArrayList<>(), 0),
                    r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
            return Backend.ok(result);
        });
        backend.route("/rdapi/record/audioAndVideoMore", r -> Backend.ok(Store.page(
                albums(store, r.account, r.intParam("cateId", 0), new ArrayList<>(), 0), r.intParam("pageNum", 1), 10)));
        backend.route("/rdapi/record/audioAndVideoSearch", r -> {
            // the picked labels of one group (one parent category) are alternatives; each group narrows the list
            Map<Integer, List<Integer>> groups = new LinkedHashMap<>();
            String labels = r.param("labelIds");
            if (labels != null && !labels.isEmpty()) {
                for (String id : labels.split(",")) {
                    int label = Integer.parseInt(id.trim());
                    groups.computeIfAbsent(parent(store.seedList("cates"), label, 0), g -> new ArrayList<>()).add(label);
                }
            }
            return Backend.ok(Store.page(albums(store, r.account, r.intParam("cateId", 0), new ArrayList<>(groups.values()), r.intParam("orderType", 0)),
                    r.intParam("pageNum", 1), r.intParam("pageSize", 15)));
        });
        backend.route("/rdapi/res/v2/queryAudioList", r -> {
            // one album, as the app reads the answer (the album's unlock and each audio's freed lock the paid ones):
            // the album that holds the most of the label's audios (of all audios without a label; the first such
            // album of the seed on a tie), with its audios of the label
            int labelId = r.intParam("labelId", -1);
            Map<Integer, Integer> held = new LinkedHashMap<>();
            for (JsonElement e : store.seedList("audios")) {
                if (labelled(e, labelId)) {
                    held.merge(e.getAsJsonObject().get("albumid").getAsInt(), 1, Integer::sum);
                }
            }
            if (held.isEmpty()) {
                throw Store.error("该主题暂无音频");
            }
            int albumId = held.keySet().stream().max((a, b) -> held.get(a) - held.get(b)).get();
            JsonObject album = AlbumHandler.albumInfo(store, r.account, albumId);
            JsonArray audios = album.getAsJsonArray("resAudioList");
            for (int i = audios.size() - 1; i >= 0; i--) {
                if (!labelled(audios.get(i), labelId)) {
                    audios.remove(i);
                }
            }
            return Backend.ok(album);
        });
        backend.route("/rdapi/res/v2/queryTtLabelList", r -> Backend.ok(store.seed("ttLabels")));
        backend.route("/rdapi/record/selectLabelByCateId", r -> {
            JsonArray groups = new JsonArray();
            labelGroups(cate(store, r.intParam("cateId", 0)), groups);
            return Backend.ok(groups);
        });
    }

    private static boolean labelled(JsonElement audio, int labelId) {
        return labelId < 0 || audio.getAsJsonObject().getAsJsonArray("labels").contains(new JsonPrimitive(labelId));
    }

    /** A category's labels (its leaf categories, by labelId), in one group under each leaf's parent. */
    private static void labelGroups(JsonObject cate, JsonArray groups) {
        JsonArray labels = new JsonArray();
        for (JsonElement e : cate.getAsJsonArray("childs")) {
            JsonObject child = e.getAsJsonObject();
            if (child.has("childs") && child.getAsJsonArray("childs").size() > 0) {
                labelGroups(child, groups);
            } else {
                JsonObject label = new JsonObject();
                label.add("labelId", child.get("cateid"));
                label.add("name", child.get("name"));
                labels.add(label);
            }
        }
        if (labels.size() > 0) {
            JsonObject group = new JsonObject();
            group.add("cateid", cate.get("cateid"));
            group.add("name", cate.get("name"));
            group.add("childs", labels);
            groups.add(group);
        }
    }

    /** The id of a category's parent (0 at the top), or -1 if there is no such category. */
    private static int parent(JsonArray cates, int cateid, int parent) {
        for (JsonElement e : cates) {
            JsonObject cate = e.getAsJsonObject();
            int found = cate.get("cateid").getAsInt() == cateid ? parent
                    : cate.has("childs") ? parent(cate.getAsJsonArray("childs"), cateid, cate.get("cateid").getAsInt()) : -1;
            if (found >= 0) {
                return found;
            }
        }
        return -1;
    }

    /** A category anywhere in the tree, or the "not found" failure. */
    static JsonObject cate(Store store, int cateid) {
        JsonObject cate = find(store.seedList("cates"), cateid);
        if (cate == null) {
            throw Store.error("分类不存在");
        }
        if (!cate.has("childs")) {
            cate.add("childs", new JsonArray());
        }
        return cate;
    }

    private static JsonObject find(JsonArray cates, int cateid) {
        for (JsonElement e : cates) {
            JsonObject cate = e.getAsJsonObject();
            JsonObject found = cate.get("cateid").getAsInt() == cateid ? cate
                    : cate.has("childs") ? find(cate.getAsJsonArray("childs"), cateid) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The albums in a category that carry, for each group of label ids, at least one of them; order 0 by plays
     * (hot), otherwise newest first.
     */
    static JsonArray albums(Store store, Store.Account account, int cateid, List<List<Integer>> groups, int order) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.seedList("albums")) {
            JsonObject album = e.getAsJsonObject();
            if (has(album, List.of(cateid)) && groups.stream().allMatch(g -> g.isEmpty() || has(album, g))) {
                found.add(album);
            }
        }
        found.sort((a, b) -> order == 0 ? b.get("playVolume").getAsInt() - a.get("playVolume").getAsInt()
                : b.get("albumid").getAsInt() - a.get("albumid").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject album : found) {
            list.add(AlbumHandler.decorate(store, account, store.card("album", album.get("albumid").getAsInt())));
        }
        return list;
    }

    private static boolean has(JsonObject item, List<Integer> ids) {
        for (JsonElement id : item.getAsJsonArray(item.has("cates") ? "cates" : "labels")) {
            if (ids.contains(id.getAsInt())) {
                return true;
            }
        }
        return false;
    }

    /** A list-of-lists body or parameter of label ids ([[1,2],[3]]), as the library and category filters send. */
    static List<List<Integer>> groups(JsonElement json) {
        List<List<Integer>> groups = new ArrayList<>();
        if (json != null && json.isJsonArray()) {
            for (JsonElement g : json.getAsJsonArray()) {
                List<Integer> ids = new ArrayList<>();
                if (g.isJsonArray()) {
                    g.getAsJsonArray().forEach(id -> ids.add(id.getAsInt()));
                } else if (!g.isJsonNull()) {
                    ids.add(g.getAsInt());
                }
                groups.add(ids);
            }
        }
        return groups;
    }
}
