/*
 * Shows a full-screen result screen for a finished course step that back and outside touches
 * cannot close: a star clip and star sound picked by courseType, the secondary type and starCount,
 * then a Restart/Next bar whose countdown moves on by itself. setType must be called before
 * onCreate, because initView picks the layout (setView1 for type 4, setView2 for 6–11) and
 * initData picks the assets and the sound delay. A delayed Timer task plays the sound; when it
 * completes, the bar is shown and NextCountDownTimer starts, and its finish reports onNext. The
 * buttons and dismiss stop the sound, the countdown and the timer through the shared
 * countDownTimer and mTimer fields.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogLinkCommonCompleteBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.weight.RxView;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class LinkCommonCompleteDialog extends Dialog {

    private static final String TAG = "LinkCommonCompleteDialog";
    private Context mContext;
    private OnClickListener mOnClickListener;
    private DialogLinkCommonCompleteBinding binding;

    private Timer mTimer;
    private TimerTask mTimerTask;

    private GradientDrawable nextDrawable;
    private GradientDrawable restartDrawable;
    private GradientDrawable bgDrawable;
    private int btnRadius;

    public int count = 3;
    public int index = 1;
    private int distance = 10;

    private NextCountDownTimer countDownTimer;
    private long millisInFuture = 3000;

    /**
     * Counts down millisInFuture in one-second ticks; only type 4 shows the seconds left, and
     * onFinish reports onNext for every type.
     */
    public class NextCountDownTimer extends CountDownTimer {
        public NextCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            if (courseType == 4) {
                // Rounds up and caps at 3: the first tick comes near 3000 ms, where exactly 3000
                // would give 4 and is capped; 2990 gives 3, 1990 gives 2, 990 gives 1.
                int n = (int) (l / 1000) + 1;
                if (n > 3) {
                    n = 3;
                }
                binding.tvNext.setText(n + " s");
            }
        }

        @Override
        public void onFinish() {
            if (mOnClickListener != null) {
                mOnClickListener.onNext();
            }
        }
    }

    private int starCount, starval;
    private String zipName, fodlerPath, svgaPath, label, assetsPath;
    private Link item;
    private ScienceDownloadDialog downloadDialog;
    private Classes mClasses;
    private int mPosition;
    private AnimatorSet animatorSet;
    private ObjectAnimator transAnimation;
    /**
     * Defaults make a dialog without setType behave as type 4 with secondary type 1.
     */
    private int courseType = 4;
    private int type = 1;

    public LinkCommonCompleteDialog(Context context,
                                    String label,
                                    int starval,
                                    int starCount) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        this.label = label;
        this.starCount = starCount;
        this.starval = starval;
    }

    /**
     * Only the sound timer lives here; a cancelled Timer cannot schedule again, so the field is
     * nulled.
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

    }

    private void initData() {

        mTimer = new Timer();

        binding.ivSvga.setLoops(1);

        // Defaults are the one-star sound and a 1700 ms delay; the branches below replace them.
        assetsPath = "course_star1.mp3";

        long time = 1700;

        // Type 4: any starCount other than 1 or 2, 0 included, gets the three-star clip and sound,
        // and the sound is queued with no delay.
        if (courseType == 4) {
            binding.tvRestart.setText("");
            binding.tvNext.setText("Next 3s");
            if (starCount == 1) {
                svgaPath = "score_star1.svga";
            } else if (starCount == 2) {
                assetsPath = "course_star2.mp3";
                svgaPath = "score_star2.svga";
            } else {
                assetsPath = "course_star3.mp3";
                svgaPath = "score_star3.svga";
            }
            time = 0;
        } else if (courseType == 6 || courseType == 7 || courseType == 8 || courseType == 9 || courseType == 10 || courseType == 11) {
            if (starCount == 1) {
                svgaPath = "course_word_star1.svga";
            } else if (starCount == 2) {
                svgaPath = "course_word_star2.svga";
                assetsPath = "course_star2.mp3";
            } else {
                time = 1800;
                assetsPath = "course_star3.mp3";
                if (type == 2) {
                    svgaPath = "course_intread_star3.svga";
                } else {
                    svgaPath = "course_word_star3.svga";
                }
            }
        } else {
            // Other types wait only 200 ms before the sound.
            time = 200;
        }

        // Types outside 4 and 6–11 leave svgaPath unset. They skip the picture alone and still get
        // the sound, the countdown and the button handlers below.
        if (!TextUtils.isEmpty(svgaPath)) new SVGAParser(mContext).decodeFromAssets(svgaPath,
                new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {

                        if (binding.ivSvga != null) {

                            binding.ivSvga.setVideoItem(videoItem);
                            // Shows frame 0 and starts the single pass set by setLoops(1).
                            binding.ivSvga.stepToFrame(0, true);

                        }

                    }
                }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@Nullable List<? extends File> list) {

            }
        });

        binding.ivSvga.setCallback(svgaCallback);

        // The task itself only starts the sound; the completion listener then shows the bar and
        // creates a new countdown in the shared field.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                MediaPlayerManager.playMusicAssets(assetsPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        binding.layoutLabel.setVisibility(View.VISIBLE);
                        countDownTimer = new NextCountDownTimer(millisInFuture, 1000);
                        countDownTimer.start();
                    }
                });
            }
        };
        mTimer.schedule(mTimerTask, time);

        // Restart stops the sound and any countdown, then reports onRestart.
        RxView.clicks(binding.tvRestart, view -> {
            MediaPlayerManager.stop();
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (mOnClickListener != null) {
                mOnClickListener.onRestart();
            }
        });


        // Next reports onNext, then cancels the countdown so its onFinish cannot report onNext
        // again, and cancels the timer so a sound still waiting does not start.
        RxView.clicks(binding.tvNext, view -> {

            MediaPlayerManager.stop();
            if (mOnClickListener != null) {
                mOnClickListener.onNext();
            }

            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            cancelTask();

        });
    }

    private void initView() {
        binding = DialogLinkCommonCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // Nothing in this class calls dismiss, so the dialog stays up until its owner closes it.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        // Types outside 4 and 6–11 keep the layout as inflated.
        if (courseType == 4) {
            setView1();
        } else if (courseType == 6 || courseType == 7 || courseType == 8 || courseType == 9 || courseType == 10 || courseType == 11) {
            setView2();
        }

        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Clears the decor padding so the content can reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }

    private SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onFinished() {

            // After the single pass the clip jumps to frame 60, or 75 for type 4, and plays on
            // from there instead of restarting at frame 0.
            int endFrame = 60;

            if (courseType == 4) {

                endFrame = 75;

            }

            binding.ivSvga.stepToFrame(endFrame, true);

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


    /**
     * Lays out a square panel on the screen's short side, shrunk to 79.8% on tablets and scaled
     * from a 375-unit design; a short side of 1080 gives dp 2.88, a 777 px clip with a 28 px top
     * margin, the bar 184 px from the bottom and 259 × 86 px buttons.
     */
    private void setView1() {

        int width = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());

        if (DensityUtil.isTablet(mContext)) {

            width = (int) (width * 0.798f);

        }

        float dp = width / 375f;

        int marginBottom = (int) (64 * dp);

        binding.layoutContent.getLayoutParams().width = width;
        binding.layoutContent.getLayoutParams().height = width;

        // These casts need ivSvga and layoutLabel to stay children of a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivSvga.getLayoutParams();
        layoutParams.width = (int) (270 * dp);
        layoutParams.height = (int) (270 * dp);
        layoutParams.topMargin = (int) (10 * dp);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.layoutLabel.getLayoutParams();
        layoutParams2.bottomMargin = marginBottom;

        binding.tvRestart.setBackgroundResource(R.mipmap.link_restart_bg);
        binding.tvNext.setBackgroundResource(R.mipmap.link_next_bg);

        int widthBtn = (int) (90 * dp);
        int heightBtn = (int) (30 * dp);

        binding.tvRestart.getLayoutParams().width = widthBtn;
        binding.tvRestart.getLayoutParams().height = heightBtn;

        binding.tvNext.getLayoutParams().width = widthBtn;
        binding.tvNext.getLayoutParams().height = heightBtn;

    }

    /**
     * Lays out a 16:9 panel whose height is the screen's short side, scaled from a 1920 × 1080
     * design; a short side of 720 gives a 1280 px width, dp and dp2 about 0.667, the bar 172 px
     * from the bottom, 162 × 66 px buttons and a 25 px left margin on Next.
     */
    private void setView2() {

        int height = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        int width = (int) (height * 1920 / 1080f);

        float dp = height / 1080f; //基于高度算
        float dp2 = width / 1920f;

        binding.layoutContent.getLayoutParams().width = width;
        binding.layoutContent.getLayoutParams().height = height;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivSvga.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.layoutLabel.getLayoutParams();
        layoutParams2.bottomMargin = (int) (258 * dp);

        int height2 = (int) (99 * dp);
        int width2 = (int) (height2 * 2.469f);
        int margin = (int) (38 * dp2);


        // tvNext must stay inside a LinearLayout for this cast.
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) binding.tvNext.getLayoutParams();
        layoutParams3.width = width2;
        layoutParams3.height = height2;
        layoutParams3.leftMargin = margin;

        binding.tvRestart.getLayoutParams().width = width2;
        binding.tvRestart.getLayoutParams().height = height2;

        // For these types the bar shows from the start rather than after the sound.
        binding.layoutLabel.setVisibility(View.VISIBLE);

        millisInFuture = 3000;

    }

    @Override
    public void dismiss() {

        // Stops the countdown, the sound timer and the player before closing, so no onNext or
        // sound follows the close.
        if (countDownTimer != null)
            countDownTimer.cancel();

        cancelTask();
        MediaPlayerManager.release();
        super.dismiss();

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

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * The first value sets courseType and an optional second sets type; an empty call throws
     * ArrayIndexOutOfBoundsException, and values past the second are ignored.
     */
    public void setType(int... types) {
        courseType = types[0];
        if (types.length > 1) {
            type = types[1];
        }
    }

    @Override
    public void show() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Shown unfocusable while both system bars are hidden; only then is focus allowed again.
        super.show();// 这句很重要，必须放在下面2句的前面
        BarUtils.setNavBarVisibility(getWindow(), false);
        BarUtils.setStatusBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Swings the view from fromDegrees back to upright over one second; 30 turns it from 30° to
     * 0°.
     */
    public void wingRotate(View targetView, float fromDegrees) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(targetView, "rotation", fromDegrees, 0f);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

    /**
     * onRestart comes from the Restart button; onNext comes from the Next button or the finished
     * countdown.
     */
    public interface OnClickListener {

        void onRestart();

        void onNext();

    }
}
