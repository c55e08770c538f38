/*
 * Shows a full-screen star-award sequence after a spelling exercise, then hands control to the
 * listener. onCreate sizes the views, plays a chime and decodes a one-loop SVGA clip from assets.
 * When the clip ends, svgaCallback shows a "+starCount" badge and setScale pops it. setTranslate
 * then flies the particle layout toward the star total, raises the total to starval + starCount,
 * and calls onNext 500 ms later. Each animation starts from the end listener of the one before it.
 * dismiss stops the timers and media, and a dialog dismissed mid-flight skips the final onNext.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogLinkSpellCompleteBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class LinkSpellCompleteDialog extends Dialog {
    private Context mContext;
    private DialogLinkSpellCompleteBinding binding;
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
    private float wScale,hScale;

    private RelativeLayout.LayoutParams contentParams;
    private String svgaPath;
    private String assetsPath;
    private Link item;

    private static final String TAG = "LinkSpellCompleteDialog";


    /**
     * star is the total shown before the award (starval) and starCount is the number of stars
     * added by it. Views are built in onCreate, not here.
     */
    public LinkSpellCompleteDialog(Context context, String label, int star, int starCount) {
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
        // initView must run before initData, because initData writes to the binding that initView
        // inflates and sizes.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private int distance = 10;


    /**
     * 切换下一节课倒计时
     */
    public class NextCountDownTimer extends CountDownTimer {
        /**
         * When the countdown ends, onFinish passes control to the listener's onNext, but only if a
         * listener is set.
         */
        public NextCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (courseType == 4) {
                long s = millisUntilFinished / 1000;
            }
        }

        @Override
        public void onFinish() {
            if (mOnClickListener != null) {
                mOnClickListener.onNext();
            }
        }
    }


    /**
     * The window stays non-focusable through super.show() and the two BarUtils calls, and only then
     * becomes focusable again. Clearing the flag earlier would let it take focus before those
     * calls run.
     */
    @Override
    public void show() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        BarUtils.setNavBarVisibility(this.getWindow(), false);
        BarUtils.setStatusBarVisibility(this.getWindow(), false);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Window attributes are edited on the object returned by getAttributes and applied by the last
     * setAttributes, after the cutout block. setView1 must follow setContentView because it
     * resizes views reached through the binding.
     */
    private void initView() {
        binding = DialogLinkSpellCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);

        Window window = getWindow();   //内容区域
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setView1();

        // On API 28 and up the content may extend into the display cutout on the short edges and
        // lays out fullscreen behind the system bars.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Zero decor padding lets the MATCH_PARENT content reach the window edges.
        window.getDecorView()
                .setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);



    }

    /**
     * Only onFinished acts. With setLoops(1) it runs after a single pass of the clip and starts
     * the badge chain once.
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
            binding.ivSvga.setVisibility(View.INVISIBLE);
            binding.layoutStar1.setVisibility(View.VISIBLE);
            binding.tvStarCount.setText("+" + starCount);
            getWindow().getDecorView().requestFocus();
            // Moves layoutLizi relative to the badge's location. With a scale of 2.88 and the
            // badge at x = 500, leftMargin is (int)(500 - 145.44) = 354. The top margin is 6.5
            // units above the badge.
            int[] l = ViewUtils.getLocation(binding.layoutStar1);
            contentParams.leftMargin = (int) (l[0] - wScale*50.5f);
            contentParams.topMargin = (int) (l[1] - hScale*6.5f);
            // contentParams is the object taken from layoutLizi in setView1, so the width and
            // height set there are kept. setLayoutParams reapplies it with the new margins.
            binding.layoutLizi.setLayoutParams(contentParams);
            setScale();
        }

        @Override
        public void onRepeat() {
        }

    };

    /**
     * Pops tvStarCount from 0 to 1.8x and back to 0 over 500 ms on both axes together. The end
     * listener sits on scaleY, which runs as long as scaleX. It hides the badge, reveals the
     * particle layout and starts setTranslate.
     */
    private void setScale() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.tvStarCount, "scaleX",
                0,
                1.8f,
                0);
        scaleX.setDuration(500);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.tvStarCount, "scaleY",
                0,
                1.8f,
                0);
        scaleY.setDuration(500);
        scaleY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.layoutStar1.setVisibility(View.INVISIBLE);
                binding.layoutLizi.setVisibility(View.VISIBLE);
                setTranslate();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.play(scaleX).with(scaleY);

        animatorSet.start();
    }

    private void setTranslate() {
        // Stops whatever MediaPlayerManager is playing so the star sound does not overlap the
        // earlier chime.
        MediaPlayerManager.stop();
        MediaPlayerManager.playMusicAssets(assetsPath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });
        getWindow().getDecorView().requestFocus();
        int[] l1 = ViewUtils.getLocation(binding.rlStar);
        int[] l2 = ViewUtils.getLocation(binding.ivStar2);
        // Shifts layoutLizi by the offset between ivStar2's location and rlStar's, both from
        // ViewUtils.getLocation. For example, rlStar at (900, 60) and ivStar2 at (400, 500) give
        // translationX 500 and translationY -440 over 600 ms.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(binding.layoutLizi, "translationX", l1[0] - l2[0]);
        anim1.setDuration(600);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(binding.layoutLizi, "translationY", l1[1] - l2[1]);
        anim2.setDuration(600);
        anim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The total changes only when the flight lands, from starval to starval +
                // starCount; for example, 12 and 3 show 15.
                binding.tvStarCountTotal.setText((starCount + starval) + "");
                binding.layoutLizi.setVisibility(View.INVISIBLE);
                // A dialog dismissed while the stars fly starts no timer, so onNext stays quiet.
                if (!isShowing()) {
                    return;
                }
                // The timer is kept in a field so that dismiss can cancel it through
                // cancelAnumTask. Its task runs on the Timer's own background thread, not the UI
                // thread, so onNext arrives there 500 ms after landing.
                mAnimTimer = new Timer();
                mAnimTimerTask = new TimerTask() {

                    @Override
                    public void run() {
                        if (mOnClickListener != null) {
                            mOnClickListener.onNext();
                        }
                    }
                };
                mAnimTimer.schedule(mAnimTimerTask, 500);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.play(anim1).with(anim2);
        animatorSet.start();
    }

    private Timer mAnimTimer;
    private TimerTask mAnimTimerTask;

    /**
     * Sizes views from the smaller of ScreenUtils.getScreenWidth() and ScreenUtils.getScreenHeight() against a 375-unit design. wScale and
     * hScale always hold the same value.
     */
    private void setView1() {
        int w = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // Tablets shrink the base to 79.8%. The compound assignment truncates back to int, so 1200
        // becomes 957 and both scales are 957 / 375 = 2.552.
        if (DensityUtil.isTablet(mContext)) {
            w *= 0.798f;
        }
        wScale = w / 375f;
        hScale = w / 375f;
        binding.layoutContent.getLayoutParams().width = w;
        binding.layoutContent.getLayoutParams().height = w;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivSvga.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = w;

        // Each size below is design units times the scale, truncated. On a 1080-pixel side the
        // scale is 2.88, so ivStar becomes (int)123.84 = 123 pixels square.
        binding.ivStar.getLayoutParams().width = (int) (43 * hScale);
        binding.ivStar.getLayoutParams().height = (int) (43 * hScale);

        RelativeLayout.LayoutParams ivStar2Params = (RelativeLayout.LayoutParams) binding.ivStar2.getLayoutParams();
        ivStar2Params.width = (int) (30 * hScale);
        ivStar2Params.height = (int) (30 * hScale);


        // contentParams is kept in a field because svgaCallback later reuses it to place
        // layoutLizi beside the badge.
        contentParams = (RelativeLayout.LayoutParams) binding.layoutLizi.getLayoutParams();
        contentParams.width = (int) (87 * wScale);
        contentParams.height = (int) (90 * hScale);

        layoutParams = (RelativeLayout.LayoutParams) binding.ivLizi.getLayoutParams();
        layoutParams.width = (int) (87 * hScale);
        layoutParams.height = (int) (83 * hScale);
        layoutParams.topMargin = (int) (7 * hScale);

        binding.ivStar3.getLayoutParams().width = (int) (34 * hScale);
        binding.ivStar3.getLayoutParams().height = (int) (34 * hScale);


        layoutParams = (RelativeLayout.LayoutParams) binding.rlStar.getLayoutParams();
        layoutParams.rightMargin = (int) (28 * wScale);
        layoutParams.topMargin = (int) (19 * hScale);


    }

    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Shows the pre-award total first, then starts the flower sound and the clip decode. Playback
     * begins only when decoding completes.
     */
    private void initData() {
        binding.tvStarCountTotal.setText(starval + "");
        mTimer = new Timer();
        // A single loop means onFinished, and with it the badge chain and the final onNext,
        // happens once.
        binding.ivSvga.setLoops(1);
        assetsPath = "spell_link_star.mp3";
        svgaPath = "spell_star.svga";
        if (TextUtils.isEmpty(svgaPath)) {

            return;
        }
        MediaPlayerManager.playMusicAssets("spell_link_flower1.mp3", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });

        SVGAParser svgaPlayer = new SVGAParser(mContext);
        svgaPlayer.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
            }

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (binding.ivSvga != null) {
                    // stepToFrame(0, true) moves to the first frame and starts playing. onError
                    // starts nothing, and the award chain runs only from onFinished.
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
        mTimerTask = new TimerTask() {
            @Override
            public void run() {

            }
        };
        mTimer.schedule(mTimerTask, 3000);
    }

    private int courseType = 4;
    private long millisInFuture = 3000;
    private NextCountDownTimer countDownTimer;

    /**
     * courseType defaults to 4 and is read only in NextCountDownTimer.onTick.
     */
    public void setType(int courseType) {
        this.courseType = courseType;
    }

    /**
     * 从给定角度旋转回 0
     */
    public void wingRotate(View view, float start) {
        // The view jumps to start degrees and turns back to 0 over 1000 ms, starting at once.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", start, 0f);
        rotation.setDuration(1000);
        rotation.start();
    }


    @Override
    public void dismiss() {
        // Stops the pending steps before super.dismiss: the countdown, the initData timer, the
        // delayed onNext timer and the media player. A running fly animation can still end
        // afterwards, which is why its end listener checks isShowing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        cancelTask();
        cancelAnumTask();
        MediaPlayerManager.release();
        super.dismiss();
    }

    /**
     * Timer.cancel discards scheduled tasks and purge clears the queue. Nulling the field turns a
     * second call into a no-op, and an exception is only printed.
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
     * Same pattern for the delayed onNext timer: once cancelled, a task that has not yet run never
     * calls onNext.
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


    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }


    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * onNext comes either from NextCountDownTimer.onFinish or from the delayed task after the
     * stars land, and in the latter case it runs on the Timer thread.
     */
    public interface OnClickListener {
        void onRestart();     //重新做一遍

        void onNext();      //下一节课
    }

}
