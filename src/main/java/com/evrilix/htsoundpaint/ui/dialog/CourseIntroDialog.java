/*
 * Plays a course intro video in a full-screen dialog using a Jzvd player. onCreate builds and
 * sizes the views and wires the close button, so playerVideo works only after the dialog has been
 * created, for example after show(). playerVideo loads AppContext.picUrl() plus the file name and
 * registers the dialog as the player's VideoPlayListener, so the end of playback calls dismiss().
 * dismiss() notifies OnClickListener.onCancel and releases all Jzvd players.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogCourseIntroBinding;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;

import cn.jzvd.JZDataSource;

public class CourseIntroDialog extends Dialog implements VideoPlayListener {
    private DialogCourseIntroBinding vb;
    /**
     * May be null; dismiss checks it before calling onCancel.
     */
    public OnClickListener mOnClickListener;
    private float hScale;
    private float wScale;
    private Activity mActivity;

    public CourseIntroDialog(Activity context) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        mActivity = context;
    }

    private void initData() {
        RxView.clicks(vb.ivClose, v -> {
            dismiss();
        });
    }

    private void initView() {

        vb = DialogCourseIntroBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);

        // Heights use hScale and widths use wScale. For example, a screen 1080 px high gives
        // wScale = 1080 × 2.1653333 / 812 ≈ 2.88, so ivIntro is (int) (130 × 2.88) = 374 px wide.
        hScale = ViewUtils.getHeightScale(375);
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812;

        vb.ivIntro.getLayoutParams().width = (int) (wScale * 130);
        vb.ivIntro.getLayoutParams().height = (int) (hScale * 30);

        vb.layoutVideo.getLayoutParams().width = (int) (wScale * 418);
        vb.layoutVideo.getLayoutParams().height = (int) (hScale * 263);

        vb.jzvdStd.getLayoutParams().width = (int) (wScale * 342);
        vb.jzvdStd.getLayoutParams().height = (int) (hScale * 208);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vb.ivClose.getLayoutParams();

        // The close button is a square whose size and top margin follow hScale, while its left
        // margin follows wScale.
        lp.width = (int) (hScale * 26);
        lp.height = (int) (hScale * 26);
        lp.topMargin = (int) (hScale * 38);
        lp.leftMargin = (int) (wScale * 36);

        android.view.Window dialogWindow = getWindow();
        android.view.WindowManager.LayoutParams lp1 = dialogWindow.getAttributes();
        lp1.gravity = Gravity.CENTER;

        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.MATCH_PARENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {// lay out into the display cutout
            final WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialogWindow.setAttributes(attributes);
            dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The navigation bar is hidden here at creation and again in show().
        BarUtils.setNavBarVisibility(dialogWindow, false);
        // Applied last, so the full-screen size and centered gravity take effect together.
        dialogWindow.setAttributes(lp1);
    }

    /**
     * vb is created in onCreate, so the dialog must have been created before this runs. The player
     * listener is cleared before the release, so the player no longer holds this dialog.
     * Jzvd.releaseAllVideos stops every Jzvd player, not only this one.
     */
    @Override
    public void dismiss() {
        if (mOnClickListener != null) {
            mOnClickListener.onCancel();
        }
        vb.jzvdStd.setVideoPlayListener(null);
        Jzvd.releaseAllVideos();
        vb.jzvdStd.removeAllViews();
        super.dismiss();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Called when the video plays to the end, so the dialog closes and dismiss() releases the
     * player.
     */
    @Override
    public void onStateAutoComplete(int position) {
        dismiss();
    }

    /**
     * SAVE_PROGRESS is a static Jzvd setting, so setting it to false affects every player in the
     * app. Any earlier playback is released first, and the listener is attached only after
     * startVideo.
     */
    public void playerVideo(String file) {
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        Jzvd.SAVE_PROGRESS = false;
        String videoUrl = AppContext.picUrl() + file;
        JZDataSource videoDs = new JZDataSource(videoUrl, "");

        vb.jzvdStd.setUp(videoDs, 0);
        vb.jzvdStd.posterImageView.setImageResource(R.mipmap.ic_placeholder_video);
        vb.jzvdStd.startVideo();
        vb.jzvdStd.setVideoPlayListener(this);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void show() {

        // The window is shown unfocusable and becomes focusable again only after the BarUtils call.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        BarUtils.setNavBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * This override and the others below only defer to the VideoPlayListener defaults;
     * onStateAutoComplete is the only callback with its own behavior.
     */
    @Override
    public void getCurrentPositionWhenPlaying(int seekToInAdvance) {
        VideoPlayListener.super.getCurrentPositionWhenPlaying(seekToInAdvance);
    }

    @Override
    public void onClick(int seekToInAdvance) {
        VideoPlayListener.super.onClick(seekToInAdvance);
    }

    @Override
    public void onStatePlaying() {
        VideoPlayListener.super.onStatePlaying();
    }

    @Override
    public void playBack() {
        VideoPlayListener.super.playBack();
    }

    @Override
    public void playStart() {
        VideoPlayListener.super.playStart();
    }

    @Override
    public void setScreenFullscreen() {
        VideoPlayListener.super.setScreenFullscreen();
    }

    @Override
    public void setScreenNormal() {
        VideoPlayListener.super.setScreenNormal();
    }

    @Override
    public void showQuiz(int seek) {
        VideoPlayListener.super.showQuiz(seek);
    }

    @Override
    public void showRecordAudio(int seek) {
        VideoPlayListener.super.showRecordAudio(seek);
    }

    /**
     * onCancel runs on every dismiss(), including the automatic close at the end of the video.
     */
    public interface OnClickListener {

        void onCancel();
    }
}
