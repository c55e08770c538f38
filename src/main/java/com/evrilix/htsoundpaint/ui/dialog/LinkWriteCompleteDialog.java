/*
 * Shows a full-screen result for a writing exercise: an SVGA star clip chosen by type, a sound one
 * second later, then a three-second label countdown that ends in onNext. The Restart and Next
 * buttons call release() before the listener, which stops the countdown, timer and media, so a
 * click cuts the countdown short. setType must be called before the dialog is first shown, because
 * initView and initData read type during onCreate. dismiss runs the same release.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogLinkWriteCompleteBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.weight.RxView;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class LinkWriteCompleteDialog extends Dialog {
    private Context mContext;
    private DialogLinkWriteCompleteBinding binding;
    private OnClickListener mOnClickListener;
    private GradientDrawable nextDrawable;
    private int btnRadius;


    private String zipName;
    private String fodlerPath;
    private ObjectAnimator transAnimation;
    private GradientDrawable bgDrawable;
    private ScienceDownloadDialog downloadDialog;
    private AnimatorSet animatorSet;
    private GradientDrawable restartDrawable;


    private String label;
    private Classes mClasses;
    private int mPosition;
    private int starval;
    private int starCount;

    private String svgaPath;
    private String assetsPath;
    private Link item;

    private static final String TAG = "LinkWriteCompleteDialog";


    /**
     * Only stores the arguments. Views are built in onCreate.
     */
    public LinkWriteCompleteDialog(Context context, String label, int star, int starCount) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        this.label = label;
        this.starCount = starCount;
        this.starval = star;

    }

    public int count = 3;
    public int index = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView inflates the binding that initData uses, so it must run first.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private int distance = 10;


    /**
     * 切换下一节课倒计时
     */
    public class NextCountDownTimer extends CountDownTimer {
        public NextCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds rounded up and capped at 3. The first tick at about 3000 ms left
            // gives 3000 / 1000 + 1 = 4, shown as 3; 1999 ms shows 2 and 999 ms shows 1.
            int s = (int) (millisUntilFinished / 1000)+1;
            if(s>3){
                s = 3;
            }
            binding.tvLabel.setText("即将进入下一环节 "+ s + " s’");

        }

        @Override
        public void onFinish() {
            // Reached only if neither button was clicked, because a click cancels this timer in
            // release first.
            if (mOnClickListener != null) {
                mOnClickListener.onNext();
            }
        }
    }


    /**
     * Same order as the spelling dialog: the window is non-focusable through show and the BarUtils
     * calls, and focusable afterwards.
     */
    @Override
    public void show() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        BarUtils.setNavBarVisibility(this.getWindow(), false);
        BarUtils.setStatusBarVisibility(this.getWindow(), false);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void initView() {
        binding = DialogLinkWriteCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);

        Window window = getWindow();   //内容区域
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Layout uses the smaller of ScreenUtils.getScreenWidth() and ScreenUtils.getScreenHeight() against a 375-unit design.
        float w = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // hScale is almost equal to wScale. On a 1080-pixel side wScale is 2.88 and hScale is 1080
        // × 2.165 / 812 ≈ 2.8796.
        float wScale = w  / 375f;
        float hScale = w * 2.165f/ 812f;
        // The item row is w pixels tall, and the clip is 310 units square: (int)892.8 = 892 pixels
        // at a scale of 2.88.
        binding.rlItem.getLayoutParams().height = (int) w;
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.ivSvga.getLayoutParams();
        layoutParams1.width = (int) (310*wScale);
        layoutParams1.height = (int) (310*wScale);
        layoutParams1.topMargin = (int) (12*wScale);

        layoutParams1 = (RelativeLayout.LayoutParams) binding.layoutLabel.getLayoutParams();
        layoutParams1.topMargin = (int) (261*wScale);
        layoutParams1.width = (int) (209*hScale);
        layoutParams1.height = (int) (28*wScale);

        // Restart at 102, its right margin of 5 and Next at 102 add up to the 209-unit width of
        // layoutLabel.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) binding.tvRestart.getLayoutParams();
        layoutParams2.width = (int) (102*hScale);
        layoutParams2.rightMargin = (int) (5*hScale);
        binding.tvNext.getLayoutParams().width = (int) (102*hScale);

        // type is read here during onCreate. Type 2 hides Restart and widens Next to 158 units,
        // which the label row then holds alone.
        if(type==2){

            binding.tvRestart.setVisibility(View.GONE);
            binding.tvNext.getLayoutParams().width = (int) (158*hScale);
        }



        layoutParams1 = (RelativeLayout.LayoutParams) binding.tvLabel.getLayoutParams();
        layoutParams1.topMargin = (int) (305*wScale);



        // On API 28 and up the content may extend into the short-edge cutout and lays out
        // fullscreen behind the system bars.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.getDecorView()
                .setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);

    }


    /**
     * Every callback is empty, so the clip's end drives nothing. The sound and countdown are timed
     * by mTimer instead.
     */
    private SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onStep(int i, double v) {

        }

        @Override
        public void onPause() {
        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onRepeat() {
        }

    };


    private Timer mTimer;
    private TimerTask mTimerTask;

    private void initData() {
        mTimer = new Timer();
        binding.ivSvga.setLoops(1);
        // type 1 plays score_star_write.svga, and any other value plays score_star_write1.svga.
        if(type==1){
            svgaPath = "score_star_write.svga";
        }else {
            svgaPath = "score_star_write1.svga";
        }
        assetsPath = "course_star3.mp3";
        SVGAParser svgaPlayer = new SVGAParser(mContext);
        svgaPlayer.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
            }

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (binding.ivSvga != null) {
                    binding.ivSvga.setVideoItem(videoItem);
                    binding.ivSvga.stepToFrame(0, true);
                }
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {

            }
        });
        binding.ivSvga.setCallback(svgaCallback);
        // One second after onCreate the task plays course_star3.mp3. Only when that sound
        // completes does the label appear and the three-second countdown start, ticking every
        // second.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                MediaPlayerManager.playMusicAssets(assetsPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        binding.tvLabel.setVisibility(View.VISIBLE);
                        countDownTimer = new NextCountDownTimer(3000, 1000);
                        countDownTimer.start();

                    }
                });
            }
        };
        mTimer.schedule(mTimerTask,1000);

        // With no listener set, a click does nothing at all, not even release, so the countdown
        // keeps running.
        RxView.clicks(binding.tvRestart, view -> {
            if (mOnClickListener != null) {
                // release runs first so the countdown cannot fire a second onNext after the click.
                release();
                mOnClickListener.onRestart();
            }
        });

        RxView.clicks(binding.tvNext, view -> {
            if (mOnClickListener != null) {
                release();
                mOnClickListener.onNext();
            }
        });

    }


    /**
     * Defaults to 1, which selects the first clip and shows both buttons.
     */
    private int type = 1;        //类型
    private NextCountDownTimer countDownTimer;

    public void setType(int type) {
        this.type = type;
    }



    /**
     * Nulls countDownTimer and mTimer after stopping them, so a second release, as dismiss makes
     * after a click, skips those steps.
     */
    private void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        cancelTask();
        MediaPlayerManager.release();
    }

    @Override
    public void dismiss() {
        // Closing the dialog from outside also stops a running countdown before it can call
        // onNext.
        release();
        super.dismiss();
    }

    /**
     * Timer.cancel drops the pending sound task if it has not run, and nulling the field makes
     * repeat calls no-ops.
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



    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }


    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * onNext comes from the Next button or the finished countdown; onRestart comes only from the
     * Restart button.
     */
    public interface OnClickListener {
        void onRestart();     //重新做一遍

        void onNext();      //下一节课
    }

}
