/*
 * Plays a clip in a full-screen dialog and runs a record/stop cycle, reporting each step to the
 * host through OnClickListener. onCreate builds the scaled layout and starts the shared exoPlayer.
 * When the clip ends, or the user taps the circular progress view while the clip is not playing,
 * dubbingState becomes 1 and onStartDubb fires. A second tap, or the end callback of the progress
 * started by setTimeProgressView, runs stopDubbView and then onStopDubb. stopDubbView either plays
 * a star-award animation or starts a one-second Timer, and both paths end in dismiss, which
 * cancels the timer, releases the player and calls onCancel.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogSpellRecordBinding;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.player.AssertPlayListener;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 拼拼看录音
 */
public class SpellRecordDialog extends Dialog implements AssertPlayListener, DialogInterface.OnKeyListener {
    /**
     * Read when the progress view is tapped, when the clip ends and when the progress animation
     * ends; dismiss calls onCancel only when it is set.
     */
    private SpellRecordDialog.OnClickListener onClickListener;
    private AppCompatActivity mContext;
    private DialogSpellRecordBinding vb;
    /**
     * Null until initPlayer runs, and set back to null by releasePlayer; resumePlayer uses the
     * null to tell a released player from a paused one.
     */
    private SimpleExoPlayer exoPlayer;
    /**
     * Pixels per design unit; initView multiplies every design size by one of these two factors.
     */
    private float wScale;
    private float hScale;
    private SimpleFollow simpleFollow;
    /**
     * Taken from ivStarAnimation in initView so that setStarAnimation can place the flying star
     * over ivStar before moving it.
     */
    private RelativeLayout.LayoutParams starAnimatorParams;
    /**
     * Durations in milliseconds: the star flies for 800, then the "+N" text pulses for 500.
     */
    private int translateTime = 800, scaleTime = 500;
    /**
     * Created only in the nonzero-score branch of stopDubbView and cancelled in dismiss.
     */
    private Timer mTimer;
    /**
     * dubbingState is 0 while idle and 1 while recording; curStarCount is the total shown before
     * any award is added.
     */
    private int starCount, dubbingState, curStarCount;

    public interface OnClickListener {
        void onStartDubb();

        void onStopDubb();

        void onCancel();
    }

    /**
     * Only stores the arguments; views and the player are built later in onCreate.
     */
    public SpellRecordDialog(AppCompatActivity context, SimpleFollow simpleFollow, int curStarCount) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        this.mContext = context;
        this.simpleFollow = simpleFollow;
        this.curStarCount = curStarCount;
    }

    private void initData() {
        startVideo();
        RxView.clicks(vb.timeProgress, view -> {
            // A tap during playback only shows a toast and leaves dubbingState unchanged.
            if (exoPlayer != null && exoPlayer.isPlaying()) {
                ToastUtils.showToast(mContext.getResources().getString(R.string.toast_video_playing));
                return;
            }
            // Toggles the state. After the clip ends, the state is already 1, so the first tap
            // gives 0 and stops recording.
            dubbingState = (dubbingState == 0 ? 1 : 0);
            // Playing was ruled out above, so this releases the player unless the clip has ended;
            // the view keeps the last frame.
            stopPlayer();
            // Without a listener the state still toggles, but neither callback nor stopDubbView
            // runs.
            if (null != onClickListener) {
                if (dubbingState == 1) {
                    onClickListener.onStartDubb();
                } else {
                    stopDubbView();
                    onClickListener.onStopDubb();
                }
            }
        });
    }

    private void initPlayer() {
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(mContext, trackSelectionFactory);
        // Buffers at least 360 s and at most 600 s of media. Playback starts with 1 s buffered, or
        // 5 s after a rebuffer, using 64 KiB allocation segments.
        DefaultLoadControl defaultLoadControl = new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, 65536))
                .setBufferDurationsMs(360000, 600000, 1000, 5000)
                .setPrioritizeTimeOverSizeThresholds(false)
                .setTargetBufferBytes(-1)
                .build();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(mContext).build();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mContext);
        exoPlayer = new SimpleExoPlayer.Builder(mContext, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(defaultLoadControl)
                .setBandwidthMeter(bandwidthMeter)
                .build();

        // No playback controls are shown, and keeping content leaves the last frame visible after
        // releasePlayer drops the player.
        vb.videoView.setPlayer(exoPlayer);
        vb.videoView.setUseController(false);
        vb.videoView.setKeepContentOnPlayerReset(true);
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The end of the clip starts recording on its own, so onClickListener must be set
                // by then.
                if (playbackState == Player.STATE_ENDED) {
                    dubbingState = 1;
                    onClickListener.onStartDubb();
                }
            }
        });
        // The video path is appended directly to the prefix returned by AppContext.picUrl(), with
        // no separator added.
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(AppContext.picUrl() + simpleFollow.getVideoUrl())));
        // Only prepares the player; startVideo and resumePlayer are the callers that start it.
        exoPlayer.prepare();
    }

    private void initView() {
        // The binding must exist before initData, which reads vb.timeProgress.
        vb = DialogSpellRecordBinding.inflate(this.getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // On tablets the two scales swap sources: width comes from ViewUtils and height from the
        // screen width.
        hScale = ViewUtils.getHeightScale(375);
        wScale = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 2.1653333F / 812;
        if (DensityUtil.isTablet(mContext)) {
            wScale = ViewUtils.getWidthScale(812);
            hScale = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.46182266F / 375;
        }
        // For example, with wScale 2.0 and hScale 1.5 the board becomes 904 by 427 px.
        vb.layoutBrand.getLayoutParams().width = (int) (wScale * 452);
        vb.layoutBrand.getLayoutParams().height = (int) (hScale * 285);
        FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) vb.videoView.getLayoutParams();
        videoParams.width = (int) (423 * wScale);
        videoParams.height = (int) (239 * hScale);
        videoParams.leftMargin = (int) (wScale * 15);
        videoParams.topMargin = (int) (hScale * 31);
        RelativeLayout.LayoutParams progressParams = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
        progressParams.width = (int) (wScale * 90);
        progressParams.height = (int) (hScale * 90);
        progressParams.leftMargin = (int) (wScale * 70);
        RelativeLayout.LayoutParams timeProgressParams = (RelativeLayout.LayoutParams) vb.timeProgress.getLayoutParams();
        timeProgressParams.width = (int) (wScale * 90);
        timeProgressParams.height = (int) (hScale * 90);
        RelativeLayout.LayoutParams rlStarParams = (RelativeLayout.LayoutParams) vb.rlStar.getLayoutParams();
        rlStarParams.rightMargin = (int) (wScale * 30);
        rlStarParams.topMargin = (int) (hScale * 20);
        starAnimatorParams = (RelativeLayout.LayoutParams) vb.ivStarAnimation.getLayoutParams();
        vb.ivStar.getLayoutParams().width = (int) (hScale * 40);
        vb.ivStar.getLayoutParams().height = (int) (hScale * 40);
        vb.ivStarAnimation.getLayoutParams().width = (int) (hScale * 40);
        vb.ivStarAnimation.getLayoutParams().height = (int) (hScale * 40);
        vb.icStar.getLayoutParams().width = (int) (hScale * 34);
        vb.icStar.getLayoutParams().height = (int) (hScale * 34);
        // Posted so that it runs after layout, when layoutBrand's on-screen position is known.
        vb.layoutBrand.post(new Runnable() {
            @Override
            public void run() {
                int[] location = ViewUtils.getLocation(vb.layoutBrand);
                RelativeLayout.LayoutParams dubbBgParams = (RelativeLayout.LayoutParams) vb.ivDubbBg.getLayoutParams();
                dubbBgParams.width = (int) (wScale * 190);
                dubbBgParams.height = (int) (hScale * 90);
                // Offsets the recording background and the star layout from the board's x
                // position, so both stay to the right of it.
                dubbBgParams.leftMargin = (int) (wScale * 472) + location[0];
                RelativeLayout.LayoutParams starLayoutParams = (RelativeLayout.LayoutParams) vb.starLayout.getLayoutParams();
                starLayoutParams.width = (int) (wScale * 175);
                starLayoutParams.height = (int) (hScale * 175);
                starLayoutParams.leftMargin = (int) (wScale * 480) + location[0];
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;  // 居中显示
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // On P and later the window may extend into a display cutout, and the content is laid out
        // as if the status bar were hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
        // Applies the centred MATCH_PARENT size on every API level.
        window.setAttributes(params);
    }

    /**
     * Stops and then releases the player. The null makes resumePlayer and startVideo build a new
     * one.
     */
    private void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Flies a star from ivStar to icStar and pulses a "+N" label, then dismisses the dialog.
     * starCourseCount is the total shown at the end.
     */
    private void setStarAnimation(int starCount, int starCourseCount) {
        getWindow().getDecorView().requestFocus();
        vb.ivStarAnimation.setVisibility(View.VISIBLE);
        vb.tvStarCount.setText("+" + starCount);
        vb.tvStarAnimation.setText("+" + starCount);
        vb.tvStarCountTotal.setText("" + curStarCount);
        int[] location = new int[2];
        vb.ivStar.getLocationOnScreen(location);

        // Uses screen coordinates as margins, so the flying star starts over ivStar.
        starAnimatorParams.leftMargin = location[0];
        starAnimatorParams.topMargin = location[1];
        int[] location2 = new int[2];
        vb.icStar.getLocationOnScreen(location2);
        // Moves by the screen distance between the two stars; X and Y run together for
        // translateTime.
        ObjectAnimator animatorMX = ObjectAnimator.ofFloat(vb.ivStarAnimation, "translationX", 0, location2[0] - location[0]);
        animatorMX.setDuration(translateTime);
        animatorMX.setInterpolator(new LinearInterpolator());
        animatorMX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the translation so the flying star could be reused from its start
                // position.
                vb.ivStarAnimation.setTranslationX(0);
                vb.ivStarAnimation.setTranslationY(0);
                vb.ivStarAnimation.setVisibility(View.GONE);
                vb.tvStarAnimation.setVisibility(View.VISIBLE);
                // Adds the fixed award of 3 that stopDubbView passes; for example, 5 becomes 8.
                vb.tvStarCountTotal.setText("" + (curStarCount + 3));
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ObjectAnimator animatorMY = ObjectAnimator.ofFloat(vb.ivStarAnimation, "translationY", 0, location2[1] - location[1]);
        animatorMY.setDuration(translateTime);
        animatorMY.setInterpolator(new LinearInterpolator());
        // Grows the "+N" label from 0 to 1.8 and back to 0 over scaleTime.
        ObjectAnimator animator = ObjectAnimator.ofFloat(vb.tvStarAnimation, "scaleX", 0, 1.8f, 0);
        animator.setDuration(scaleTime);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(vb.tvStarAnimation, "scaleY", 0, 1.8f, 0);
        animatorY.setDuration(scaleTime);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                vb.tvStarAnimation.setVisibility(View.GONE);
                vb.tvStarAnimation.setScaleX(1);
                vb.tvStarAnimation.setScaleY(1);
                // Replaces the intermediate total with the final value passed in.
                vb.tvStarCountTotal.setText("" + starCourseCount);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Pulses the total text; with its 300 ms delay, the pulse runs from 1100 ms to 1300 ms.
        ObjectAnimator countAnimator = ObjectAnimator.ofFloat(vb.tvStarCountTotal, "scaleX", 0.8f, 1.2f, 1.0f);
        countAnimator.setDuration(200L);
        countAnimator.setStartDelay(300L);
        ObjectAnimator countAnimatorY = ObjectAnimator.ofFloat(vb.tvStarCountTotal, "scaleY", 0.8f, 1.2f, 1.0f);
        countAnimatorY.setDuration(200L);
        countAnimatorY.setStartDelay(300L);

        AnimatorSet animatorSet = new AnimatorSet();
        // Each before() animator starts when the 800 ms translation ends, so the label scale and
        // the count pulse both finish at about 1300 ms.
        animatorSet.play(animatorMX)
                .with(animatorMY)
                .before(animator)
                .before(animatorY)
                .before(countAnimator)
                .before(countAnimatorY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending the whole set closes the dialog, which also releases the player and calls
                // onCancel.
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    public void cancelTask() {
        if (mTimer != null) {
            try {
                // Drops cancelled tasks and stops the timer thread. Exceptions are printed and not
                // rethrown.
                mTimer.purge();
                mTimer.cancel();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void dismiss() {
        // Also reached from the animation end and the timer, so every exit path cancels the timer
        // and releases the player.
        super.dismiss();
        cancelTask();
        releasePlayer();
        if (null != onClickListener) {
            onClickListener.onCancel();
        }
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initData uses the binding.
        initView();
        initData();
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Consumes the back key, so only the star animation or the timer closes the dialog.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//点击的是返回键
            return true;
        }
        return false;
    }

    @Override
    public void onCompletion() {
    }


    /**
     * Resumes a paused player. An ended clip gets a new player that is prepared but not started,
     * and a released player is rebuilt.
     */
    public void resumePlayer() {
        try {
            if (exoPlayer != null) {
                if (exoPlayer.getPlaybackState() != SimpleExoPlayer.STATE_ENDED) {
                    exoPlayer.play();
                } else {
                    // A fresh player starts at the beginning; it plays only on a later
                    // resumePlayer or tap.
                    releasePlayer();
                    initPlayer();
                }
            } else {
                initPlayer();
                // A player released while recording stays paused, so the clip never plays over it.
                if (dubbingState == 0) {
                    exoPlayer.play();
                }
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    public void setOnClickListener(SpellRecordDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Shows the recording images and runs the circular progress. Its end callback stops recording
     * exactly as a second tap would.
     */
    public void setTimeProgressView() {
        GlideUtil.intoDefault(mContext, R.drawable.spell_dubbing, vb.ivDubbBg);
        GlideUtil.intoDefault(mContext, R.mipmap.spell_record_on, vb.ivEvaluator);
        vb.ivDubbBg.setVisibility(View.VISIBLE);
        vb.timeProgress.setProgress(100, 10000, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationEnd() {
                LogUtil.e("TAG", "onAnimationEnd: " + simpleFollow.getScore());
                stopDubbView();
                onClickListener.onStopDubb();
            }
        });
    }

    @Override
    public void show() {
        // Shows the window unfocusable and hides the navigation bar before restoring focus, so the
        // hidden bar is applied while the window cannot take focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        com.blankj.utilcode.util.BarUtils.setNavBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public void showStar(int starScore) {
        starCount = starScore;
    }

    /**
     * Builds a new player each time it is called and starts it at once.
     */
    public void startVideo() {
        initPlayer();
        exoPlayer.play();
    }

    public void stopDubbView() {
        LogUtil.e("TAG", "onAnimationEnd: " + simpleFollow.getScore());
        // A score of 0 takes the star-award path with a fixed award of 3; any other score closes
        // the dialog after one second.
        if (simpleFollow.getScore() == 0) {
            vb.layoutProgress.setVisibility(View.INVISIBLE);
            vb.starLayout.setVisibility(View.VISIBLE);
            vb.rlStar.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(mContext, R.drawable.spell_star_bg, vb.ivStarBg);
            setStarAnimation(3, curStarCount + 3);
        } else {
            vb.timeProgress.setProgress(0f);
            GlideUtil.intoDefault(mContext, R.mipmap.spell_record_off, vb.ivEvaluator);
            vb.ivDubbBg.setVisibility(View.GONE);
            // TimerTask runs on a background thread, so dismiss is sent to the UI thread, where
            // the views and the player are touched.
            mTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                public void run() {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
            };
            mTimer.schedule(timerTask, 1000);
        }
    }

    /**
     * Pauses a playing clip but keeps the player. A paused, idle or buffering player is released,
     * and an ended player is left as is.
     */
    public void stopPlayer() {
        if (exoPlayer != null) {
            try {
                if (exoPlayer.isPlaying()) {
                    exoPlayer.pause();
                } else if (exoPlayer.getPlaybackState() != SimpleExoPlayer.STATE_ENDED) {
                    releasePlayer();
                }
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }
    }
}
