/*
 * A video player view on BaseJzvdStd that tells a VideoPlayListener to show a quiz when playback
 * reaches one of a set of whole seconds. setVideoDuration parses a comma-separated string into
 * durationList, and onStatePlaying maps those seconds to fractions of the video length to mark
 * them on the bottom ScaleSeekBar. getCurrentPositionWhenPlaying is called again and again during
 * playback; it matches the current second and uses isShowDialog with a one-shot Timer so one hit
 * fires once. The type field chooses the base completion and exit-fullscreen flow or a shorter
 * local one, and screen, position and completion events go to the listener.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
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

/**
 * 在指定时间点触发答题回调的视频播放控件
 */

public class CustomWordJzvdStd extends BaseJzvdStd {
    /**
     * Receives quiz, position, screen-mode and completion callbacks; the back_small click and
     * clickBack call it with no null check, so it must be set before those can happen.
     */
    private VideoPlayListener videoPlayListener;

    private ImageView ivBackSmall;
    private ImageView ivBack;
    private ImageView ivFull;
    public RelativeLayout rlContainer;
    public ImageView ivPoster;
    private LinearLayout replayLayout;
    private ScaleSeekBar bottomSeekBar;
    private LinearLayout bottomLayout;

    /**
     * Set once in init from ViewUtils.getHeightScaleForLand, against a design height of 820 on
     * tablets and 375 on phones; it scales the seek bar thumb, the bottom bar height and the phone
     * start button.
     */
    private float hScale;
    private float wScale;
    /**
     * Corner radius in pixels for the clip in dispatchDraw; 0 or less turns the clipping off.
     */
    private int radius;

    /**
     * Volatile because the timer's own thread clears it inside its task while the UI thread reads
     * and replaces it.
     */
    private volatile Timer mTimer;
    private Context mContext;

    public CustomWordJzvdStd(Context context) {
        super(context);
        mContext = context;
    }

    public CustomWordJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jzvdstd_word_video;
    }


    @Override
    public void init(final Context context) {
        super.init(context);
        replayLayout = findViewById(R.id.replay_layout);
        bottomLayout = findViewById(R.id.layout_bottom);
        ivBackSmall = findViewById(R.id.back_small);
        ivBack = findViewById(R.id.back);
        ivPoster = findViewById(R.id.poster);
        rlContainer = findViewById(R.id.rl_container);
        ivFull = findViewById(R.id.fullscreen);
        bottomSeekBar = findViewById(R.id.bottom_seek_progress);

        replayLayout.setOnClickListener(this);
        ivBackSmall.setOnClickListener(this);

        ivBackSmall.setVisibility(GONE);
        ivBack.setVisibility(GONE);
        ivFull.setVisibility(GONE);
        // On a tablet the thumb is a square of 50*hScale pixels, so hScale 1.5 gives a 75 px
        // thumb; on a phone the bottom bar becomes 70*hScale tall, so hScale 2 gives 140 px.
        if (DensityUtil.isTablet(context)) {
            hScale = ViewUtils.getHeightScaleForLand(820);
            final int startButtonEdge = (int) (50 * hScale);
            BitmapDrawable bd = getNewDrawable(context, R.mipmap.pad_writing_video_thumb, startButtonEdge, startButtonEdge);
            bottomSeekBar.setThumb(bd);
        } else {
            hScale = (ViewUtils.getHeightScaleForLand(375));
            bottomLayout.getLayoutParams().height = (int) (70 * hScale);
        }
    }

    @Override
    public void changeStartButtonSize(int size) {
        // The size argument is not read: tablets get the dp_50 dimension and phones get 38*hScale
        // pixels, while the loading bar always gets dp_50.
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            lp.height = getResources().getDimensionPixelSize(R.dimen.dp_50);
            lp.width = getResources().getDimensionPixelSize(R.dimen.dp_50);
        } else {
            lp.height = (int) (38 * hScale);
            lp.width = (int) (38 * hScale);
        }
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

    private int startLength;
    private int endLength;

    public void setStartAndEndLength(int start, int end) {
        this.startLength = start;
        this.endLength = end;
    }

    /**
     * Decodes the resource, scales it to exactly width by height with filtering, and gives a
     * bitmap with no density the display's density, so the drawable reports sizes for this screen.
     */
    public BitmapDrawable getNewDrawable(Context context, int ids, int width, int height) {
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), ids);
        bmp = Bitmap.createScaledBitmap(bmp, width, height, true);
        BitmapDrawable bd = new BitmapDrawable(bmp);
        if (bd.getBitmap().getDensity() == Bitmap.DENSITY_NONE) {
            bd.setTargetDensity(context.getResources().getDisplayMetrics());
        }
        return bd;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.replay_layout) {
            // Replay restarts only when the data source has entries and getCurrentUrl() is non-null; otherwise
            // the click does nothing.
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
    public void updateStartImage() {
        // The replay layout is shown only in auto-complete; in that state the start button keeps
        // whatever visibility and image it had before.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.pad_writing_video_play);
            replayLayout.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);

            replayLayout.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            replayLayout.setVisibility(VISIBLE);

        } else {
            startButton.setImageResource(R.mipmap.pad_writing_video_pause);
            replayLayout.setVisibility(GONE);
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // A new rounded-rect path over the measured size is built on every draw, so the rounded
        // corners follow any size change; children are clipped before super draws them.
        if (radius > 0) {
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), radius,
                    radius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.dispatchDraw(canvas);
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    /**
     * Volatile because the timer task clears it on another thread.
     */
    private volatile boolean isShowDialog;
    /**
     * Seconds kept as strings and matched by exact string equality, so "05" or " 5" never match
     * second 5; from "10,25", second 25 reports index 1.
     */
    private List<String> durationList;

    @Override
    public long getCurrentPositionWhenPlaying() {
        // Seconds are matched only while playing. After a hit, matching pauses until a timer clears
        // the flag one second later, so the repeated polling within that second does not fire
        // showQuiz again.
        if (state == STATE_PLAYING) {

            if (isShowDialog) {
                // Only one timer exists at a time. The task nulls mTimer only if it still holds
                // this timer, so it does not drop a newer timer created after cancelTask.
                if (mTimer == null) {
                    final Timer timer = new Timer();
                    mTimer = timer;
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            isShowDialog = false;
                            timer.cancel();
                            if (mTimer == timer) {
                                mTimer = null;
                            }
                        }
                    };
                    timer.schedule(task, 1000);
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
            // Truncates toward zero: 25999 ms gives second 25.
            int sencods = (int) (position / 1000.0f);
            // The listener gets the current second on every poll, whether or not it is listed.
            if (videoPlayListener != null) {
                videoPlayListener.getCurrentPositionWhenPlaying(sencods);
            }
            if (durationList != null && durationList.size() > 0) {
                String currentSecond = sencods + "";
                if (durationList.contains(currentSecond)) {
                    isShowDialog = true;
                    if (videoPlayListener != null) {
                        // indexOf returns the first match, so a second listed twice always reports
                        // its first index.
                        videoPlayListener.showQuiz(durationList.indexOf(currentSecond));
                    }
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * isShowDialog is not reset here, so if a hit is pending, the next playing poll schedules a
     * fresh one-second timer.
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
        ivBackSmall.setVisibility(GONE);
        ivBack.setVisibility(GONE);
        topContainer.setPadding(0, 0, 0, 0);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (videoPlayListener != null) {
            videoPlayListener.setScreenFullscreen();
        }
        ivBackSmall.setVisibility(GONE);
        ivBack.setVisibility(GONE);
        topContainer.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_22), 0, 0);
    }

    /**
     * Null or empty input keeps the previous list. Entries are not trimmed, and the split result
     * comes from Arrays.asList, which has a fixed size.
     */
    public void setVideoDuration(String duration) {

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

        // Takes out the view at blockIndex in the last saved container and puts this view back
        // there with its saved layout params; the pop must follow so the container stack stays one
        // level shallower.
        Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        Jzvd.CONTAINER_LIST.pop();
        setScreenNormal();
        JZUtils.showStatusBar(jzvdContext);
        // Phones go back to NORMAL_ORIENTATION, but tablets are asked for FULLSCREEN_ORIENTATION
        // even in normal mode.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            JZUtils.setRequestedOrientation(jzvdContext, Jzvd.NORMAL_ORIENTATION);
        } else {
            JZUtils.setRequestedOrientation(jzvdContext, Jzvd.FULLSCREEN_ORIENTATION);
        }
        JZUtils.showSystemUI(jzvdContext);
    }


    @Override
    public void gotoNormalCompletion() {
        // Only type 0 leaves fullscreen on completion, taking the texture view out as well;
        // tablets keep their current orientation.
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
    public void reset() {
        StringBuilder sb = new StringBuilder();
        sb.append("reset  [");
        sb.append(hashCode());
        sb.append("] ");
        // 播放中或暂停时保存当前进度
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            // When the state is playing, this call also runs quiz matching, so a reset at a listed
            // second can fire showQuiz. Progress is saved before onStateNormal, which changes the
            // state.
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
        // Audio focus is given up before the media interface is released, and the release happens
        // only if an interface exists.
        mAudioManager.abandonAudioFocus(Jzvd.onAudioFocusChangeListener);

        if (mediaInterface != null) {
            mediaInterface.release();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Each numeric second becomes seconds*1000/duration: with "30" and a 120000 ms video the
        // mark sits at 0.25. A duration of 0 gives Infinity through float division, not an
        // exception.
        if (durationList != null && durationList.size() > 0) {
            long allDurationMil = getDuration();
            List<Float> pointList = new ArrayList<>();
            for (String str : durationList) {
                if (StringUtil.isNumeric(str)) {
                    pointList.add(Integer.parseInt(str) * 1000f / allDurationMil);
                }
            }
            bottomSeekBar.setPointLength(pointList);
        }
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
        LogUtil.e("JZVD", "onInfo: " + what + "=>" + extra);
    }

    @Override
    public void onCompletion() {
        // A non-zero type skips the base completion and goes straight to the auto-complete state;
        // in both cases the listener is then told, along with the current screen mode.
        if (type == 0) {
            super.onCompletion();
        } else {
            cancelDismissControlViewTimer();
            onStateAutoComplete();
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
        LogUtil.e("JZVD", "setBufferProgress: " + bufferProgress);
    }

    public VideoPlayListener getVideoPlayListener() {
        return videoPlayListener;
    }
}
