/*
 * Shows a full-screen star reward: a clip and a sound picked from assets by starCount, which then
 * shrinks and flies into a square score badge placed over a spot the caller gives, after which the
 * dialog closes itself. onCreate sizes the views in initView, then initData picks the assets,
 * starts the asynchronous decode and arms the 2800 ms shrink timer. The decode callback arms a
 * 1300 ms timer that plays the sound. The shrink timer moves to the UI thread, stops the clip and
 * runs startAnimation, whose end arms a 1500 ms timer that reports onCancel and dismisses. These
 * steps share mTimer and mAnimTimer, and cancelTask clears both.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogScoreBinding;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.player.AssertPlayListener;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class IntreadStarDialog extends Dialog implements AssertPlayListener {

    private static final String TAG = "ScoreDialog";
    private Activity mActivity;
    public OnClickListener mOnClickListener;
    private DialogScoreBinding scoreBinding;
    /**
     * First holds the 1300 ms sound timer, then the 1500 ms close timer; cancelTask nulls it so
     * each step builds a fresh one.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private Timer mAnimTimer;
    private TimerTask mAnimTimerTask;

    private int starCount;
    private int videoWidth, videoHeight;
    private int ivScoreWidth;
    private int endSvgaWidth, endSvgaHeight;
    private String svgaPath, audioPath;
    /**
     * Screen position of the spot the badge covers; initView reads index 0 as x and 1 as y, so at
     * least two values are needed.
     */
    private int[] mLocations;
    private int locationWidth;

    public IntreadStarDialog(Activity context,
                             int starCount,
                             int[] locations,
                             int locationWidth) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = context;
        this.starCount = starCount;
        this.mLocations = locations;
        this.locationWidth = locationWidth;
    }

    /**
     * A cancelled Timer throws on schedule, so both fields are nulled and later steps create new
     * timers instead of reusing these.
     */
    private void cancelTask() {
        if (mTimer != null) {
            try {
                mTimer.cancel();
                mTimer.purge();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTimer = null;
        }

        if (mAnimTimer != null) {
            try {
                mAnimTimer.cancel();
                mAnimTimer.purge();
            } catch (Exception e) {
            }
            mAnimTimer = null;
        }
    }

    private void initData() {

        // Uses the sizes initView computed, so initView must run first.
        scoreBinding.ivScoreGif.getLayoutParams().width = videoWidth;
        scoreBinding.ivScoreGif.getLayoutParams().height = videoHeight;

        // startAnimation uses these as the clip's starting size when working out the flight and
        // the final scale.
        endSvgaWidth = videoWidth;
        endSvgaHeight = videoHeight;

        // Pixel text size follows the clip height: a height of 600 gives 111.6 px.
        scoreBinding.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, videoHeight * 0.186f);

        // 1, 2 and 3 each get their own clip and sound; any other value, including 0 or more than
        // 3, falls to the perfect pair.
        if (starCount == 1) {
            svgaPath = "goodjob.svga";
            audioPath = "goodjob.mp3";
        } else if (starCount == 2) {
            svgaPath = "great.svga";
            audioPath = "great.mp3";
        } else if (starCount == 3) {
            svgaPath = "excellent.svga";
            audioPath = "excellent.mp3";
        } else {
            svgaPath = "perfect.svga";
            audioPath = "perfect.mp3";
        }

        scoreBinding.ivScoreGif.setLoops(1);

        // Decoding reports back later, so the sound timer starts only once the clip is ready,
        // while the shrink timer below starts at once; how far the sound runs before the shrink
        // depends on decode time.
        new SVGAParser(mActivity).decodeFromAssets(svgaPath,
                new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {

                        if (scoreBinding.ivScoreGif != null) {

                            scoreBinding.ivScoreGif.setVideoItem(videoItem);
                            // Shows frame 0 and starts the single pass set by setLoops(1).
                            scoreBinding.ivScoreGif.stepToFrame(0, true);
                            // A sound timer is made only when none exists, so a repeated
                            // completion does not queue the sound twice.
                            if (mTimer == null) {

                                mTimer = new Timer();
                                mTimerTask = new TimerTask() {
                                    @Override
                                    public void run() {

                                        mActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                            }
                                        });

                                        // playVoice runs on the Timer's own thread, not the UI
                                        // thread.
                                        playVoice();

                                    }
                                };

                                mTimer.schedule(mTimerTask, 1300);

                            }
                        }

                    }
                }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@Nullable List<? extends File> list) {

            }
        });

        scoreBinding.ivScoreGif.setCallback(svgaCallback);

        // Armed here rather than after decoding, so the shrink starts 2800 ms after onCreate
        // whether or not the clip loaded.
        setAnimTimer();

    }

    private void initView() {

        scoreBinding = DialogScoreBinding.inflate(getLayoutInflater());
        setContentView(scoreBinding.getRoot());
        setCanceledOnTouchOutside(false);

        videoHeight = ViewUtils.setHeight(0.679f);
        // The clip keeps a 1.133 width-to-height ratio: a height of 600 gives Math.round(679.8) =
        // 680.
        videoWidth = Math.round(videoHeight * 1.133f);

        ivScoreWidth = ViewUtils.setHeight(0.4f);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scoreBinding.layoutScore.getLayoutParams();
        layoutParams.width = ivScoreWidth;
        layoutParams.height = ivScoreWidth;
        // Centres the badge on the spot: for x 500, locationWidth 100 and a 300 badge, leftMargin
        // is 500 − (300 − 100) / 2 = 400, so the badge spans 400–700 around 550; the top margin
        // also uses locationWidth, treating the spot as square.
        layoutParams.leftMargin = mLocations[0] - (ivScoreWidth - locationWidth) / 2;
        layoutParams.topMargin = mLocations[1] - (ivScoreWidth - locationWidth) / 2;

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // layoutInDisplayCutoutMode exists from API 28; older versions keep the default cutout
        // handling and system-UI flags.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.setAttributes(params);

    }

    private SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onFinished() {

        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStep(int i, double v) {

        }
    };

    private void playVoice() {

        // The completion callback is empty, so nothing else in the sequence waits for the sound to
        // end.
        MediaPlayerManager.playMusicAssets(audioPath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });

    }

    /**
     * One-shot timer; its task hops to the UI thread because stopping the clip and starting
     * animators touch views.
     */
    private void setAnimTimer() {

        mAnimTimer = new Timer();
        mAnimTimerTask = new TimerTask() {
            @Override
            public void run() {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        stopSVGA();

                        startAnimation(scoreBinding.layoutContainer);

                    }
                });

            }
        };

        mAnimTimer.schedule(mAnimTimerTask, 2800);

    }

    private void stopSVGA() {

        // Stops the clip only while it is playing; the close step also calls this after dismiss.
        if (scoreBinding.ivScoreGif.isAnimating()) {

            scoreBinding.ivScoreGif.stopAnimation();

        }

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
     * Runs whenever the dialog's window goes, also when back or the activity finishing closes it
     * early, so no timer plays the sound, shrinks or closes it again after it is gone.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTask();
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public void show() {
        // The window is shown unfocusable and the navigation bar is hidden before focus is allowed
        // again, so the bar is hidden before the window takes input focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();// 这句很重要，必须放在下面2句的前面
        BarUtils.setNavBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Called on the UI thread by the shrink timer; all four animators run together for 800 ms on
     * the given view, with offsets taken from the clip's and badge's positions as
     * ViewUtils.getLocation reports them, halved with integer division.
     */
    public void startAnimation(View view) {

        int[] ivScoreLocations = ViewUtils.getLocation(scoreBinding.ivScoreGif);
        int[] scoreLocations = ViewUtils.getLocation(scoreBinding.layoutScore);

        // Moves the clip's centre onto the badge's centre: badge y plus half its side, minus clip
        // y and half the clip height.
        ObjectAnimator transY = ObjectAnimator.ofFloat(view, "translationY", 0, scoreLocations[1] + ivScoreWidth / 2 - ivScoreLocations[1] - endSvgaHeight / 2);
        transY.setDuration(800);

        ObjectAnimator transX = ObjectAnimator.ofFloat(view, "translationX", 0, scoreLocations[0] + ivScoreWidth / 2 - ivScoreLocations[0] - endSvgaWidth / 2);
        transX.setDuration(800);
        // The badge is filled and shown when the move ends, so it appears as the clip reaches it.
        transX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                GlideUtil.intoDefault(mActivity, R.drawable.score, scoreBinding.ivScore);
                scoreBinding.layoutScore.setVisibility(View.VISIBLE);

            }
        });

        // Final scale is a tenth of the badge-to-clip width ratio: a 300 badge and a 680 clip give
        // 300 / 680 × 0.1 ≈ 0.044.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, ivScoreWidth * 1.0f / videoWidth * 0.1f);
        scaleX.setDuration(800);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, ivScoreWidth * 1.0f / videoWidth * 0.1f);
        scaleY.setDuration(800);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(transY).with(transX).with(scaleY).with(scaleX);
        animatorSet.start();

        // Attached after start yet still called, since the set finishes only on later frames.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // Drops the spent sound and shrink timers so mTimer can be rebuilt for the close.
                cancelTask();

                mTimer = new Timer();
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // onCancel is reported before dismiss, while the dialog is still
                                // showing.
                                if (mOnClickListener != null) {
                                    mOnClickListener.onCancel();
                                }
                                dismiss();
                                stopSVGA();

                            }
                        });

                    }
                };

                // Keeps the shrunk badge on screen for 1500 ms before closing.
                mTimer.schedule(mTimerTask, 1500);

            }
        });

    }

    @Override
    public void onCompletion() {

    }

    /**
     * The dialog calls onCancel when its sequence ends.
     */
    public interface OnClickListener {

        void onCancel();

        void onNext();

    }
}
