/*
 * Shows a full-screen completion dialog that sizes a trophy image and its parts from the screen
 * height. It then rotates two wings into place, pops the stars in one at a time, and plays a sound
 * chosen by the star count. A three-second countdown on the Next button calls onNext when it runs
 * out. onCreate must run initView before initData, because initData uses the binding that initView
 * inflates. dismiss stops the countdown and the floating animation and releases the media player.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogLinkCommonCompleteCustomBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * starval decides how many star slots stay visible, while starCount decides how many stars
 * animate, how long before the first appears, and which sound plays.
 */
public class LinkCommonCompleteDialog_custom extends Dialog {

    private static final String TAG = "LinkCommonCompleteDialog";
    private DialogLinkCommonCompleteCustomBinding binding;

    private OnClickListener mOnClickListener;
    private int type = 1;
    private Link item;
    private Classes mClasses;
    private int mPosition;

    private AnimatorSet animatorSet;
    private ObjectAnimator transAnimation;
    private Context mContext;
    private ScienceDownloadDialog downloadDialog;
    private String zipName;
    private String fodlerPath;
    private GradientDrawable restartDrawable;
    private GradientDrawable nextDrawable;
    private NextCountDownTimer countDownTimer;
    public int count = 3;
    private String label;
    private int starCount;
    private int btnRadius;
    private int starval;
    private GradientDrawable bgDrawable;

    public LinkCommonCompleteDialog_custom(Context context, String label, int starval, int starCount) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        this.label = label;
        this.starCount = starCount;
        this.starval = starval;
    }

    /**
     * Both callbacks are checked for null at call time, so a listener set after show still
     * receives clicks and the countdown's onNext.
     */
    public interface OnClickListener {
        void onRestart();

        void onNext();
    }

    private void initView() {
        binding = DialogLinkCommonCompleteCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Touching outside does not close the dialog; it closes only through dismiss.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Everything below is sized from this value. For example, if ScreenUtils.getScreenHeight() returns 1080, height
        // is 567 and width is (int)(567 * 0.873) = 494.
        int height = (int) (ScreenUtils.getScreenHeight() * 0.525f);
        int width = (int) (height * 0.873f);

        RelativeLayout.LayoutParams ivCompleteLayoutParams = (RelativeLayout.LayoutParams) binding.ivComplete.getLayoutParams();
        ivCompleteLayoutParams.width = width;
        ivCompleteLayoutParams.height = height;

        // The trophy is laid out on a 172 by 197 unit grid, and these are the pixels per unit;
        // with height 567 and width 494 they are about 2.878 and 2.872.
        float realHeight = height / 197f;
        float realWidth = width / 172f;

        RelativeLayout.LayoutParams ivLightLayoutParams = (RelativeLayout.LayoutParams) binding.ivLight.getLayoutParams();
        // With the example scales this light is 546 by 893 and is shifted up 276 pixels, so it
        // extends above the trophy.
        ivLightLayoutParams.height = (int) (realHeight * 190f);
        ivLightLayoutParams.width = (int) (realWidth * 311f);
        ivLightLayoutParams.topMargin = -(int) (realHeight * 96f);

        RelativeLayout.LayoutParams ivleftcoverLayoutParams = (RelativeLayout.LayoutParams) binding.ivLeftWing.getLayoutParams();
        // With the example scales the left wing is 218 by 353, sits 175 down, and has a right
        // margin of -146.
        ivleftcoverLayoutParams.height = (int) (realHeight * 76f);
        ivleftcoverLayoutParams.width = (int) (realWidth * 123f);
        ivleftcoverLayoutParams.topMargin = (int) (realHeight * 61f);
        ivleftcoverLayoutParams.rightMargin = -(int) (realWidth * 51f);


        RelativeLayout.LayoutParams ivRightCoverLayoutParams = (RelativeLayout.LayoutParams) binding.ivRightWing.getLayoutParams();
        // The right wing copies the left wing's size and top offset and uses the left wing's right
        // margin as its left margin, so the two mirror each other.
        ivRightCoverLayoutParams.height = ivleftcoverLayoutParams.height;
        ivRightCoverLayoutParams.width = ivleftcoverLayoutParams.width;
        ivRightCoverLayoutParams.topMargin = ivleftcoverLayoutParams.topMargin;
        ivRightCoverLayoutParams.leftMargin = ivleftcoverLayoutParams.rightMargin;

        int[] location = ViewUtils.getLocation(binding.ivLeftWing);
        // The left wing's pivot adds its width to the reported x, while the right wing's pivot is
        // the reported point itself; wingRotate turns each wing about these points.
        binding.ivLeftWing.setPivotX(location[0] + ivleftcoverLayoutParams.width);
        binding.ivLeftWing.setPivotY(location[1]);

        int[] location2 = ViewUtils.getLocation(binding.ivRightWing);
        binding.ivRightWing.setPivotX(location2[0]);
        binding.ivRightWing.setPivotY(location2[1]);

        // Each star is a square of 24 units, so 68 pixels in the example, with a 17-unit gap of 48
        // pixels between stars.
        int imgWidth = (int) (realWidth * 24f);

        LinearLayout.LayoutParams iv1LayoutParams = (LinearLayout.LayoutParams) binding.iv1.getLayoutParams();
        iv1LayoutParams.width = imgWidth;
        iv1LayoutParams.height = imgWidth;
        LinearLayout.LayoutParams iv2LayoutParams = (LinearLayout.LayoutParams) binding.iv2.getLayoutParams();
        iv2LayoutParams.width = imgWidth;
        iv2LayoutParams.height = imgWidth;
        iv2LayoutParams.leftMargin = (int) (realWidth * 17f);
        LinearLayout.LayoutParams iv3LayoutParams = (LinearLayout.LayoutParams) binding.iv3.getLayoutParams();
        iv3LayoutParams.width = imgWidth;
        iv3LayoutParams.height = imgWidth;
        iv3LayoutParams.leftMargin = (int) (realWidth * 17f);

        RelativeLayout.LayoutParams layoutStarLayoutParams = (RelativeLayout.LayoutParams) binding.layoutStar.getLayoutParams();
        layoutStarLayoutParams.height = imgWidth;
        // 130 units down, so 374 pixels in the example.
        layoutStarLayoutParams.topMargin = (int) (130f * realHeight);

        LinearLayout.LayoutParams iv1BgLayoutParams = (LinearLayout.LayoutParams) binding.ivBg1.getLayoutParams();
        iv1BgLayoutParams.width = imgWidth;
        iv1BgLayoutParams.height = imgWidth;
        LinearLayout.LayoutParams iv2BgLayoutParams = (LinearLayout.LayoutParams) binding.ivBg2.getLayoutParams();
        iv2BgLayoutParams.width = imgWidth;
        iv2BgLayoutParams.height = imgWidth;
        iv2BgLayoutParams.leftMargin = (int) (realWidth * 17f);
        LinearLayout.LayoutParams iv3BgLayoutParams = (LinearLayout.LayoutParams) binding.ivBg3.getLayoutParams();
        iv3BgLayoutParams.width = imgWidth;
        iv3BgLayoutParams.height = imgWidth;
        iv3BgLayoutParams.leftMargin = (int) (realWidth * 17f);

        RelativeLayout.LayoutParams layoutStarbgLayoutParams = (RelativeLayout.LayoutParams) binding.layoutStarBg.getLayoutParams();
        layoutStarbgLayoutParams.height = imgWidth;
        // The background row is given the same size, gaps and top offset as the star row, so with
        // identical values the filled stars sit over their backgrounds.
        layoutStarbgLayoutParams.topMargin = (int) (130f * realHeight);

        // This holds a dimension resource id, not a pixel value, and is passed to ImageUtils just
        // like the literal R.dimen.dp_20 on the restart drawable.
        btnRadius = R.dimen.dp_20;

        restartDrawable = ImageUtils.getDrawableStrokeShape(R.color.home_color, R.dimen.dp_20, new int[]{R.dimen.dp_1, R.color.white});
        nextDrawable = ImageUtils.getDrawableStrokeShape(R.color.open_vip_bg, btnRadius, new int[]{R.dimen.dp_1, R.color.white});

        binding.tvRestart.setBackground(restartDrawable);
        binding.tvNext.setBackground(nextDrawable);

        // From API 28 the window may draw into the short-edge display cutout and is laid out as if
        // fullscreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lps = window.getAttributes();
            lps.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lps);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }

        BarUtils.setNavBarVisibility(window, false);
        BarUtils.setStatusBarVisibility(window, false);

        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        // Applies the centre gravity and MATCH_PARENT size set at the top; it runs last, after the
        // bar and padding changes.
        window.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        // Cancelling the timer keeps onFinish from calling onNext after the dialog has closed.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // This stops the endlessly repeating float animation started in imgAnim.
        if (animatorSet != null)
            animatorSet.cancel();
        MediaPlayerManager.release();
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private int distance = 10;

    private void imgAnim() {
        // The layout floats down by distance pixels and back every 1500 ms, forever.
        transAnimation = ObjectAnimator.ofFloat(binding.layoutAnim, "translationY", 0, distance, 0);
        transAnimation.setDuration(1500);
        transAnimation.setStartDelay(0);
        transAnimation.setInterpolator(new LinearInterpolator());
        transAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        // Held in the animatorSet field so that dismiss can cancel the infinite repeat.
        animatorSet = new AnimatorSet();
        animatorSet.play(transAnimation);
        animatorSet.start();


    }

    private void initData() {
        imgAnim();
        binding.tvRestart.setText("Restart");
        // The first countdown tick replaces this label with the seconds alone.
        binding.tvNext.setText("Next 3s");

        // starval 1 keeps only the first slot and starval 2 keeps two; any other value leaves all
        // three as laid out.
        if (starval == 1) {
            binding.ivBg2.setVisibility(View.GONE);
            binding.iv2.setVisibility(View.GONE);
            binding.ivBg3.setVisibility(View.GONE);
            binding.iv3.setVisibility(View.GONE);
        } else if (starval == 2) {
            binding.ivBg3.setVisibility(View.GONE);
            binding.iv3.setVisibility(View.GONE);
        }
        // Delay before the first star pops and the sound to play. For example, starCount 2 gives
        // 700 ms with its own sound, starCount 1 gives 1100 ms with the default sound, and
        // starCount 3 keeps 200 ms with a third sound.
        long time = 200;
        String music = "common_gdrhq7l.mp3";
        if (starCount == 1) {
            time = 1100;
        } else if (starCount == 2) {
            time = 700;
            music = "common_gdrhq7k.mp3";
        } else if (starCount == 3) {
            music = "common_gdrhq7j.mp3";
        }
        MediaPlayerManager.playMusicAssets(music, null);
        wingRotate(binding.ivLeftWing, -90f);
        wingRotate(binding.ivRightWing, 90f);
        // The first star is always popped after the delay, even when starCount is below 1; later
        // stars are chained from scaleAni.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scaleAni(binding.iv1);
            }
        }, time);


        // Runs for 3000 ms with a tick every 1000 ms, then calls onFinish.
        countDownTimer = new NextCountDownTimer(3000, 1000);
        countDownTimer.start();
        RxView.clicks(binding.tvRestart, view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onRestart();
            }
        });
        RxView.clicks(binding.tvNext, view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onNext();
            }
        });
    }

    /**
     * Turns the view from fromDegrees back to 0 over one second; the wings start at -90 and 90 so
     * they close in from opposite sides.
     */
    public void wingRotate(View view, float fromDegrees) {
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", fromDegrees, 0);
        rotationAnimator.setDuration(1000);

        rotationAnimator.start();
    }

    /**
     * Counts the star being animated; it starts at 1 because iv1 is always the first star.
     */
    public int index = 1;

    public void scaleAni(View view) {
        // The star is made visible here, so any slot hidden by starval reappears if starCount
        // reaches it.
        view.setVisibility(View.VISIBLE);
        // The star grows from nothing to full size on both axes in 400 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
        scaleX.setDuration(400);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);
        scaleY.setDuration(400);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY);
        set.start();

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                index++;
                // With starCount 3, the end of iv1 moves index to 2 and starts iv2, the end of iv2
                // moves it to 3 and starts iv3, and index 4 stops the chain. With starCount 1,
                // only iv1 pops.
                if (index <= starCount) {
                    if (index == 2) {
                        scaleAni(binding.iv2);
                    } else if (index == 3) {
                        scaleAni(binding.iv3);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Kept as an inner class so that it can reach the binding and the listener.
     */
    public class NextCountDownTimer extends CountDownTimer {
        public NextCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Integer division truncates, so 2999 ms left shows "2 s".
            binding.tvNext.setText(l / 1000 + " s");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, this does the same as tapping Next.
            if (mOnClickListener != null) {
                mOnClickListener.onNext();
            }
        }
    }
}
