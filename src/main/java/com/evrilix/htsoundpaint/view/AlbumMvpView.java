/*
 * Callbacks for an album screen: the loaded album, share data, the favorites result, and failures
 * with a level and message.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.EBookShare;

public interface AlbumMvpView extends BaseMvpView {

    /**
     * The default body passes this view and the album to AlbumInfoHelper, so implementers need not
     * override it.
     */
    default void getAlbumSuccess(AlbumInfo albumInfo) {
        AlbumInfoHelper.getAlbumSuccess(this, albumInfo);
    }

    void AlbumShareSuccess(EBookShare eBookShare);

    void operFavoritesSuccess();

    void fail(int failLevel, String failMessage);
}
