/*
 * A course video player view built on the Jzvd player that switches between a fixed-size inline
 * layout and a fullscreen layout and reports playback events to a VideoPlayListener. init computes
 * every inline and fullscreen size once from ViewUtils.getHeightForLand() and keeps the
 * LayoutParams objects of the surface container, bottom bar, start button and fullscreen icon.
 * setScreenFullscreen and setScreenNormal then rewrite those same objects in place, and the goto
 * methods move the view between the activity's decor view and its saved parent container.
 * startVideo arms a one-shot flag that onStatePlaying consumes, so the listener hears about the
 * first playing state after each start.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import cn.jzvd.JZUtils;

public class CustomCourseVideoJzvdStd extends BaseJzvdStd {

    /**
     * LayoutParams of the surface container, shared with the view itself, so writes from init,
     * gotoFullscreen, gotoNormalScreen and setScreenNormal resize the surface directly.
     */
    public RelativeLayout.LayoutParams params;
    private RelativeLayout.LayoutParams bottomParams;
    private LinearLayout.LayoutParams fullParams;
    private LinearLayout.LayoutParams startParams;
    private ImageView ivBackSmall;
    private ImageView ivFull;
    private Context mContext;
    public RelativeLayout rlContainer;
    /**
     * Pixel sizes computed once in init, with fullSmallHeight and fullBigHeight used for the
     * fullscreen icon and startHeight and startFullHeight used for the start button in the inline
     * and fullscreen layouts.
     */
    private int fullBigHeight;
    private int fullSmallHeight;
    private int height;
    private int startFullHeight;
    private int startHeight;
    /**
     * Read by clickBack: 0 keeps the library back behaviour, and any other value routes back
     * presses to the listener.
     */
    private int type = 0;
    private int width;
    private LinearLayout layoutBottom;
    private LinearLayout replayLayout;
    private RelativeLayout surfaceContainer;
    private TextView tvCurrent;
    private TextView tvSplit;
    private TextView tvTotal;


    private VideoPlayListener videoPlayListener;

    /**
     * Set by startVideo and cleared by onStatePlaying only when a listener is present, so with no
     * listener the flag stays armed until a later playing state.
     */
    private boolean playFirst = false;

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }


    public ImageView ivPoster;

    public CustomCourseVideoJzvdStd(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomCourseVideoJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    public void changeStartButtonSize(int size) {
        ViewGroup.LayoutParams lp = loadingProgressBar.getLayoutParams();
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp_50);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_50);
    }

    @Override
    public void changeUiToPlayingClear() {
        // Screen 0 is the inline layout, where the first three controls stay visible. Screen 1 is
        // fullscreen, where only the sixth stays visible. Any other screen value leaves the
        // controls unchanged.
        switch (screen) {
            case 0:
                setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE,View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
            case 1:
                setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);

                updateStartImage();
                break;
        }

    }

    @Override
    public void clearFloatScreen() {
        setScreenNormal();

        ((ViewGroup) (JZUtils.scanForActivity(getContext()).getWindow().getDecorView())).removeView(this);
        if (mediaInterface != null) mediaInterface.release();
        Jzvd.CURRENT_JZVD = null;
    }

    @Override
    public void clickBack() {
        // With a non-zero type, the back press goes to videoPlayListener, which must already have
        // been set.
        if (type == 0) {
            super.clickBack();
        } else {
            videoPlayListener.playBack();
        }
    }


    @Override
    public void clickSurfaceContainer() {
        // A tap on the inline video opens fullscreen. In fullscreen the tap gets the base
        // handling.
        switch (screen) {
            case 0:
                clickFullscreen();
                break;
            case 1:
                super.clickSurfaceContainer();
                break;
        }

    }

    /**
     * Returns the on-screen x and y of the fullscreen icon, in that order.
     */
    public int[] getIvFullLocation() {
        int[] location = new int[2];
        ivFull.getLocationOnScreen(location);
        return location;

    }

    public VideoPlayListener getVideoPlayListener() {
        return videoPlayListener;
    }

    public int getLayoutId() {
        return R.layout.layout_course_jzvdstd;
    }

    /**
     * The surface is set to MATCH_PARENT before the base call so that it fills the window once the
     * view moves to the decor view; if no activity or window can be found, nothing happens.
     */
    public void gotoFullscreen() {
        if (JZUtils.scanForActivity(jzvdContext) != null) {
            if (JZUtils.scanForActivity(jzvdContext).getWindow() != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                super.gotoFullscreen();
            }
        }
    }

    /**
     * Leaves fullscreen like gotoNormalScreen but also takes the texture view out of its
     * container, and it does not reset params itself, leaving that to setScreenNormal. It needs a
     * saved container on CONTAINER_LIST, because getLast on an empty list throws.
     */
    public void gotoNormalCompletion() {
        gobakFullscreenTime = System.currentTimeMillis();
        ((ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView()).removeView(this);
        textureViewContainer.removeView(textureView);
        Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        Jzvd.CONTAINER_LIST.pop();
        setScreenNormal();
    }

    @Override
    public void gotoNormalScreen() {
        if (JZUtils.scanForActivity(jzvdContext) != null) {
            if (JZUtils.scanForActivity(jzvdContext).getWindow() != null) {
                params.width = width;
                params.height = height;
                gobakFullscreenTime = System.currentTimeMillis();
                ((ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView()).removeView(this);

                Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
                Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
                Jzvd.CONTAINER_LIST.pop();
                setScreenNormal();

            }
        }
    }

    @Override
    public void init(Context context) {
        // The base init must run first so that startButton, backButton and the other inherited
        // views exist before their params are read.
        super.init(context);
        replayLayout = findViewById(R.id.replay_layout);
        ivBackSmall = findViewById(R.id.back_small);
        ivPoster = findViewById(R.id.poster);
        rlContainer = findViewById(R.id.rl_container);
        ivFull = findViewById(R.id.fullscreen);
        surfaceContainer = findViewById(R.id.rl_surface_container);
        layoutBottom = findViewById(R.id.layout_bottom);
        tvCurrent = findViewById(R.id.current);
        tvSplit = findViewById(R.id.tv_split);
        tvTotal = findViewById(R.id.total);
        params = (RelativeLayout.LayoutParams) surfaceContainer.getLayoutParams();

        // Phone sizing worked through with a land height of 1080: height 627, startHeight 97 and
        // startFullHeight 132. Tablets instead get 475, 75 and 108.
        height = (int) (ViewUtils.getHeightForLand() * 0.581f);
        startHeight = (int) (ViewUtils.getHeightForLand() * 0.09f);
        startFullHeight = (int) (ViewUtils.getHeightForLand() * 0.123f);
        if (DensityUtil.isTablet(AppContext.getContext())) {
            height = (int) (ViewUtils.getHeightForLand() * 0.44f);
            startHeight = (int) (ViewUtils.getHeightForLand() * 0.07f);
            startFullHeight = (int) (ViewUtils.getHeightForLand() * 0.1f);
        }

        // A ratio of 1.775 keeps the surface close to 16:9, so a height of 627 gives a width of
        // 1112. The bottom bar is given the same width so that it lines up under the video.
        width = (int) (height * 1.775f);
        params.height = height;
        params.width = width;
        bottomParams = (RelativeLayout.LayoutParams) layoutBottom.getLayoutParams();
        bottomParams.width = width;
        startParams = (LinearLayout.LayoutParams) startButton.getLayoutParams();
        startParams.width = startHeight;
        startParams.height = startHeight;
        fullSmallHeight = (int) (ViewUtils.getHeightForLand() * 0.053f);
        fullBigHeight = (int) (ViewUtils.getHeightForLand() * 0.074f);
        fullParams = (LinearLayout.LayoutParams) ivFull.getLayoutParams();
        fullParams.width = fullSmallHeight;
        fullParams.height = fullBigHeight;
        replayLayout.setOnClickListener(this);
        ivBackSmall.setOnClickListener(this);
        if (type != 0) {
            ivFull.setVisibility(View.GONE);
            backButton.setImageResource(R.mipmap.ic_science_back);
        }


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base handler runs first. Replay restarts only when a data source with a current URL
        // exists, so a tap before any source is set is ignored.
        if (v.getId() == R.id.replay_layout) {
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                return;
            }
            startVideo();

        } else if (v.getId() == R.id.back_small) {

            // The small back button calls the listener with no null check.
            videoPlayListener.playBack();
        }
    }

    @Override
    public void onCompletion() {
        // The listener receives the screen value so that it can tell whether the video ended
        // inline or in fullscreen.
        super.onCompletion();
        if (videoPlayListener != null) {
            videoPlayListener.onStateAutoComplete(screen);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // This runs once per startVideo. A resume from pause also reaches this method but finds
        // the flag already cleared, so the listener is not called again.
        if (videoPlayListener != null && playFirst) {
            setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            videoPlayListener.onStatePlaying();
            playFirst = false;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        startProgressTimer();
        // Each ancestor is allowed to intercept touches again once the drag on the seek bar ends.
        ViewParent vpdown = getParent();
        while (vpdown != null) {
            vpdown.requestDisallowInterceptTouchEvent(false);
            vpdown = vpdown.getParent();
        }
        // only seek while playing or paused
        if (state != STATE_PLAYING &&
                state != STATE_PAUSE) {
            return;
        }
        // Progress 100 seeks to one second before the end instead of the exact duration. Any other
        // value is scaled linearly: progress 50 of a 120000 ms video seeks to 60000 ms.
        if (seekBar.getProgress() == 100) {
            mediaInterface.seekTo(mediaInterface.getDuration() - 1000);
        } else {
            long time = seekBar.getProgress() * getDuration() / 100;
            seekToManulPosition = seekBar.getProgress();
            mediaInterface.seekTo(time);
        }
    }


    public void setFullscreen() {
        clickFullscreen();
    }

    public void setScreenFullscreen() {
        // The background is set before the base call and the controls are adjusted after it, so
        // the inherited fullscreen setup runs in between.
        rlContainer.setBackgroundColor(this.getResources().getColor(R.color.black));
        super.setScreenFullscreen();
        fullscreenButton.setImageResource(R.mipmap.writing_video_full_close);
        if (videoPlayListener != null) {
            videoPlayListener.setScreenFullscreen();
        }
        ivBackSmall.setVisibility(View.GONE);
        topContainer.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_22), 0, 0);
        tvCurrent.setTextColor(this.getResources().getColor(R.color.white));
        tvSplit.setTextColor(this.getResources().getColor(R.color.white));
        tvTotal.setTextColor(this.getResources().getColor(R.color.white));
        layoutBottom.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_10));
        layoutBottom.setBackground(getResources().getDrawable(R.drawable.jz_bottom_bg));
        // The bottom bar moves from under the surface to the parent bottom; the rule has to be
        // removed first, or both rules would apply.
        bottomParams.removeRule(RelativeLayout.BELOW);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The bar spans the larger of ScreenUtils.getAppScreenWidth() and ScreenUtils.getScreenHeight(), so it fills the long edge whichever way
        // the screen is turned.
        bottomParams.width = Math.max(ScreenUtils.getAppScreenWidth(), ScreenUtils.getScreenHeight());
        // 视频底部控制栏突出的高
        bottomParams.height = (int) (ViewUtils.getHeightForLand() * 0.301f);
        bottomParams.topMargin = 0;
        bottomParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        bottomParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        // The fullscreen icon becomes square at fullBigHeight, 79 px at a land height of 1080.
        startParams.width = startFullHeight;
        startParams.height = startFullHeight;
        fullParams.width = fullBigHeight;
        fullParams.height = fullBigHeight;
    }

    public void setScreenNormal() {
        // This undoes every change made by setScreenFullscreen. It is also reached from
        // gotoNormalScreen, gotoNormalCompletion and clearFloatScreen.
        rlContainer.setBackgroundColor(this.getResources().getColor(R.color.white));
        super.setScreenNormal();
        fullscreenButton.setImageResource(R.mipmap.writing_video_full_open);
        setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        if (videoPlayListener != null) {
            videoPlayListener.setScreenNormal();
        }
        ivBackSmall.setVisibility(View.VISIBLE);
        topContainer.setPadding(0, 0, 0, 0);
        tvCurrent.setTextColor(this.getResources().getColor(R.color.video_time_color));
        tvSplit.setTextColor(this.getResources().getColor(R.color.video_time_color));
        tvTotal.setTextColor(this.getResources().getColor(R.color.video_time_color));
        layoutBottom.setPadding(0, 0, 0, 0);
        layoutBottom.setBackground(null);
        bottomParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomParams.addRule(RelativeLayout.BELOW, R.id.rl_surface_container);
        bottomParams.width = width;
        bottomParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        bottomParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        bottomParams.bottomMargin = 0;
        bottomParams.leftMargin = 0;
        bottomParams.rightMargin = 0;
        startParams.width = startHeight;
        startParams.height = startHeight;
        fullParams.width = fullSmallHeight;
        fullParams.height = fullSmallHeight;
        // This restores the inline surface size after gotoFullscreen has set it to MATCH_PARENT.
        params.height = height;
        params.width = width;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void startVideo() {
        super.startVideo();
        // The flag is set after the base start, so onStatePlaying can treat the next playing state
        // as the first.
        playFirst = true;
    }

    public void updateStartImage() {
        // While playing, the start button shows the writing_video_play image. Error hides it,
        // auto-complete shows the replay overlay, and every other state shows the
        // writing_video_pause image with no overlay.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.writing_video_play);
            replayLayout.setVisibility(View.GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayLayout.setVisibility(View.GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setImageResource(R.mipmap.writing_video_pause);
            replayLayout.setVisibility(View.VISIBLE);
        } else {
            startButton.setImageResource(R.mipmap.writing_video_pause);
            replayLayout.setVisibility(View.GONE);
        }

    }

    public void touchActionMove(float deltaX, float deltaY) {
        // Drag gestures on the video are ignored
    }

    @Override
    public void startDismissControlViewTimer() {
        // Controls are never hidden automatically
    }




}
