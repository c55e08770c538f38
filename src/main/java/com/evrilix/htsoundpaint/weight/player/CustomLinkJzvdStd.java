/*
 * Video player view on the jzvd library that plays a linked video with the fullscreen button
 * hidden, shows a replay panel when playback completes and reports screen changes, completion,
 * back taps and position to a VideoPlayListener. While the state is playing, each
 * getCurrentPositionWhenPlaying call turns the media position into whole seconds and compares it
 * with the second list given to setVideoDuration. On a match it sets isShowDialog, asks the
 * listener for the quiz at that index, and a one-second Timer clears the flag. The type field
 * decides whether completion runs the library's default completion (0) or only cancels the
 * control-dismiss timer. setVideoPlayListener must be called before either back control is tapped,
 * because those paths call the listener directly.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import cn.jzvd.Jzvd;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZUtils;

public class CustomLinkJzvdStd extends BaseJzvdStd {
    public ImageView ivPoster;
    public RelativeLayout rlContainer;
    private ImageView ivFull;
    private ImageView ivBackSmall;
    private LinearLayout replayLayout;
    private SeekBar bottomSeekBar;
    private VideoPlayListener videoPlayListener;
    private Timer mTimer;
    /**
     * Quiz trigger times in seconds kept as strings and matched by string equality, so "12,45"
     * gives ["12","45"]; null until setVideoDuration receives non-empty text.
     */
    private List<String> durationList;
    /**
     * True from a quiz match until the one-second timer task clears it; it is written by the Timer
     * thread and read during progress polling.
     */
    private boolean isShowDialog;
    private int lastSecond;
    private int count = 1;
    private Context mContext;
    /**
     * 0 keeps the library's completion handling and the fullscreen-exit in gotoNormalCompletion;
     * any other value skips both.
     */
    private int type = 0;

    public CustomLinkJzvdStd(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomLinkJzvdStd(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.mContext = mContext;

    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_jzvdstd_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // These views exist only after super.init has inflated the layout from getLayoutId; the
        // replay panel and small back button are routed to onClick through this view.
        replayLayout = (LinearLayout) findViewById(R.id.replay_layout);
        ivBackSmall = (ImageView) findViewById(R.id.back_small);
        ivPoster = (ImageView) findViewById(R.id.poster);
        rlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        ivFull = (ImageView) findViewById(R.id.fullscreen);
        bottomSeekBar = (SeekBar) findViewById(R.id.bottom_seek_progress);
        replayLayout.setOnClickListener(this);
        ivBackSmall.setOnClickListener(this);
        ivFull.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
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
    public void startVideo() {
        // Without a media interface class no player can be built, so the call ends before any
        // state changes.
        if (mediaInterfaceClass == null) {
            return;
        }

        Jzvd.setCurrentJzvd(CustomLinkJzvdStd.this);
        try {
            // The media class needs a public constructor that takes a Jzvd; reflection errors are
            // only printed.
            Constructor constructor = mediaInterfaceClass.getConstructor(Jzvd.class);
            mediaInterface = (JZMediaInterface) constructor.newInstance(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Order matters: the texture view is attached before preparing starts, the screen is kept
        // on while the video plays, and the wifi listener is registered last.
        addTextureView();

        JZUtils.scanForActivity(getContext()).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStatePreparing();
        registerWifiListener(getApplicationContext());
    }

    @Override
    public void gotoFullscreen() {
        // Returns without leaving normal mode when JZUtils.scanForActivity yields nothing for jzvdContext.
        if (JZUtils.scanForActivity(jzvdContext) == null) {
            return;
        }
        super.gotoFullscreen();
    }

    @Override
    public void gotoNormalScreen() {
        // The window taken from JZUtils.scanForActivity is used below, so a null result ends the call here.
        if (JZUtils.scanForActivity(jzvdContext) == null) {
            return;
        }
        // Reverses fullscreen by taking this view off the decor view, putting it back at
        // blockIndex in the most recent container in place of the view held there, and popping
        // that container off the stack.
        gobakFullscreenTime = System.currentTimeMillis();
        ViewGroup vp = (ViewGroup) (JZUtils.scanForActivity(jzvdContext)).getWindow().getDecorView();
        vp.removeView(this);

        Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        Jzvd.CONTAINER_LIST.pop();
        setScreenNormal();
        JZUtils.showStatusBar(jzvdContext);
        // Phones go back to the normal orientation; tablets request the fullscreen orientation
        // instead.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            JZUtils.setRequestedOrientation(jzvdContext, Jzvd.NORMAL_ORIENTATION);
        } else {
            JZUtils.setRequestedOrientation(jzvdContext, Jzvd.FULLSCREEN_ORIENTATION);
        }
        JZUtils.showSystemUI(jzvdContext);
    }

    @Override
    public void gotoNormalCompletion() {
        // Only type 0 leaves fullscreen on completion; unlike gotoNormalScreen it also removes the
        // texture view, and tablets get no orientation request at all.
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
    public void onStatePause() {
        // The progress timer keeps running while paused, and the controls are cleared rather than
        // left on screen.
        state = STATE_PAUSE;
        startProgressTimer();
        updateStartImage();
        changeUiToPlayingClear();
        cancelDismissControlViewTimer();
    }

    @Override
    public void onCompletion() {
        // The listener is told the current screen mode whatever the type.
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
    public void updateStartImage() {
        // Playing shows the play image, error hides the button, auto-complete only shows the
        // replay panel and leaves the button alone, and every other state shows the pause image.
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
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();

        // The size argument does not change the result; the start button is always set to dp_46
        // and the loading bar to dp_50 from dimension resources.
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp_46);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_46);

        ViewGroup.LayoutParams loginLp = loadingProgressBar.getLayoutParams();
        loginLp.height = getResources().getDimensionPixelSize(R.dimen.dp_50);
        loginLp.width = getResources().getDimensionPixelSize(R.dimen.dp_50);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);

    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (videoPlayListener != null) {
            videoPlayListener.setScreenFullscreen();
        }
        // In fullscreen the small back button is hidden and the top bar is padded by dp_22.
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

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    @Override
    public long getCurrentPositionWhenPlaying() {
        if (state == Jzvd.STATE_PLAYING) {
            // while a quiz was just shown, skip position checks for one second
            if (isShowDialog) {
                // Only one timer exists at a time; its task clears the flag and calls cancelTask,
                // so position checks resume on the first call after the one-second pause.
                if (mTimer == null) {
                    mTimer = new Timer();
                    TimerTask mTimerTask = new TimerTask() {
                        public void run() {
                            isShowDialog = false;
                            cancelTask();
                        }
                    };
                    mTimer.schedule(mTimerTask, 1000);
                }
            } else {
                setCurrentPosition();
            }
        }

        return super.getCurrentPositionWhenPlaying();
    }

    public void cancelTask() {
        // Nulling the timer after cancelling lets the next quiz match create a new Timer, because
        // a cancelled Timer cannot schedule again.
        if (mTimer != null) {
            try {
                mTimer.purge();
                mTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTimer = null;
        }
    }

    private void setCurrentPosition() {
        try {
            // Milliseconds are truncated to whole seconds, so 12,900 ms gives 12. The same second
            // therefore repeats across several polls, which is why isShowDialog blocks repeated
            // quiz calls.
            int currentPosition = (int) (mediaInterface.getCurrentPosition() / 1000.0f);
            if (videoPlayListener != null) {
                videoPlayListener.getCurrentPositionWhenPlaying(currentPosition);
            }
            if (durationList != null && durationList.size() > 0) {
                // With ["12","45"] and second 45, showQuiz receives index 1; if a second appears
                // twice, the first index is used.
                if (durationList.contains("" + currentPosition)) {
                    isShowDialog = true;
                    if (videoPlayListener != null) {
                        videoPlayListener.showQuiz(durationList.indexOf("" + currentPosition));
                    }
                }
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void setVideoDuration(String duration) {
        // Null or empty input keeps the previous list. Parts are not trimmed, so "12, 45" stores "
        // 45", which never matches. A list from Arrays.asList has a fixed size.
        if (!TextUtils.isEmpty(duration)) {
            if (duration.contains(",")) {
                durationList = Arrays.asList(duration.split(","));
            } else {
                durationList = new ArrayList<>();
                durationList.add(duration);
            }
        }
    }

    public VideoPlayListener getVideoPlayListener() {
        return this.videoPlayListener;
    }

    public void setType(int type) {
        this.type = type;
    }
}
