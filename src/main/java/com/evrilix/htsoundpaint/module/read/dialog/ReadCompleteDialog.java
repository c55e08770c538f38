/*
 * Shows a full-screen "read complete" celebration and moves the caller on once it ends. onCreate
 * inflates the layout, sizes a square content area and SVGA view, then starts a sound from assets
 * and decodes an SVGA animation set to play once. When that single playthrough finishes,
 * svgaCallback calls the listener's onNext; NextCountDownTimer's onFinish also calls onNext.
 * dismiss cancels the countdown and both java.util.Timer fields, and calls
 * MediaPlayerManager.release() before the window closes.
 */
package com.evrilix.htsoundpaint.module.read.dialog;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogReadCompleteBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.ui.dialog.ScienceDownloadDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class ReadCompleteDialog extends Dialog {
    private static final String TAG = "LinkSpellCompleteDialog";

    /**
     * Each timer is stopped by its own cancel helper, which also sets the field to null, so
     * cancelling twice, or before initData has run, does nothing.
     */
    private Timer mTimer, mAnimTimer;
    private TimerTask mTimerTask, mAnimTimerTask;
    private Context mContext;
    private int mPosition;
    /**
     * Read only by NextCountDownTimer.onTick; it starts at 4 and is replaced through setType.
     */
    private int courseType = 4;
    private float wScale, hScale;
    private RelativeLayout.LayoutParams contentParams;
    private int btnRadius;
    private String label;
    private NextCountDownTimer countDownTimer;
    private long millisInFuture = 3 * 1000;
    private DialogReadCompleteBinding binding;
    private String fodlerPath, assetsPath, svgaPath;
    private GradientDrawable bgDrawable, nextDrawable, restartDrawable;
    private ReadCompleteDialog.OnClickListener mOnClickListener;
    private Classes mClasses;
    private Link item;
    private ScienceDownloadDialog downloadDialog;
    private String zipName;

    public interface OnClickListener {
        void onNext();
    }

    public ReadCompleteDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
    }

    /**
     * Cancels and purges the animation timer and prints any exception instead of throwing it, so
     * dismiss always goes on to the remaining cleanup.
     */
    private void cancelAnumTask() {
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

    /**
     * Same pattern for mTimer, the timer that initData creates and schedules.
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

    /**
     * Attached to ivSvga in initData. Only onFinished acts; because the view is set to one loop,
     * it fires after a single playthrough.
     */
    private SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onPause() {

        }

        @Override
        public void onFinished() {
            // With no listener set, the animation simply ends and the dialog stays open.
            if (mOnClickListener != null) {
                mOnClickListener.onNext();
            }
        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int i, double v) {

        }
    };

    /**
     * Uses binding, so it must run after initView, which is the order onCreate keeps.
     */
    private void initData() {
        mTimer = new Timer();

        // One loop means playback stops after the first pass, so onFinished is reached instead of
        // the animation repeating.
        binding.ivSvga.setLoops(1);

        assetsPath = "spell_link_star.mp3";
        svgaPath = "spell_star.svga";
        // svgaPath is set to a literal just above. If it were empty, this return would skip the
        // sound, the animation and the scheduled task.
        if (TextUtils.isEmpty(svgaPath)) {
            return;
        }
        // The sound starts while decoding runs. Its completion listener is empty, so nothing waits
        // for the audio to end.
        MediaPlayerManager.playMusicAssets("spell_link_flower1.mp3", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
        SVGAParser parser = new SVGAParser(mContext);
        // decodeFromAssets reports back through callbacks. onComplete gives the entity to the
        // view, and stepToFrame(0, true) plays it from the first frame. onError does nothing, so
        // if decoding fails no animation shows and onNext is never reached through onFinished.
        parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (binding.ivSvga != null) {
                    binding.ivSvga.setVideoItem(videoItem);
                    binding.ivSvga.stepToFrame(0, true);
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
        binding.ivSvga.setCallback(svgaCallback);

        mTimerTask = new TimerTask() {
            @Override
            public void run() {

            }
        };
        // The task runs 3000 ms after initData. Its body is empty, and cancelTask in dismiss stops
        // it if it has not run yet.
        mTimer.schedule(mTimerTask, 3 * 1000);
    }

    private void initView() {
        // Outside taps do not close the dialog, so it ends only through dismiss, called here or by
        // the caller.
        binding = DialogReadCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Centre gravity and match-parent sizes are written here but only applied by the
        // setAttributes call at the end of the method.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Needs the binding inflated two lines above.
        setView1();
        // From API 28, cutout mode 1 (short edges) lets content reach into the display cutout. The
        // layout flags let it lay out behind the system bars.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = 1;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Clears decor padding so the match-parent window fills the screen edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
    }

    /**
     * Makes the content and animation a square sized from the smaller of ScreenUtils.getScreenWidth() and ScreenUtils.getScreenHeight().
     * Tablets use 79.8% of it. wScale and hScale are that side over a 375 base. Example: 1200 on a
     * tablet gives 957 px and a scale of about 2.55.
     */
    private void setView1() {
        int screenWidth = Math.min(ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight());
        if (DensityUtil.isTablet(mContext)) {
            screenWidth = (int) (screenWidth * 0.798f);
        }
        wScale = hScale = screenWidth / 375f;
        binding.layoutContent.getLayoutParams().width = screenWidth;
        binding.layoutContent.getLayoutParams().height = screenWidth;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivSvga.getLayoutParams();
        params.width = screenWidth;
        params.height = screenWidth;
    }


    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        cancelTask();
        cancelAnumTask();

        MediaPlayerManager.release();
        super.dismiss();
    }


    public ReadCompleteDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }


    /**
     * A countdown alternative to the animation that also ends in the listener's onNext.
     */
    public class NextCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public NextCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Same outcome as the animation finishing: the listener advances once the countdown
            // reaches zero.
            if (mOnClickListener != null) {
                mOnClickListener.onNext();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Only for course type 4 are the whole seconds left computed by integer division; for
            // example, 2500 ms left gives 2.
            if (courseType == 4) {
                long second = millisUntilFinished / 1000;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must come first because it creates the binding that initData uses.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    public void setOnClickListener(ReadCompleteDialog.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * The window is not focusable while it is shown and the BarUtils calls run. The flag is cleared
     * afterwards so the dialog accepts input again.
     */
    @Override
    public void show() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        BarUtils.setNavBarVisibility(getWindow(), false);
        BarUtils.setStatusBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }


    public void wingRotate(View view, float degree) {
        // Rotates from the given angle back to 0 over 1000 ms; for example, 30 starts the view
        // tilted 30 degrees and swings it level in one second.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", degree, 0f);
        rotation.setDuration(1000);
        rotation.start();
    }

    public void setType(int courseType) {
        // Stored for onTick, where only the value 4 changes behaviour.
        this.courseType = courseType;
    }
}
