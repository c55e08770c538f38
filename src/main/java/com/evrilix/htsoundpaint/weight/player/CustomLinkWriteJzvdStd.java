/*
 * A second player variant for writing videos. It uses its own layout and a ScaleSeekBar, and when
 * playback starts it passes the configured start and end lengths to that bar as fractions of the
 * video duration. reset saves the playback position for the current URL before it stops timers,
 * dialogs and the media player. Back and replay handling, fullscreen transitions and the
 * type-controlled completion follow the same rules as the other player: 0 means the library's
 * default completion. setVideoPlayListener must run before the back controls are used, and
 * setStartAndEndLength before playback reaches the playing state.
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

import cn.jzvd.Jzvd;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.weight.ScaleSeekBar;

import cn.jzvd.JZUtils;

public class CustomLinkWriteJzvdStd extends BaseJzvdStd {
    public ImageView ivPoster;
    public RelativeLayout rlContainer;
    private ImageView ivFull;
    private ImageView ivBackSmall;
    private LinearLayout replayLayout;
    private ScaleSeekBar bottomSeekBar;
    private VideoPlayListener videoPlayListener;
    /**
     * Lengths in seconds, since they are multiplied by 1000 against the millisecond duration; the
     * seek bar gets marks only when both are non-zero.
     */
    private int startLength,endLength;
    private Context mContext;
    private int type = 0;
    public CustomLinkWriteJzvdStd(Context context) {
        super(context);
        this.mContext = context;

    }

    public CustomLinkWriteJzvdStd(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.mContext = mContext;

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jzvdstd_write_video;
    }


    @Override
    public void init(Context context) {
        super.init(context);
        replayLayout = (LinearLayout) findViewById(R.id.replay_layout);
        ivBackSmall = (ImageView) findViewById(R.id.back_small);
        ivPoster = (ImageView) findViewById(R.id.poster);
        rlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        ivFull = (ImageView) findViewById(R.id.fullscreen);
        bottomSeekBar = (ScaleSeekBar) findViewById(R.id.bottom_seek_progress);
        replayLayout.setOnClickListener(this);
        ivBackSmall.setOnClickListener(this);
        ivFull.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Replay needs a data source with a non-empty urlsMap and a current URL before it
        // restarts.
        if (v.getId() == R.id.replay_layout) {
            // Replay does nothing unless a data source is set, its urlsMap is non-empty and getCurrentUrl() returns
            // non-null.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                return;
            }
            startVideo();
        } else if (v.getId() == R.id.back_small) {
            videoPlayListener.playBack();
        }
    }

    @Override
    public void gotoFullscreen() {
        // Returns without entering fullscreen when JZUtils.scanForActivity yields nothing for jzvdContext.
        if (JZUtils.scanForActivity(jzvdContext) == null) {
            return;
        }
        super.gotoFullscreen();
    }

    @Override
    public void gotoNormalScreen() {
        if (JZUtils.scanForActivity(jzvdContext) == null) {
            return;
        }
        // Puts the view back at blockIndex in the last container and pops the stack; tablets
        // request the fullscreen orientation and phones the normal one.
        gobakFullscreenTime = System.currentTimeMillis();
        ViewGroup vp = (ViewGroup) (JZUtils.scanForActivity(jzvdContext)).getWindow().getDecorView();
        vp.removeView(this);

        Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        Jzvd.CONTAINER_LIST.pop();
        setScreenNormal();
        JZUtils.showStatusBar(jzvdContext);
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            JZUtils.setRequestedOrientation(jzvdContext, Jzvd.NORMAL_ORIENTATION);
        } else {
            JZUtils.setRequestedOrientation(jzvdContext, Jzvd.FULLSCREEN_ORIENTATION);
        }
        JZUtils.showSystemUI(jzvdContext);
    }

    @Override
    public void gotoNormalCompletion() {
        // Type 0 only: leaves fullscreen and detaches the texture view, and sets no orientation on
        // tablets.
        if (type == 0) {
            gobakFullscreenTime = System.currentTimeMillis();
            ViewGroup vp = (ViewGroup) (JZUtils.scanForActivity(jzvdContext))
                    .getWindow().getDecorView();
            vp.removeView(this);
            textureViewContainer.removeView(textureView);

            Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
            Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
            Jzvd.CONTAINER_LIST.pop();
            setScreenNormal();
            JZUtils.showStatusBar(jzvdContext);
            if (!DensityUtil.isTablet(AppContext.getContext())) {
                JZUtils.setRequestedOrientation(jzvdContext, Jzvd.NORMAL_ORIENTATION);
            }
            JZUtils.showSystemUI(jzvdContext);
        }
    }

    @Override
    public void onCompletion() {
        // Other types skip the default completion and only stop the control-dismiss timer; the
        // listener is still notified.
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
    public void onStateAutoComplete() {
        super.onStateAutoComplete();

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Example: start 10, end 20 and a duration of 120,000 ms give 10000/120000 ≈ 0.083 and
        // (120000−20000)/120000 ≈ 0.833.
        if (startLength != 0 && endLength != 0) {
            long totalLength = getDuration();
            bottomSeekBar.setStartAndEndLength(startLength * 1000.0f / totalLength, (totalLength - endLength * 1000.0f) / totalLength);
        }
    }

    @Override
    public void updateStartImage() {
        // Auto-complete shows the replay panel and leaves the start button untouched; states other
        // than playing and error show the pause image.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.mipmap.writing_video_play);
            replayLayout.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayLayout.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            replayLayout.setVisibility(View.VISIBLE);
        } else {
            startButton.setImageResource(R.mipmap.writing_video_pause);
            replayLayout.setVisibility(GONE);
        }
    }

    @Override
    public void changeStartButtonSize(int size) {
        // The size argument does not change the result; the start button is always dp_46 and the
        // loading bar dp_50.
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();

        lp.height = getResources().getDimensionPixelSize(R.dimen.dp_46);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_46);

        ViewGroup.LayoutParams loginLp = loadingProgressBar.getLayoutParams();
        loginLp.height = getResources().getDimensionPixelSize(R.dimen.dp_50);
        loginLp.width = getResources().getDimensionPixelSize(R.dimen.dp_50);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        LogUtil.e(TAG, "onInfo: " + what + "=>" + extra);

    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);

    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        LogUtil.e(TAG, "setBufferProgress: " + bufferProgress);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (videoPlayListener != null) {
            videoPlayListener.setScreenFullscreen();
        }
        // Fullscreen hides the small back button and adds dp_22 of top padding, and
        // setScreenNormal removes the padding.
        ivBackSmall.setVisibility(View.GONE);
        topContainer.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_22), 0, 0);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (videoPlayListener != null) {
            videoPlayListener.setScreenNormal();
        }
        topContainer.setPadding(0, 0, 0, 0);
    }

    @Override
    public void clickBack() {
        LogUtil.e("JZVD", "clickBack:");
        videoPlayListener.playBack();
    }

    public VideoPlayListener getVideoPlayListener() {
        return this.videoPlayListener;
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }


    /**
     * 释放资源
     */
    @Override
    public void reset() {
        // 保存当前播放进度
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            // Progress has to be read before onStateNormal below, because after that the state is
            // no longer playing or paused; it is saved under the current URL.
            long position = getCurrentPositionWhenPlaying();
            JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), position);
        }
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        onStateNormal();
        textureViewContainer.removeAllViews();

        // Audio focus is given up before the media interface is released; release is skipped if no
        // player was ever built.
        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        if (mediaInterface != null) {
            mediaInterface.release();
        }
    }

    /**
     * Values are read only in onStatePlaying, so setting them after playback has started has no
     * effect until the next time it starts.
     */
    public void setStartAndEndLength(int startLength, int endLength) {
        this.startLength = startLength;
        this.endLength = endLength;
    }

    public void setType(int type){
        this.type = type;
    }
}
