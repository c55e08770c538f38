/*
 * Plays one remote video in an immersive landscape screen: the "url" extra is appended to
 * AppContext.picUrl() and passed to the Jzvd player in the layout. The activity registers itself
 * as the player's VideoPlayListener; of its callbacks only playBack acts, releasing the players
 * and closing the screen. Leaving the foreground also releases the players, so playback does not
 * continue in the background.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityLaboratoryBinding;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;

import java.io.IOException;
import java.util.HashMap;

import cn.jzvd.JZDataSource;

public class LaboratoryActivity extends BaseActivity<ActivityLaboratoryBinding> implements VideoPlayListener{
    private String url;
    /**
     * Reads one frame from the video at the given path; a path the retriever rejects with
     * IllegalArgumentException yields null, and the retriever is released in every case.
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoPath, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void initData() {
        if (getIntent() != null){
            url = getIntent().getStringExtra("url");
            // The argument 1 is passed to the player's setUp as its second argument.
            playerVideo(1);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    private void playerVideo(int orient) {
        // Releases every Jzvd player first so that only this video is playing.
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource videoDataSource = new JZDataSource(AppContext.picUrl() + url, "");
        // SAVE_PROGRESS is a static flag, so turning it off here affects every Jzvd player in the
        // app.
        Jzvd.SAVE_PROGRESS = false;
        vb.jzvdStd.setUp(videoDataSource, orient);
        vb.jzvdStd.setType(1);
        vb.jzvdStd.startVideo();
        vb.jzvdStd.setVideoPlayListener(this);
    }

    private void stopVideo(){
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void getCurrentPositionWhenPlaying(int second) {
        VideoPlayListener.super.getCurrentPositionWhenPlaying(second);
    }

    @Override
    public void onStateAutoComplete(int currentState) {
    }

    @Override
    public void setScreenNormal() {
    }

    @Override
    public void setScreenFullscreen() {

    }

    @Override
    public void onClick(int id) {
        VideoPlayListener.super.onClick(id);
    }

    @Override
    public void playBack() {
        // Releases the player before finishing so playback stops when the back control in the
        // player is used.
        stopVideo();
        finish();
    }

    @Override
    public void playStart() {
        VideoPlayListener.super.playStart();
    }

    @Override
    public void onStatePlaying() {
        VideoPlayListener.super.onStatePlaying();
    }

    @Override
    public void showQuiz(int id) {
        VideoPlayListener.super.showQuiz(id);
    }

    @Override
    public void showRecordAudio(int id) {
        VideoPlayListener.super.showRecordAudio(id);
    }
}
