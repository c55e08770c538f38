/*
 * An intro video player view built on the JZVD base player, with its own layout. It looks up extra
 * views in init, sizes the surface container from a height scale, and overrides the library's
 * UI-state callbacks. In normal screen the top bar, bottom bar and start button are shown; in
 * fullscreen and tiny screen they are hidden. Leaving fullscreen puts the view back into the
 * container saved on CONTAINER_LIST and restores the status bar and orientation. The type field
 * decides how completion is handled, and a VideoPlayListener receives back clicks, screen-mode
 * changes and completion.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import cn.jzvd.JZUtils;

public class CustomIntroJzvdStd extends BaseJzvdStd {

    /**
     * Shown by updateStartImage only in the auto-complete state; a click on it restarts the video
     * if a current URL exists.
     */
    private LinearLayout replayLayout;
    private ImageView ivBackSmall;//小屏幕返回按钮
    public ImageView ivPoster;//封面
    public RelativeLayout rlContainer;

    private float wScale;//宽度的缩放比例
    private float hScale;//高度的缩放比例

    private ImageView ivFull;//切换全屏

    private SeekBar bottomSeekBar;//进度条

    private RelativeLayout surfaceContainer;

    /**
     * Receives back, screen-mode and completion events. clickBack and the small back button call
     * it without a null check, so it must be set before those controls are used.
     */
    private VideoPlayListener videoPlayListener;

    private Context mContext;

    /**
     * With 0, completion runs the base class handling and returns from fullscreen in
     * gotoNormalCompletion. Any other value skips both and only cancels the control-dismiss timer.
     */
    private int type = 0;

    public CustomIntroJzvdStd(Context context) {
        super(context);
        mContext = context;
    }

    public CustomIntroJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        // The view ids looked up in init must exist in this layout.
        return R.layout.layout_jzvdstd_intro;
    }

    @Override
    public void init(Context context) {
        // The base init runs first so the layout is already inflated when the findViewById calls
        // below run.
        super.init(context);
        replayLayout = (LinearLayout) findViewById(R.id.replay_layout);
        ivBackSmall = (ImageView) findViewById(R.id.back_small);
        ivPoster = (ImageView) findViewById(R.id.poster);
        rlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        ivFull = (ImageView) findViewById(R.id.fullscreen);
        bottomSeekBar = (SeekBar) findViewById(R.id.bottom_seek_progress);
        surfaceContainer = (RelativeLayout) findViewById(R.id.rl_surface_container);

        hScale = ViewUtils.getHeightScale(375);
        wScale = ScreenUtils.getScreenHeight() * 2.1653333F / 812.0F;

        // The surface height is 193 times hScale, truncated to whole pixels. For example, a scale
        // of 2.0 gives 386 px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) surfaceContainer.getLayoutParams();
        params.height = (int) (193 * hScale);

        // This view handles these clicks itself, so onClick receives the replay and small-back
        // ids.
        replayLayout.setOnClickListener(this);
        ivBackSmall.setOnClickListener(this);
        // This player offers no fullscreen toggle button.
        ivFull.setVisibility(View.GONE);
    }

    @Override
    public void changeUiToPlayingShow() {
        // Only normal and fullscreen are handled; in any other screen mode the controls stay as
        // they are.
        switch (screen) {
            case Jzvd.SCREEN_NORMAL:
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case Jzvd.SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn,
                                        int loadingPro, int posterImg, int bottomProg, int retryLayout) {
        switch (screen) {
            case Jzvd.SCREEN_NORMAL:
                topContainer.setVisibility(VISIBLE);
                bottomContainer.setVisibility(VISIBLE);
                startButton.setVisibility(VISIBLE);

                break;
            case Jzvd.SCREEN_FULLSCREEN:
                topContainer.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                startButton.setVisibility(GONE);
                break;
            case Jzvd.SCREEN_TINY:
                topContainer.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                startButton.setVisibility(GONE);
                break;
        }
        // These four visibilities are set in every screen mode, including tiny.
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(bottomProg);
        mRetryLayout.setVisibility(retryLayout);
    }

    @Override
    public void changeUiToPlayingClear() {
        // This differs from changeUiToPlayingShow only in showing the bottom progress bar.
        switch (screen) {
            case Jzvd.SCREEN_NORMAL:
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case Jzvd.SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void changeUiToNormal() {
        // Uses the same visibility set as changeUiToPlayingShow. updateStartImage then picks the
        // icon and replay layout from state.
        switch (screen) {
            case Jzvd.SCREEN_NORMAL:
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case Jzvd.SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void changeUiToPauseShow() {
        // Uses the same visibility set as changeUiToPlayingShow.
        switch (screen) {
            case Jzvd.SCREEN_NORMAL:
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case Jzvd.SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void changeUiToComplete() {
        // The replay layout appears through updateStartImage, because state is auto-complete here.
        switch (screen) {
            case Jzvd.SCREEN_NORMAL:
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case Jzvd.SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void gotoNormalScreen() {
        // Without a host activity there is no decor view to detach from, so nothing changes.
        if (JZUtils.scanForActivity(jzvdContext) == null) {
            return;
        }
        gobakFullscreenTime = System.currentTimeMillis();
        ViewGroup vg = (ViewGroup) (JZUtils.scanForActivity(jzvdContext)).getWindow().getDecorView();
        // The view leaves the decor view and replaces the placeholder at blockIndex in the last
        // saved container, using the saved layout params. That container is popped only
        // afterwards, because getLast must still return it.
        vg.removeView(this);
        CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        CONTAINER_LIST.pop();
        setScreenNormal();
        JZUtils.showStatusBar(jzvdContext);
        // Phones go back to NORMAL_ORIENTATION. Tablets request FULLSCREEN_ORIENTATION even when
        // leaving fullscreen.
        if (!DensityUtil.isTablet((AppContext.getContext()))) {
            JZUtils.setRequestedOrientation(jzvdContext, Jzvd.NORMAL_ORIENTATION);
        } else {
            JZUtils.setRequestedOrientation(jzvdContext, Jzvd.FULLSCREEN_ORIENTATION);
        }

        JZUtils.showSystemUI(jzvdContext);
    }

    @Override
    public void gotoFullscreen() {
        // Same guard as gotoNormalScreen before delegating to the base fullscreen switch.
        if (JZUtils.scanForActivity(jzvdContext) == null) {
            return;
        }
        super.gotoFullscreen();
    }

    @Override
    public void gotoNormalCompletion() {
        // Unlike gotoNormalScreen, this also detaches textureView, and it leaves the tablet
        // orientation untouched.
        if (type == 0) {
            gobakFullscreenTime = System.currentTimeMillis();
            ViewGroup vg = (ViewGroup) (JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView());
            vg.removeView(this);

            textureViewContainer.removeView(textureView);
            CONTAINER_LIST.getLast().removeViewAt(blockIndex);
            CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
            CONTAINER_LIST.pop();
            setScreenNormal();
            JZUtils.showStatusBar(jzvdContext);
            if (!DensityUtil.isTablet((AppContext.getContext()))) {
                JZUtils.setRequestedOrientation(jzvdContext, Jzvd.NORMAL_ORIENTATION);
            }

            JZUtils.showSystemUI(jzvdContext);
        }

    }

    @Override
    public void clickBack() {
        LogUtil.e("JZVD", "clickBack:" );
        // The back action is forwarded to the listener.
        videoPlayListener.playBack();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own control ids first.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.replay_layout) {
            // Replay is ignored when there is no data source, the URL map is empty or there is no
            // current URL.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                return;
            }
            startVideo();
        } else if (i == R.id.back_small) {
            videoPlayListener.playBack();
        }
    }

    @Override
    public void updateStartImage() {
        // While playing, the start button shows the writing_video_play icon. On error it is
        // hidden, on auto-complete only the replay layout appears, and any other state shows the
        // pause icon.
        if (state == Jzvd.STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.writing_video_play);
            replayLayout.setVisibility(GONE);
        } else if (state == Jzvd.STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayLayout.setVisibility(GONE);
        } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
            replayLayout.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(R.mipmap.writing_video_pause);
            replayLayout.setVisibility(GONE);
        }
    }

    @Override
    public void reset() {
        new StringBuilder().append("reset  [").append(this.hashCode()).append("] ");
        // Progress is saved only while playing or paused, keyed by the current URL.
        if (state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_PAUSE) {
            long position = getCurrentPositionWhenPlaying();
            JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), position);
        }
        // Teardown runs in this order: timers and dialogs are dismissed, state returns to normal,
        // the surface views are removed, then audio focus is given up and the media is released.
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        onStateNormal();
        textureViewContainer.removeAllViews();

        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        // The release is skipped when mediaInterface is null.
        if (mediaInterface != null) mediaInterface.release();
    }


    @Override
    public void onStateAutoComplete() {

        super.onStateAutoComplete();
    }

    @Override
    public void onCompletion() {
        // The listener gets the current screen mode in both branches.
        if (type == 0) {
            super.onCompletion();
        } else {
            cancelDismissControlViewTimer();
        }
        if (videoPlayListener != null) {
            videoPlayListener.onStateAutoComplete(screen);
        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        new StringBuilder().append("onError: ").append(what).append("=>").append(extra);

    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        // The info codes are logged after the base class handling.
        LogUtil.e("JZVD", "onInfo: " + what + "=>" + extra);
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        LogUtil.e("JZVD", "setBufferProgress: " + bufferProgress);
    }

    @Override
    public void setScreenNormal() {
        // The base class switches the mode first. Then the listener is told, the small back button
        // is shown and the top padding is cleared.
        super.setScreenNormal();
        if (videoPlayListener != null) {
            videoPlayListener.setScreenNormal();
        }
        ivBackSmall.setVisibility(View.VISIBLE);
        topContainer.setPadding(0, 0, 0, 0);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (videoPlayListener != null) {
            videoPlayListener.setScreenFullscreen();
        }
        ivBackSmall.setVisibility(View.GONE);
        // In fullscreen the top container is padded down by dp_22, and the small back button is
        // hidden.
        topContainer.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_22), 0, 0);

    }

    /*** 减小开始按钮的大小 */
    @Override
    public void changeStartButtonSize(int size) {
        // The size argument is not read. The start button becomes a dp_26 square and the loading
        // bar a dp_50 square, and their params are changed in place.
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp_26);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_26);
        lp = loadingProgressBar.getLayoutParams();
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp_50);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_50);
    }

    public VideoPlayListener getVideoPlayListener() {
        return videoPlayListener;
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    /**
     * This should be set before playback completes, since onCompletion and gotoNormalCompletion
     * read it at that moment.
     */
    public void setType(int type) {
        this.type = type;
    }
}
