/*
 * Backend stand-in (see Backend): the paths of the app's GuoxueSubscribe: a first-level category's tree, and its
 * picture-book albums (type 0; the list opens each as one) filtered by the chosen labels (one list per label group),
 * hot or newest first, ten a page. The same path with fircateid instead of firstcateid is GradeSubscribe's (see
 * GradeHandler).
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Iterator;

class GuoxueHandler {

    GuoxueHandler(Backend backend) {
        Store store = backend.store;
        backend.route("/rdapi/cate/queryCateTree", r -> Backend.ok(ListenerHandler.cate(store, r.intParam("firstcateid", 0)).get("childs")));
        backend.route("/rdapi/cate/queryCateRes", r -> {
            if (r.param("fircateid") != null) {
                return GradeHandler.cateRes(store, r);
            }
            JsonArray albums = ListenerHandler.albums(store, r.account, r.intParam("firstcateid", 0),
                    ListenerHandler.groups(r.body.get("thicateids")), r.intParam("orderType", 0));
            for (Iterator<JsonElement> it = albums.iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject().get("type").getAsInt() != 0) {
                    it.remove();
                }
            }
            JsonArray page = Store.page(albums, r.intParam("pageNum", 1), 10);
            for (JsonElement album : page) {
                album.getAsJsonObject().add("books", store.albumItems(album.getAsJsonObject().get("albumid").getAsInt()));
            }
            return Backend.ok(page);
        });
    }
}
