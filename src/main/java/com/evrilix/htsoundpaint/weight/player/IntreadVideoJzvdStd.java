/*
 * A video player view on BaseJzvdStd that tells a VideoPlayListener to start audio recording when
 * playback reaches one of a set of whole seconds. setVideoDuration fills durationList, and
 * getCurrentPositionWhenPlaying checks the current second against it on each call; isShowDialog
 * and a one-second Timer stop a single hit from firing again. startVideo rebuilds the media
 * interface each time, pausing keeps the progress timer running with a cleared playing UI, and
 * screen-mode and completion events go to the listener. type chooses between the base completion
 * and exit-fullscreen flow and a local one.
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

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZUtils;

/**
 * 在指定时间点触发录音回调的视频播放控件
 */

public class IntreadVideoJzvdStd extends BaseJzvdStd {
    /**
     * Receives the recording, screen-mode and completion callbacks; the back_small click and
     * clickBack call it with no null check.
     */
    private VideoPlayListener videoPlayListener;

    private ImageView ivBackSmall;
    private ImageView ivFull;
    public RelativeLayout rlContainer;
    public ImageView ivPoster;
    private LinearLayout replayLayout;
    private SeekBar bottomSeekBar;

    /**
     * Replaced on the UI thread and nulled by cancelTask, which the timer task also calls from the
     * timer's own thread.
     */
    private Timer mTimer;
    private Context mContext;

    public IntreadVideoJzvdStd(Context context) {
        super(context);
        mContext = context;
    }

    public IntreadVideoJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jzvdstd_video;
    }


    @Override
    public void init(final Context context) {
        super.init(context);
        replayLayout = findViewById(R.id.replay_layout);
        ivBackSmall = findViewById(R.id.back_small);
        ivPoster = findViewById(R.id.poster);
        rlContainer = findViewById(R.id.rl_container);
        ivFull = findViewById(R.id.fullscreen);
        bottomSeekBar = findViewById(R.id.bottom_seek_progress);

        replayLayout.setOnClickListener(this);
        ivBackSmall.setOnClickListener(this);

        ivFull.setVisibility(GONE);
    }

    @Override
    public void changeStartButtonSize(int size) {
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        // The size argument is not read; the start button is always dp_46 and the loading bar
        // dp_50.
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp_46);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_46);
        lp = loadingProgressBar.getLayoutParams();
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp_50);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_50);
    }

    /**
     * 为 0 时走默认的播放完成与退出全屏流程
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    private int count = 1;


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.replay_layout) {
            if (jzDataSource != null && !jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
                startVideo();
            }

        } else if (i == R.id.back_small) {
            videoPlayListener.playBack();

        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void startVideo() {
        // Without a media interface class the call returns at once. The interface is built through
        // its constructor that takes a Jzvd; if reflection fails, the trace is printed and setup
        // goes on with whatever mediaInterface already held.
        if (mediaInterfaceClass == null) return;
        StringBuilder sb = new StringBuilder();
        sb.append("startVideo [");
        sb.append(hashCode());
        sb.append("] ");
        Jzvd.setCurrentJzvd(this);
        try {
            mediaInterface = (JZMediaInterface) mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        addTextureView();

        // Keeps the screen on while playing; the flag goes on the window that JZUtils.scanForActivity returns for
        // this context.
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // After the texture view and the screen-on flag, the state moves to preparing and a Wi-Fi
        // listener is registered on the application context.
        onStatePreparing();
        registerWifiListener(getApplicationContext());
    }

    @Override
    public void updateStartImage() {
        // The replay layout shows only in auto-complete, and the start button there keeps its
        // earlier look.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.writing_video_play);
            replayLayout.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);

            replayLayout.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            replayLayout.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(R.mipmap.writing_video_pause);
            replayLayout.setVisibility(GONE);
        }
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    /**
     * Set on a hit on the UI thread and cleared by the timer task on the timer thread.
     */
    private boolean isShowDialog;
    private List<String> durationList;
    private int lastSecond;

    @Override
    public long getCurrentPositionWhenPlaying() {
        if (state == STATE_PLAYING) {
            if (isShowDialog) {
                // One timer at a time: its task clears the flag and then calls cancelTask, which
                // cancels the timer and nulls mTimer so the next hit can schedule a new one.
                if (mTimer == null) {
                    mTimer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            isShowDialog = false;
                            cancelTask();
                        }
                    };
                    mTimer.schedule(task, 1000);
                }
            } else {
                setCurrentPosition();
            }
        }
        return super.getCurrentPositionWhenPlaying();
    }

    private void setCurrentPosition() {
        long position = 0;
        try {
            position = mediaInterface.getCurrentPosition();
            // Truncates toward zero, so 12999 ms counts as second 12.
            int sencods = (int) (position / 1000.0f);

            // Unlike the quiz player, nothing is reported for seconds that are not in the list.
            if (durationList != null && durationList.size() > 0) {
                String currentSecond = sencods + "";
                if (durationList.contains(currentSecond)) {
                    isShowDialog = true;
                    if (videoPlayListener != null) {
                        // indexOf gives the first match, so a duplicated second always reports its
                        // first index.
                        videoPlayListener.showRecordAudio(durationList.indexOf(currentSecond));
                    }
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the UI side and from the timer task. It leaves isShowDialog as it is, so a
     * pending hit schedules a fresh timer on the next playing poll.
     */
    public void cancelTask() {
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

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (videoPlayListener != null) {
            videoPlayListener.setScreenNormal();
        }
        topContainer.setPadding(0, 0, 0, 0);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (videoPlayListener != null) {
            videoPlayListener.setScreenFullscreen();
        }
        ivBackSmall.setVisibility(GONE);
        topContainer.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_22), 0, 0);
    }

    public void setVideoDuration(String duration) {

        // With "5,40" at second 40 the index is 1. Null or empty input keeps the old list, and
        // entries are not trimmed.
        if (!TextUtils.isEmpty(duration)) {
            if (duration.contains(",")) {
                durationList = Arrays.asList(duration.split(","));
            } else {
                durationList = new ArrayList<>();
                durationList.add(duration);
            }
        }
    }


    @Override
    public void gotoNormalScreen() {
        // Does nothing when JZUtils.scanForActivity returns null for this context.
        if (JZUtils.scanForActivity(jzvdContext) == null) {
            return;
        }
        gobakFullscreenTime = System.currentTimeMillis();//记录回到正常窗口的时间
        ViewGroup vg = (ViewGroup) (JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView());

        vg.removeView(this);

        // Puts this view back into the last saved container in place of the view at blockIndex,
        // then pops that container. Phones return to NORMAL_ORIENTATION, and tablets are asked for
        // FULLSCREEN_ORIENTATION.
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
        // Only type 0 leaves fullscreen on completion, taking the texture view out too; tablet
        // orientation is left unchanged.
        if (type == 0) {
            gobakFullscreenTime = System.currentTimeMillis();//记录回到正常窗口的时间
            ViewGroup vg = (ViewGroup) (JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView());

            vg.removeView(this);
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
    public void gotoFullscreen() {
        if (JZUtils.scanForActivity(jzvdContext) == null) {
            return;
        }
        super.gotoFullscreen();
    }


    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        StringBuilder sb = new StringBuilder();
        sb.append("onError: ");
        sb.append(what);
        sb.append("=>");
        sb.append(extra);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        StringBuilder sb = new StringBuilder();
        sb.append("onInfo: ");
        sb.append(what);
        sb.append("=>");
        sb.append(extra);
    }

    @Override
    public void onCompletion() {
        // A non-zero type only cancels the control-dismiss timer and, unlike the quiz player, does
        // not enter the auto-complete state; the listener is told in both cases.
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
    public void clickBack() {
        LogUtil.e("JZVD", "clickBack:");
        // Called with no null check on the listener.
        videoPlayListener.playBack();
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        StringBuilder sb = new StringBuilder();
        sb.append("setBufferProgress: ");
        sb.append(bufferProgress);
    }

    public VideoPlayListener getVideoPlayListener() {
        return videoPlayListener;
    }

    /**
     * Does not call super. It sets state directly, keeps the progress timer running, and shows the
     * cleared playing UI with no dismiss timer in place of the usual pause controls.
     */
    @Override
    public void onStatePause() {
        StringBuilder sb = new StringBuilder();
        sb.append("onStatePause  [");
        sb.append(hashCode());
        sb.append("] ");
        state = 6;

        startProgressTimer();

        updateStartImage();

        changeUiToPlayingClear();

        cancelDismissControlViewTimer();
    }
}
