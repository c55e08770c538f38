/*
 * A video player view built on BaseJzvdStd that raises a quiz when playback reaches given seconds
 * and shows those seconds as marks on the bottom seek bar. setVideoDuration stores the marks as
 * strings. onStatePlaying turns them into fractions of the duration for the seek bar.
 * getCurrentPositionWhenPlaying, polled while playing, compares the current whole second with the
 * marks and asks the listener to show the matching quiz. A volatile flag and a one-shot Timer,
 * shared with a timer thread, hold off further checks for a second. The type value chooses whether
 * completion runs the library's own handling and leaves fullscreen.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.text.TextUtils;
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
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.ScaleSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cn.jzvd.JZUtils;

public class CustomCommonJzvdStd extends BaseJzvdStd {

    private Context mContext;
    private ImageView ivBackSmall;
    public ImageView ivPoster;
    private LinearLayout replayLayout;
    public RelativeLayout rlContainer;
    private ScaleSeekBar bottomSeekBar;
    private ImageView ivFull;
    private VideoPlayListener videoPlayListener;
    /**
     * Second marks as text, in the order given; the index of a match is the quiz index passed to
     * showQuiz.
     */
    private List<String> durationList;
    /**
     * Zero means library completion handling plus leaving fullscreen on completion; any other
     * value only stops the control-hide timer.
     */
    private int type = 0;
    /**
     * Set when a quiz is triggered and cleared by the timer thread, so it is volatile.
     */
    private volatile boolean isShowDialog;
    /**
     * Non-null while a flag-clearing task is pending, which keeps a second timer from being
     * created.
     */
    private volatile Timer mTimer;
    private int endLength;
    private int startLength;

    public CustomCommonJzvdStd(Context context) {
        super(context);
        mContext = context;
    }

    public CustomCommonJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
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
        // On tablets the seek bar thumb is replaced with a square bitmap whose side comes from the
        // landscape height scale.
        if (DensityUtil.isTablet(context)) {
            float seekThumb =ViewUtils.getHeightScaleForLand(820)*50;
            BitmapDrawable bmpDrawable = getNewDrawable(context,R.mipmap.pad_writing_video_thumb,(int)seekThumb,(int)seekThumb);
            bottomSeekBar.setThumb(bmpDrawable);
        }
    }

    /**
     * Decodes the resource, scales it with filtering to the exact pixel size, and wraps it; if the
     * scaled bitmap has no density, the display density is set so it is not rescaled again.
     */
    public BitmapDrawable getNewDrawable(Context mContext, int id, int newWidth, int newHeight) {

        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), id);
        // 设置想要的大小
        int newWidths = newWidth;
        int newHeights = newHeight;
        Bitmap newbm = Bitmap.createScaledBitmap(bitmap, newWidths, newHeights, true);
        BitmapDrawable bmpDrawable = new BitmapDrawable(newbm);
        if (bmpDrawable.getBitmap().getDensity() == 0) {
            bmpDrawable.setTargetDensity(mContext.getResources().getDisplayMetrics());
        }
        return bmpDrawable;
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (videoPlayListener != null) {
            videoPlayListener.setScreenFullscreen();
        }
        ivBackSmall.setVisibility(View.GONE);
        // Adds top padding in fullscreen and removes it again in setScreenNormal.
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
    public long getCurrentPositionWhenPlaying() {
        // Quiz checks run only while playing; in any other state this just returns the library
        // position.
        if (this.state == Jzvd.STATE_PLAYING) {
            if (isShowDialog) {
                // While a quiz is showing, the first poll starts a task that clears the flag after
                // one second, and later polls find mTimer set and do nothing.
                if (mTimer == null) {
                    mTimer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            isShowDialog = false;
                            cancelTask();
                        }
                    };
                    mTimer.schedule(timerTask, 1 * 1000);
                }
            } else {
                setCurrentPosition();
            }
        }
        return super.getCurrentPositionWhenPlaying();
    }

    // 播放到指定秒数时弹出题目
    private void setCurrentPosition() {
        try {
            // Milliseconds are divided as a float and truncated; for example 12345 ms becomes 12,
            // matched against the text "12".
            int currentPosition = (int) (mediaInterface.getCurrentPosition() / 1000f);
            if (videoPlayListener != null) {
                videoPlayListener.getCurrentPositionWhenPlaying(currentPosition);
            }
            if (durationList != null && durationList.size() > 0) {
                // With marks ["5","12"] and position 12, indexOf gives 1, so showQuiz(1) is called
                // and the flag stops repeat checks.
                if (durationList.contains(currentPosition + "")) {
                    isShowDialog = true;
                    if (videoPlayListener != null) {
                        videoPlayListener.showQuiz(durationList.indexOf(currentPosition + ""));
                    }
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also runs from the timer's own task; clearing the reference lets the next quiz create a new
     * Timer.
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
    public void gotoNormalScreen() {
        // Without an activity there is no decor view to take the player out of, so nothing
        // changes.
        if (JZUtils.scanForActivity(jzvdContext) == null) return;

        gobakFullscreenTime = System.currentTimeMillis();
        ((ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView()).removeView(this);
        // The placeholder at blockIndex in the most recent container is swapped for this view,
        // then that container is popped.
        Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        Jzvd.CONTAINER_LIST.pop();

        setScreenNormal();
        JZUtils.showStatusBar(jzvdContext);
        // Tablets are set to the fullscreen orientation after leaving fullscreen; phones go back
        // to the normal orientation.
        if (DensityUtil.isTablet(AppContext.getContext())) {
            JZUtils.setRequestedOrientation(jzvdContext, Jzvd.FULLSCREEN_ORIENTATION);
        } else {
            JZUtils.setRequestedOrientation(jzvdContext, Jzvd.NORMAL_ORIENTATION);
        }
        JZUtils.showSystemUI(jzvdContext);
    }

    @Override
    public void gotoFullscreen() {
        if (JZUtils.scanForActivity(jzvdContext) == null) {
            return;
        }
        super.gotoFullscreen();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.replay_layout) {
            // Replay starts again only when the data source has a current URL.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                return;
            }
            startVideo();
        } else if (v.getId() == R.id.back_small) {
            videoPlayListener.playBack();
        }
    }

    @Override
    public void clickBack() {
        LogUtil.e("JZVD", "clickBack:");
        videoPlayListener.playBack();
    }

    @Override
    public void changeStartButtonSize(int size) {
        // The size argument is not used; the start button is 50 dp on tablets and 46 dp otherwise,
        // and the loading spinner is always 50 dp.
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            lp.height = getResources().getDimensionPixelSize(R.dimen.dp_50);
            lp.width = getResources().getDimensionPixelSize(R.dimen.dp_50);
        } else {
            lp.height = getResources().getDimensionPixelSize(R.dimen.dp_46);
            lp.width = getResources().getDimensionPixelSize(R.dimen.dp_46);
        }
        lp = loadingProgressBar.getLayoutParams();
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp_50);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_50);
    }

    @Override
    public void onCompletion() {
        // The listener is told about completion and the current screen mode for both type values.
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
    public void gotoNormalCompletion() {
        if (type == 0) {
            gobakFullscreenTime = System.currentTimeMillis();
            ((ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView()).removeView(this);
            // Unlike gotoNormalScreen, the texture view is also detached from its container before
            // the view goes back to its original parent.
            textureViewContainer.removeView(textureView);
            Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
            Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
            Jzvd.CONTAINER_LIST.pop();

            setScreenNormal();
            JZUtils.showStatusBar(jzvdContext);
            if (!DensityUtil.isTablet(AppContext.getContext())) {//是pad 不用返回竖屏
                JZUtils.setRequestedOrientation(jzvdContext, Jzvd.NORMAL_ORIENTATION);
            }
            JZUtils.showSystemUI(jzvdContext);
        }
    }

    public void setType(int mType) {
        this.type = mType;
    }

    /**
     * A null or empty string leaves the previous marks in place. Entries are kept exactly as
     * split, so a match needs the exact text of the second.
     */
    public void setVideoDuration(String localIsTime) {
        if (!TextUtils.isEmpty(localIsTime)) {
            // Arrays.asList gives a fixed-size list, while a single value goes into a growable
            // ArrayList.
            if (localIsTime.contains(",")) {
                durationList = Arrays.asList(localIsTime.split(","));
            } else {
                durationList = new ArrayList<>();
                durationList.add(localIsTime);
            }
        }
    }

    @Override
    public void updateStartImage() {
        // Only auto-complete shows the replay layout, and it leaves the start button as it was.
        if (this.state == Jzvd.STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.mipmap.pad_writing_video_play);
            replayLayout.setVisibility(GONE);
        } else if (this.state == Jzvd.STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayLayout.setVisibility(GONE);
        } else if (this.state == Jzvd.STATE_AUTO_COMPLETE) {
            replayLayout.setVisibility(View.VISIBLE);
        } else {
            startButton.setImageResource(R.mipmap.pad_writing_video_pause);
            replayLayout.setVisibility(GONE);
        }
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Marks are recomputed each time playback enters the playing state, once the duration is
        // known.
        if (durationList != null && durationList.size() > 0) {
            long duration = getDuration();
            List<Float> points = new ArrayList<>();
            for (String s : durationList) {
                if (StringUtil.isNumeric(s)) {
                    // Seconds are scaled to milliseconds and divided by the duration; for example
                    // 12 s in a 60000 ms video gives 0.2. Entries that StringUtil.isNumeric
                    // rejects are skipped.
                    points.add(1000f * Integer.parseInt(s) / duration);
                }
            }
            bottomSeekBar.setPointLength(points);
        }
    }

    public void setStartAndEndLength(int start, int end) {
        startLength = start;
        endLength = end;
    }

    public VideoPlayListener getVideoPlayListener() {
        return videoPlayListener;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        LogUtil.e("JZVD", "onInfo: " + what + "=>" + extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        LogUtil.e("JZVD", "setBufferProgress: " + bufferProgress);
    }

    @Override
    public void reset() {
        // Progress for the current URL is saved only from the playing or paused states, before the
        // player is torn down.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            long position = getCurrentPositionWhenPlaying();
            JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), position);
        }
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        onStateNormal();
        textureViewContainer.removeAllViews();

        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Audio focus is given up through the shared Jzvd listener before the media interface is
        // released.
        mAudioManager.abandonAudioFocus(Jzvd.onAudioFocusChangeListener);

        if (mediaInterface != null) {
            mediaInterface.release();
        }
    }

}
