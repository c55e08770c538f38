/*
 * Plays a score celebration over the activity and then closes itself. The score picks one of four
 * SVGA animation and audio pairs. The animation plays once in a centred box, and 1.3 s after
 * decoding the score text is set and the matching asset audio plays. At 2.8 s a timer stops the
 * animation and flies the container, shrinking, onto a square badge placed over the target view
 * given to the constructor. The badge then shows the score, and 1.5 s after the flight ends
 * onCancel is called and the dialog dismisses. Timer tasks run off the main thread and post their
 * view work through runOnUiThread.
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

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogScoreBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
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

public class ScoreDialog extends Dialog implements AssertPlayListener {

    private static final String TAG = "ScoreDialog";

    private int score;

    private Activity mActivity;
    /**
     * Side of the square score badge in px. It is also the size the container shrinks toward.
     */
    private int ivScoreWidth;

    //结束后svga的高
    private int endSvgaHeight;

    //结束后svag的宽
    private int endSvgaWidth;

    //中间svag宽度
    private int videoWidth;
    private int videoHeight;
    private String svgaPath;
    private String audioPath;
    /**
     * Width of the target view. It is used with mLocations to centre the badge on that view.
     */
    private int locationWidth;
    /**
     * Screen x and y of the target view's top-left corner. initView reads indexes 0 and 1, so it
     * needs at least two entries.
     */
    private int[] mLocations;

    private DialogScoreBinding viewBinding;
    /**
     * Fires once, 2.8 s after initData, to start the flight to the badge.
     */
    private Timer mAnimTimer;
    private TimerTask mAnimTimerTask;

    public ScoreDialog(Activity mActivity, int score, int[] mLocations, int locationWidth) {
        super(mActivity, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = mActivity;
        this.score = score;
        this.mLocations = mLocations;
        this.locationWidth = locationWidth;
    }

    @Override
    public void onCompletion() {

    }

    public interface OnClickListener {
        void onNext();

        void onCancel();
    }

    /**
     * Only onCancel is called here, just before the dialog dismisses itself at the end.
     */
    public OnClickListener mOnClickListener;

    /**
     * First holds the 1.3 s score-and-audio task, then is replaced by the 1.5 s closing task once
     * the flight ends.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    private void initView() {
        viewBinding = DialogScoreBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        setCanceledOnTouchOutside(false);
        // The video box height comes from ViewUtils.setHeight and its width is 1.133 times that.
        // For example, a height of 679 gives round(769.307) = 769.
        videoHeight = ViewUtils.setHeight(0.679f);
        videoWidth = Math.round(videoHeight * 1.133f);
        ivScoreWidth = ViewUtils.setHeight(0.400f);
        // Tablets get a smaller badge, and the badge text is sized to 13.8% of its side.
        if (DensityUtil.isTablet(mActivity)) {
            ivScoreWidth = ViewUtils.setHeight(0.317f);
            viewBinding.tvScore1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ivScoreWidth * 0.138f);
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewBinding.layoutScore.getLayoutParams();
        layoutParams.width = ivScoreWidth;
        layoutParams.height = ivScoreWidth;
        // Centres the badge on the target view. For example, x 100, target width 80 and badge 400
        // give leftMargin 100 - 320/2 = -60, so both centres sit at 140.
        layoutParams.leftMargin = mLocations[0] - (ivScoreWidth - locationWidth) / 2;
        layoutParams.topMargin = mLocations[1] - (ivScoreWidth - locationWidth) / 2;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp2 = window.getAttributes();
            lp2.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp2);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(flags);
        }

        window.setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView inflates the binding, so it must run before initData touches the views.
        initView();
        initData();
    }

    private void initData() {
        viewBinding.ivScoreGif.getLayoutParams().width = videoWidth;
        viewBinding.ivScoreGif.getLayoutParams().height = videoHeight;
        endSvgaWidth = videoWidth;
        endSvgaHeight = videoHeight;
        viewBinding.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, videoHeight * 0.186f);
        viewBinding.tvScore1.setTextColor(mActivity.getResources().getColor(R.color.common_dubb_score));
        // Bands run as follows: below 60 goodjob, 60 to 80 great, 81 to 90 excellent, anything
        // higher perfect. For example, 80 gives great and 81 gives excellent.
        if (score < 60) {
            svgaPath = "goodjob.svga";
            audioPath = "goodjob.mp3";
        } else if (score >= 60 && score <= 80) {
            svgaPath = "great.svga";
            audioPath = "great.mp3";
        } else if (score > 80 && score <= 90) {
            svgaPath = "excellent.svga";
            audioPath = "excellent.mp3";
        } else {
            svgaPath = "perfect.svga";
            audioPath = "perfect.mp3";
        }

        //此处播放一次
        viewBinding.ivScoreGif.setLoops(1);

        SVGAParser parser = new SVGAParser(mActivity);
        parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // Steps to frame 0 and plays from there. With setLoops(1) the animation runs once.
                if (viewBinding.ivScoreGif != null) {
                    viewBinding.ivScoreGif.setVideoItem(videoItem);
                    viewBinding.ivScoreGif.stepToFrame(0, true);
                    // The null check keeps a repeated completion from scheduling a second score
                    // task.
                    if (mTimer == null) {
                        mTimer = new Timer();
                        mTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewBinding.tvScore.setText("" + score);
                                    }
                                });
                                // Called on the timer thread, not the UI thread.
                                playVoice();
                            }
                        };
                        mTimer.schedule(mTimerTask, 1300);
                    }
                }
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {
            }
        });

        viewBinding.ivScoreGif.setCallback(svgaCallback);
        // Scheduled whether or not decoding has finished.
        setAnimTimer();
    }

    private SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onPause() {
        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onRepeat() {
        }

        @Override
        public void onStep(int i, double v) {
        }
    };

    private void playVoice() {
        MediaPlayerManager.playMusicAssets(audioPath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
    }

    private void setAnimTimer() {
        mAnimTimer = new Timer();
        mAnimTimerTask = new TimerTask() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopSVGA();
                        startAnimation(viewBinding.layoutContainer);
                    }
                });
            }
        };
        mAnimTimer.schedule(mAnimTimerTask, 2800);
    }

    public void startAnimation(View layoutContainer) {
        int[] scoreGif = ViewUtils.getLocation(viewBinding.ivScoreGif);
        int[] scoreLocation = ViewUtils.getLocation(viewBinding.layoutScore);

        // Moves the centre of the video box onto the badge centre: badge top plus half its side,
        // minus the box top plus half the box height.
        ObjectAnimator tran_Y = ObjectAnimator.ofFloat(layoutContainer, "translationY", 0f, scoreLocation[1] + ivScoreWidth / 2 - scoreGif[1] - endSvgaHeight / 2);
        // Y方向的移动
        tran_Y.setDuration(800);
        ObjectAnimator tran_X = ObjectAnimator.ofFloat(layoutContainer, "translationX", 0f, scoreLocation[0] + ivScoreWidth / 2 - scoreGif[0] - endSvgaWidth / 2);
        // X方向的移动故事版
        tran_X.setDuration(800);
        tran_X.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // X and Y moves both last 800 ms, so the badge appears as the flight finishes.
                GlideUtil.intoDefault(mActivity, R.drawable.score, viewBinding.ivScore);
                viewBinding.layoutScore.setVisibility(View.VISIBLE);
                viewBinding.tvScore1.setText("" + score);
            }
        });
        // Both axes shrink to one tenth of the badge-to-video width ratio. For example, a badge of
        // 400 and a width of 769 give 400/769 * 0.1 ≈ 0.052.
        ObjectAnimator scale_Y = ObjectAnimator.ofFloat(layoutContainer, "scaleX", 1f, ivScoreWidth * 1.0f / videoWidth * 0.1f);
        scale_Y.setDuration(800);
        ObjectAnimator scale_X = ObjectAnimator.ofFloat(layoutContainer, "scaleY", 1f, ivScoreWidth * 1.0f / videoWidth * 0.1f);
        scale_X.setDuration(800);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(tran_Y).with(tran_X).with(scale_X).with(scale_Y);

        animatorSet.start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // Cancels both pending timers before mTimer is reused for the closing task.
                cancelTask();

                mTimer = new Timer();
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mOnClickListener != null) {
                                    mOnClickListener.onCancel();
                                }
                                // Dismisses first and then stops the SVGA view if it is still
                                // animating.
                                dismiss();
                                stopSVGA();
                            }
                        });
                    }
                };
                mTimer.schedule(mTimerTask, 1500);
            }
        });
    }

    /**
     * Stops only a running animation, so calling it twice is harmless.
     */
    private void stopSVGA() {
        if (viewBinding.ivScoreGif.isAnimating()) {
            viewBinding.ivScoreGif.stopAnimation();
        }

    }

    /**
     * Cancels and purges each timer, then nulls it, so later calls skip timers already cleared. An
     * exception from cancel is printed and the field is still nulled.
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
                e.printStackTrace();
            }
            mAnimTimer = null;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }


    @Override
    public void show() {
        // FLAG_NOT_FOCUSABLE is held only while super.show() adds the window and BarUtils.setNavBarVisibility runs. It is
        // then cleared so the dialog takes input.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        BarUtils.setNavBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
