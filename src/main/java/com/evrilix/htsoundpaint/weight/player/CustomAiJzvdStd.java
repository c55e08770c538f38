/*
 * Player view that presents a list of VideoRBI clips as one timeline. Each clip covers a
 * start-to-end range on that timeline, and a set total duration drives the seek bar. Reported
 * positions are the clip-local player position plus the current clip's start time. A seek is
 * mapped to the clip whose range holds it: a seek inside the loaded clip goes straight to the
 * media interface, and any other clip is handed to VideoPlayAIListener.seekBarToPosition. setData
 * and setVideoPlayListener must be called before playback, because position reporting reads both
 * without null checks; the listener also hears about screen-mode changes and auto-completion.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.VideoRBI;
import com.evrilix.htsoundpaint.util.DensityUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZUtils;

public class CustomAiJzvdStd extends BaseJzvdStd {
    public ImageView ivPoster;
    private ImageView ivBackSmall;
    private LinearLayout replayLayout;
    public RelativeLayout rlTop;
    public RelativeLayout rlContainer;
    /**
     * Clips in timeline order; each getStartTime/getEndTime pair is a half-open range on the
     * shared timeline.
     */
    private List<VideoRBI> mList;
    private VideoRBI mCurrentVideo;
    /**
     * Total timeline length, returned by getDuration and used for seek-bar and gesture seek math
     * instead of the player's own clip length.
     */
    private int duration;
    private VideoPlayAIListener videoPlayListener;
    /**
     * Index in mList of the clip currently loaded in the player.
     */
    private int position;
    private int preDuration;

    public CustomAiJzvdStd(Context context) {
        super(context);
    }

    public CustomAiJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ai_jzvdstd;
    }

    @Override
    public void init(Context context) {
        // Views come from layout_ai_jzvdstd; the replay and small back views route clicks to
        // onClick, and the poster starts hidden.
        super.init(context);
        replayLayout = findViewById(R.id.replay_layout);
        ivBackSmall = findViewById(R.id.back_small);
        ivPoster = findViewById(R.id.poster);
        rlContainer = findViewById(R.id.rl_container);
        rlTop = findViewById(R.id.layout_top);
        replayLayout.setOnClickListener(this);
        ivBackSmall.setOnClickListener(this);
        ivPoster.setVisibility(View.GONE);
    }

    /**
     * 点击动作事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Replay restarts only when the data source has a current URL; otherwise the tap is
        // ignored.
        if (v.getId() == R.id.replay_layout) {
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                return;
            }
            startVideo();
        } else if (v.getId() == R.id.back_small) {
            // The listener is called without a null check, so it must be set before this button
            // can be tapped.
            videoPlayListener.playBack();
        }
    }

    @Override
    public void startVideo() {
        new StringBuilder().append("startVideo [").append(this.hashCode()).append("] ");
        Jzvd.setCurrentJzvd(this);
        try {
            // The media interface is built by reflection through mediaInterfaceClass's constructor
            // taking a Jzvd. On failure the exception is printed and startup continues with the
            // previous mediaInterface value.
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
        // Keeps the screen on while the video plays.
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStatePreparing();
    }

    public void setPreDuration(int preDuration) {
        this.preDuration = preDuration;
    }

    public void setData(List<VideoRBI> datas, int position) {
        mList = datas;
        this.position = position;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public long getCurrentPositionWhenPlaying() {
        long position = 0;
        if (state == STATE_PLAYING ||
                state == STATE_PAUSE ||
                state == CustomAiJzvdStd.STATE_PREPARING_PLAYING) {
            try {
                position = mediaInterface.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return 0;
            }
        }
        long seekPosition = position + mList.get(this.position).getStartTime();
        videoPlayListener.getCurrentDuration(seekPosition);
        return seekPosition;
    }


    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void changeStartButtonSize(int size) {
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp_46);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_46);

        ViewGroup.LayoutParams lp2 = loadingProgressBar.getLayoutParams();
        lp2.height = getResources().getDimensionPixelSize(R.dimen.dp_50);
        lp2.width = getResources().getDimensionPixelSize(R.dimen.dp_50);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (videoPlayListener != null) {
            videoPlayListener.setScreenNormal();
        }
        // Removes the dp_22 top padding that setScreenFullscreen adds.
        topContainer.setPadding(0, 0, 0, 0);
    }


    /**
     * 下面是拖动进度条后寻找对应时间段的视频
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        startProgressTimer();
        long seekToPositon;
        ViewParent vpdown = getParent();
        // Lets every ancestor intercept touches again once the drag ends.
        while (vpdown != null) {
            vpdown.requestDisallowInterceptTouchEvent(false);
            vpdown = vpdown.getParent();
        }
        // Seeks only while playing or paused; the progress timer has already been restarted either
        // way.
        if (state != STATE_PLAYING &&
                state != STATE_PAUSE) {
            return;
        }
        // Progress is a percentage of the whole timeline: progress 40 with duration 600000 gives
        // 240000.
        seekToPositon = seekBar.getProgress() * getDuration() / 100;
        seekToManulPosition = seekBar.getProgress();
        // At 100% the position equals duration, which no half-open clip range holds, so it goes
        // straight to the last clip. Example: duration 600000 and last start 540000 give local
        // offset 60000, and 600000 is reported as the timeline position.
        if (seekToPositon == duration) {
            seekToManulPosition = -1;
            int selectOrder = mList.size() - 1;
            seekToPositon = seekToPositon - mList.get(selectOrder).getStartTime();
            videoPlayListener.seekBarToPosition(selectOrder, seekToPositon + mList.get(selectOrder).getStartTime(), seekToPositon, 1);
        } else {
            setMediaInterfaceTime(seekToPositon, 1);
        }
        startDismissControlViewTimer();
    }


    /**
     * Linear search for the clip whose [start, end) range holds the position; no match does
     * nothing. Example: clips [0,60000) and [60000,120000), current index 0, seek 90000 gives
     * listener call (1, 90000, 30000, type). A seek that lands in the current clip seeks the
     * player to the local offset instead.
     */
    public void setMediaInterfaceTime(long seekToPositon, int type) {
        if (mList == null || mList.size() <= 0) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            VideoRBI videoRBI = mList.get(i);
            long totalDuration = seekToPositon;
            long videoPosition = seekToPositon - videoRBI.getStartTime();
            if (totalDuration >= videoRBI.getStartTime() && totalDuration < videoRBI.getEndTime()) {
                if (position == i) {
                    setCurrentDuration(videoPosition);
                } else {
                    seekToManulPosition = -1;
                    videoPlayListener.seekBarToPosition(i, totalDuration, videoPosition, type);
                }
                return;
            }
        }
    }

    public void setCurrentDuration(long currentDuration) {
        // Seeks only when a media interface exists, so calls before startVideo are dropped.
        if (mediaInterface != null) {
            new StringBuilder().append("setCurrentDuration: ").append(currentDuration);
            mediaInterface.seekTo(currentDuration);
        }

    }

    public void setVideoPlayListener(VideoPlayAIListener listener) {
        videoPlayListener = listener;
    }

    public int getProgress() {
        if (progressBar == null) {
            return 0;
        }
        return progressBar.getProgress();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryL) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(View.INVISIBLE);
        posterImageView.setVisibility(View.INVISIBLE);
        bottomProgressBar.setVisibility(View.INVISIBLE);
        mRetryLayout.setVisibility(retryL);
    }

    public VideoPlayAIListener getVideoPlayListener() {
        return videoPlayListener;
    }

    @Override
    public void updateStartImage() {
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.writing_video_play);
            replayLayout.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayLayout.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(VISIBLE);
            replayLayout.setVisibility(GONE);
        } else {
            startButton.setImageResource(R.mipmap.writing_video_pause);
            replayLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onPrepared() {
        state = STATE_PREPARED;
        if (!preloading) {
            mediaInterface.start();
            preloading = false;
        }

        onStatePlaying();
    }

    /**
     * Shows the no_url toast when there is nothing to play; it pauses only from the playing state.
     */
    public void pause() {
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        if (state == STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
        }
    }

    public void start() {
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        // Acts as a toggle by state: normal or auto-complete starts from scratch, playing pauses,
        // paused resumes, and any other state does nothing.
        if (state == STATE_NORMAL) {
            // Sources that are not local (not starting with "file" or "/") show the wifi dialog
            // instead of starting, unless JZUtils.isWifiConnected passes or the tip was already shown.
            if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
                    jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                    !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                return;
            }
            startVideo();
        } else if (state == STATE_PLAYING) {
            new StringBuilder().append("pauseVideo [").append(this.hashCode()).append("] ");
            mediaInterface.pause();
            onStatePause();
        } else if (state == STATE_PAUSE) {
            mediaInterface.start();
            onStatePlaying();
        } else if (state == STATE_AUTO_COMPLETE) {
            startVideo();
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (videoPlayListener != null) {
            videoPlayListener.setScreenFullscreen();
        }
        // Hides the small back button and adds dp_22 top padding, which setScreenNormal removes
        // again.
        ivBackSmall.setVisibility(GONE);
        topContainer.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_22), 0, 0);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (videoPlayListener != null) {
            // Passes the screen mode so the listener can react differently in fullscreen and
            // normal screen.
            videoPlayListener.onStateAutoComplete(screen);
        }
    }

    public void setCustomRlTop(View customRlTop) {
        // The custom view is dropped silently when layout_top was not found in the layout.
        if (rlTop != null) {
            rlTop.addView(customRlTop);
        }
    }

    @Override
    public void gotoFullscreen() {
        // Skips the switch when JZUtils.scanForActivity gives nothing, before any state is changed.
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
        gobakFullscreenTime = System.currentTimeMillis();
        // Undoes gotoFullscreen: the view leaves the decor view and replaces whatever holds
        // blockIndex in the most recently pushed container, with its saved layout params, before
        // that container is popped.
        ViewGroup vg = (ViewGroup) (JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView());
        vg.removeView(this);
        CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        CONTAINER_LIST.pop();
        setScreenNormal();//这行不能删，因为screen的号需要变回来
        JZUtils.showStatusBar(jzvdContext);
        // Phones go back to NORMAL_ORIENTATION, while tablets keep FULLSCREEN_ORIENTATION after
        // leaving fullscreen.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            JZUtils.setRequestedOrientation(jzvdContext, NORMAL_ORIENTATION);
        } else {
            JZUtils.setRequestedOrientation(jzvdContext, FULLSCREEN_ORIENTATION);
        }
        JZUtils.showSystemUI(jzvdContext);
    }
}
