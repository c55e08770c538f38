/*
 * Default handler that forwards a product album list unchanged, null included, to the view's
 * getMyProductAlbum.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.model.bean.ProductAlbum;

import java.util.List;

/**
 * EBookMvpView.BookListMvpView 回调的默认处理
 */
public final class AlbumQueryHelper {

    /**
     * 产品专辑列表与“我的”产品专辑同样展示，交给页面的 getMyProductAlbum
     */
    public static void queryProductAlbums(EBookMvpView.BookListMvpView view, List<ProductAlbum> list) {
        view.getMyProductAlbum(list);
    }
}
