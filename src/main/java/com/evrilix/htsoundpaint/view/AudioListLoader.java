/*
 * Default handlers for the listen-list view: one loads an album and its audio list into
 * AudioHelper, and the other opens AudioCateActivity with a label list when the view is an
 * Activity.
 */
package com.evrilix.htsoundpaint.view;

import android.app.Activity;
import android.content.Intent;

import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelBean;
import com.evrilix.htsoundpaint.module.audio.ui.AudioCateActivity;

/**
 * ListenerMvpView.ListenListMvpView 回调的默认处理
 */
public final class AudioListLoader {

    /**
     * 把专辑和它的音频交给当前播放器
     */
    public static void queryAudioList(ListenerMvpView.ListenListMvpView view, AlbumInfo album) {
        // An album with a null or empty audio list changes nothing.
        if (album != null && album.getResAudioList() != null && album.getResAudioList().size() > 0) {
            // Sets the album first and then adds its audio list.
            AudioHelper.setAlbum(album);
            AudioHelper.addAudio(album.getResAudioList());
        }
    }

    /**
     * 页面是Activity时打开分类选择页，选中的 labelId 在 onActivityResult(requestCode 1) 返回
     */
    public static void queryTtLabelList(ListenerMvpView.ListenListMvpView view, AudioLabelBean bean) {
        // Views that are not Activities, such as fragments, open no page, and an empty label list
        // also opens nothing.
        if (view instanceof Activity && bean != null && bean.getLabelList() != null && bean.getLabelList().size() > 0) {
            Activity activity = (Activity) view;
            Intent intent = new Intent(activity, AudioCateActivity.class);
            intent.putExtra("labelBean", bean);
            activity.startActivityForResult(intent, 1);
            // Passing 0 for both animations opens the page without a transition.
            activity.overridePendingTransition(0, 0);
        }
    }
}
