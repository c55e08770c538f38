/*
 * Default getAlbumSuccess handling that passes a loaded album to AudioHelper.setAlbum.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;

/**
 * AlbumMvpView.getAlbumSuccess 的默认处理
 */
public final class AlbumInfoHelper {

    /**
     * 把取到的专辑交给当前播放器，收藏、解锁等状态随之更新
     */
    public static void getAlbumSuccess(AlbumMvpView view, AlbumInfo albumInfo) {
        // The view is not used, and a null album is ignored.
        if (albumInfo != null) {
            AudioHelper.setAlbum(albumInfo);
        }
    }
}
