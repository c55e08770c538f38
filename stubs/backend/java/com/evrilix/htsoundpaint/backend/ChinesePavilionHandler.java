/*
 * Backend stand-in (see Backend): the path of the app's ChinesePavilionSubscribe, the Chinese library's page
 * (banners, entries, graded reading levels and parts with their albums) from the seed.
 */
package com.evrilix.htsoundpaint.backend;

class ChinesePavilionHandler {

    ChinesePavilionHandler(Backend backend) {
        Store store = backend.store;
        backend.route("/rdapi/cate/queryChiLibrary", r -> Backend.ok(store.seed("chinesePavilion")));
    }
}
