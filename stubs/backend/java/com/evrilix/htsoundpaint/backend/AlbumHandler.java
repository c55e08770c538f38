/*
 * Backend stand-in (see Backend): the paths of the app's AlbumSubscribe: an album with its books, audios or videos
 * (unlock, favourite and read state for the signed-in account), its share info, and favourites on and off.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class AlbumHandler {

    private final Store store;

    AlbumHandler(Backend backend) {
        store = backend.store;
        backend.route("/rdapi/res/queryAlbumInfo", r -> {
            JsonObject album = albumInfo(store, r.account, r.intParam("albumId", 0));
            JsonArray items = Store.page(album.getAsJsonArray(itemsField(album)), r.intParam("pageNum", 1), r.intParam("pageSize", 0));
            album.add(itemsField(album), items);
            return Backend.ok(album);
        });
        backend.route("/rdapi/record/getAlbumShareInfo", r -> {
            JsonObject album = store.require("albums", "albumid", r.intParam("albumId", 0));
            return Backend.ok(share(r.account, album.get("name").getAsString(), album.get("picresurl").getAsString(),
                    "h5/share.html?albumId=" + album.get("albumid").getAsInt(), album.get("description").getAsString()));
        });
        backend.route("/rdapi/record/getVideoShareInfo", r -> {
            JsonObject video = store.require("videos", "videoId", r.intParam("videoId", 0));
            return Backend.ok(share(r.account, video.get("title").getAsString(), video.get("cover").getAsString(),
                    "h5/share.html?videoId=" + video.get("videoId").getAsInt(), video.get("des").getAsString()));
        });
        backend.route("/rdapi/record/operFavorites", r -> {
            Store.Account account = r.requireAccount();
            int resType = r.intParam("resType", -1);
            int resid = r.intParam("resid", 0);
            String[] section = {"albums", "albumid", "books", "bookid", "albums", "albumid", "albums", "albumid", "courses", "courseId"};
            if (resType < 0 || resType > 4) {
                throw Store.error("收藏类型错误");
            }
            store.require(section[resType * 2], section[resType * 2 + 1], resid);
            JsonObject favorite = Store.find(account.records("favorite"), "resType", resType, "resid", resid);
            if (r.intParam("oper", 0) == 0 && favorite == null) {
                favorite = new JsonObject();
                favorite.addProperty("resType", resType);
                favorite.addProperty("resid", resid);
                favorite.addProperty("time", Store.now());
                account.records("favorite").add(favorite);
            } else if (r.intParam("oper", 0) == 1 && favorite != null) {
                account.records("favorite").remove(favorite);
            }
            return Backend.ok(null);
        });
    }

    private static String itemsField(JsonObject album) {
        int type = album.get("type").getAsInt();
        return type == 0 ? "books" : type == 1 ? "resVideoList" : "resAudioList";
    }

    /** The favourites resType of an album by its type: 0 e-book album, 3 video album, 2 audio album. */
    static int resType(JsonObject album) {
        int type = album.get("type").getAsInt();
        return type == 0 ? 0 : type == 1 ? 3 : 2;
    }

    /**
     * An album as AlbumInfo: its items, whether it is open to the account (free or VIP) and in its favourites; an
     * audio album also the other audio albums.
     */
    static JsonObject albumInfo(Store store, Store.Account account, int albumid) {
        JsonObject album = store.card("album", albumid);
        if (album == null) {
            throw Store.error("专辑不存在");
        }
        decorate(store, account, album);
        JsonArray items = new JsonArray();
        for (JsonElement e : store.albumItems(albumid)) {
            items.add(item(account, e.getAsJsonObject(), album));
        }
        album.add(itemsField(album), items);
        JsonObject props = new JsonObject();
        props.addProperty("keyWords", album.get("keywords").getAsString());
        album.add("props", props);
        // the files that come with the album (worksheets, pictures), as the seed lists them
        album.add("resFileList", album.has("resFiles") ? album.remove("resFiles") : new JsonArray());
        if (album.get("type").getAsInt() == 2) {
            // the other audio albums, from the next one round to the one before: the players' 刷新 turns to them in turn
            List<Integer> audioAlbums = new ArrayList<>();
            for (JsonElement e : store.seedList("albums")) {
                if (e.getAsJsonObject().get("type").getAsInt() == 2) {
                    audioAlbums.add(e.getAsJsonObject().get("albumid").getAsInt());
                }
            }
            JsonArray next = new JsonArray();
            for (int i = 1; i < audioAlbums.size(); i++) {
                next.add(audioAlbums.get((audioAlbums.indexOf(albumid) + i) % audioAlbums.size()));
            }
            album.add("recommendAudioIdList", next);
        }
        return album;
    }

    /**
     * Favourite and unlock state of an album card for the account: open when free, for VIP, or when the
     * account owns it (addBookSelf: it scanned a physical book that comes with it, or bought its product).
     */
    static JsonObject decorate(Store store, Store.Account account, JsonObject album) {
        int favorite = Store.favorite(account, resType(album), album.get("albumid").getAsInt()) ? 1 : 0;
        int owned = store.owns(account, album.get("albumid").getAsInt()) ? 1 : 0;
        int open = Math.max(open(account, album), owned);
        album.addProperty("shelfStatus", favorite);
        album.addProperty("favoriteNum", favorite);
        album.addProperty("addBookSelf", owned);
        album.addProperty("unlock", open);
        album.addProperty("buyStatus", open);
        return album;
    }

    /** 1 when the account may use the resource: it is free, or the account is VIP. */
    static int open(Store.Account account, JsonObject res) {
        return res.get("freed").getAsInt() == 1 || account != null && account.vip ? 1 : 0;
    }

    /** A book, audio or video of an album with the account's state: open, read or heard, favourite album. */
    static JsonObject item(Store.Account account, JsonObject item, JsonObject album) {
        int open = Math.max(open(account, item), album == null ? 0 : album.get("addBookSelf").getAsInt());
        item.addProperty("unlock", open);
        item.addProperty("buyStatus", open);
        String kind = item.has("bookid") ? "readBook" : item.has("videoId") ? "video" : "audio";
        String idField = item.has("bookid") ? "bookid" : item.has("videoId") ? "videoId" : "audioId";
        int id = item.get(idField).getAsInt();
        boolean done = account != null && Store.find(account.records(kind), idField.toLowerCase(), id, null, 0) != null;
        item.addProperty("readStatus", done ? 1 : 0);
        if (album != null) {
            item.addProperty("shelfStatus", album.get("shelfStatus").getAsInt());
            item.addProperty("addBookSelf", album.get("addBookSelf").getAsInt());
        }
        return item;
    }

    private static JsonObject share(Store.Account account, String title, String pic, String url, String description) {
        JsonObject share = new JsonObject();
        JsonObject child = account == null ? null : account.child();
        share.addProperty("childname", child == null || !child.has("childname") ? "" : child.get("childname").getAsString());
        share.addProperty("title", title);
        share.addProperty("picurl", pic);
        share.addProperty("h5url", url);
        share.addProperty("description", description);
        return share;
    }

    static JsonObject share(Store.Account account, JsonObject res, String url) {
        String name = res.has("name") ? res.get("name").getAsString() : res.get("title").getAsString();
        String pic = res.has("picresurl") ? res.get("picresurl").getAsString() : res.get("cover").getAsString();
        return share(account, name, pic, url, res.has("description") ? res.get("description").getAsString() : name);
    }
}
