/*
 * Shows a full-screen overlay that cannot be cancelled: mask images slide in from off-screen,
 * swing side to side in a loop, and slide back out before it closes. initView sizes each mask,
 * parks it off-screen with a negative margin, and stores in the xDistance fields how far each must
 * travel. initData reads those fields, so initView has to run first. initData starts the entry
 * moves and setGolobAnim, whose end starts setRepeatAni. cancel() stops the loop, moves everything
 * back and dismisses.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseDialogFragment;
import com.evrilix.htsoundpaint.databinding.DialogH5MaskBinding;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class H5MaskDialog extends BaseDialogFragment<DialogH5MaskBinding> implements DialogInterface.OnKeyListener {
    /**
     * Horizontal travel targets in pixels, set in initView. For ivMask1, 6, 5 and 8, each equals
     * that mask's own width, matching its negative margin, so translating by it brings the mask
     * fully on screen. xDistance3 belongs to gloabLayout and is rewritten in setGolobAnim;
     * xDistance7 is only an offset for that rewrite.
     */
    private int xDistance1;
    private int xDistance3;
    private int xDistance4;
    private int xDistance5;
    private int xDistance6;
    private int xDistance7;
    private int xDistance8;
    /**
     * Pixel amplitude of the looping swing; it is also subtracted once from gloabLayout's
     * second-leg target.
     */
    private int distance = 50;
    private static final String TAG = "H5MaskDialog";
    private OnClickListener mOnClickListener;
    /**
     * hScale comes from ViewUtils.getHeightScale(370). wScale is derived from the screen height,
     * not the width, so horizontal sizes here also scale with height.
     */
    private float hScale, wScale;
    /**
     * Kept so cancel() can stop the infinitely repeating set, which never ends on its own.
     */
    private AnimatorSet mRepeatSet;
    /**
     * Set by cancel(). The entry set's end listener checks it so the loop does not start once
     * closing has begun.
     */
    private boolean mClosing;

    /**
     * Moves gloabLayout in two legs run back to back. It takes 400 ms to reach (xDistance3,
     * 245*hScale), then 600 ms to reach a shifted x and 219*hScale. Single-value animators start
     * from the view's current translation.
     */
    private void setGolobAnim(){

        ObjectAnimator translationStart1 = ObjectAnimator.ofFloat(viewBinding.gloabLayout, "translationX", xDistance3);
        translationStart1.setDuration(400);
        ObjectAnimator translationStartY1 = ObjectAnimator.ofFloat(viewBinding.gloabLayout, "translationY", 245*hScale);

        translationStartY1.setDuration(400);


        // The first animator already holds the old xDistance3, so this rewrite only affects the
        // second leg and the loop in setRepeatAni. Example: xDistance3 100, xDistance7 200 and
        // hScale 1 give 100 - 200 + 45 - 50 = -105. Each call rewrites it again from its current
        // value.
        xDistance3 = (int) (xDistance3-xDistance7+(45*hScale)-distance);
        ObjectAnimator translationStart2 = ObjectAnimator.ofFloat(viewBinding.gloabLayout, "translationX", xDistance3);
        translationStart2.setDuration(600);
        ObjectAnimator translationStartY2 = ObjectAnimator.ofFloat(viewBinding.gloabLayout, "translationY", 219*hScale);

        translationStartY2.setDuration(600);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationStart1).with(translationStartY1);
        // after() chains the second pair to the end of the first, so the whole move lasts 1000 ms,
        // the same as the masks' entry in initData.
        animatorSet.play(translationStart2).with(translationStartY2).after(translationStart1);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mClosing) {
                    return;
                }
                viewBinding.ivMask7.setVisibility(View.VISIBLE);
                setRepeatAni();
            }


        });
        animatorSet.start();
    }
    /**
     * Each animator runs target-distance, target, target-distance, so the view swings 50 px around
     * the spot it reached on entry; for example, xDistance1 245 gives 195, 245, 195. Masks that
     * enter from the right use negated values, so their swing points toward the right edge.
     */
    private void setRepeatAni() {
        ObjectAnimator translAnim1 = ObjectAnimator.ofFloat(viewBinding.ivMask1, "translationX", xDistance1-distance,xDistance1,xDistance1-distance);
        translAnim1.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator translAnim2 = ObjectAnimator.ofFloat(viewBinding.ivMask6, "translationX", xDistance6-distance,xDistance6,xDistance6-distance);
        translAnim2.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator translAnim3 = ObjectAnimator.ofFloat(viewBinding.ivMask5, "translationX", -xDistance5+distance,-xDistance5,-xDistance5+distance);
        translAnim3.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator translAnim4 = ObjectAnimator.ofFloat(viewBinding.ivMask8, "translationX", -xDistance8+distance,-xDistance8,-xDistance8+distance);
        translAnim4.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator translAnim5 = ObjectAnimator.ofFloat(viewBinding.gloabLayout, "translationX", xDistance3-distance,xDistance3,xDistance3-distance);
        translAnim5.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator translAnim6 = ObjectAnimator.ofFloat(viewBinding.ivMask4, "translationX", xDistance4-distance,xDistance4,xDistance4-distance);
        translAnim6.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        mRepeatSet = animatorSet;
        // The set's duration overrides each child's, so one swing cycle takes 1000 ms and repeats
        // without end.
        animatorSet.setDuration(1000);
        animatorSet.play(translAnim1).with(translAnim2).with(translAnim3).with(translAnim4).with(translAnim5).with(translAnim6);
        animatorSet.start();


    }
    /**
     * Exit animation. Masks return to translationX 0, where initView's negative margins place
     * them. gloabLayout moves to -ScreenUtils.getScreenWidth(), with an overshoot bounce. dismiss() runs only after the
     * set ends, so calling dismiss() directly skips this animation.
     */
    public void cancel() {
        // Set before the loop is cancelled, so if the entry set is still running, its end listener
        // sees the flag and does not start the loop.
        mClosing = true;
        if (mRepeatSet != null) {
            mRepeatSet.cancel();
        }
        ObjectAnimator translationEnd1 = ObjectAnimator.ofFloat(viewBinding.ivMask1, "translationX", 0f);
        translationEnd1.setDuration(1000);
        ObjectAnimator translationEnd2 = ObjectAnimator.ofFloat(viewBinding.ivMask6, "translationX", 0f);
        translationEnd2.setDuration(1000);
        ObjectAnimator translationEnd3 = ObjectAnimator.ofFloat(viewBinding.ivMask5, "translationX", 0f);
        translationEnd3.setDuration(1000);
        ObjectAnimator translationEnd4 = ObjectAnimator.ofFloat(viewBinding.ivMask8, "translationX", 0f);
        translationEnd4.setDuration(1000);
        ObjectAnimator translationEnd5 = ObjectAnimator.ofFloat(viewBinding.gloabLayout, "translationX", -ScreenUtils.getScreenWidth());
        translationEnd5.setDuration(1000);
        ObjectAnimator translationEnd6 = ObjectAnimator.ofFloat(viewBinding.ivMask4, "translationX", 0f);
        translationEnd6.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationEnd1).with(translationEnd2).with(translationEnd3).with(translationEnd4).with(translationEnd5).with(translationEnd6);
        // The set's interpolator applies to all six children, so the masks also overshoot 0 before
        // settling.
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });
        animatorSet.start();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }


    /**
     * Slides five masks over 1000 ms from their current translation to the targets initView
     * computed. The left-side masks move by positive distances; ivMask5 and ivMask8 move by
     * negative ones, since they sit past the right edge. setGolobAnim starts right after, so
     * gloabLayout moves in parallel.
     */
    @Override
    public void initData() {

        ObjectAnimator translationStart1 = ObjectAnimator.ofFloat(viewBinding.ivMask1, "translationX", xDistance1);
        translationStart1.setDuration(1000);
        ObjectAnimator translationStart2 = ObjectAnimator.ofFloat(viewBinding.ivMask6, "translationX", xDistance6);
        translationStart2.setDuration(1000);

        ObjectAnimator translationStart3 = ObjectAnimator.ofFloat(viewBinding.ivMask5, "translationX", -xDistance5);
        translationStart3.setDuration(1000);
        ObjectAnimator translationStart4 = ObjectAnimator.ofFloat(viewBinding.ivMask8, "translationX", -xDistance8);
        translationStart4.setDuration(1000);

        ObjectAnimator translationStart5 = ObjectAnimator.ofFloat(viewBinding.ivMask4, "translationX", xDistance4);
        translationStart5.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationStart1).with(translationStart2).with(translationStart3).with(translationStart4).with(translationStart3).with(translationStart5);

        animatorSet.start();
        setGolobAnim();

    }

    /**
     * Sizes the views from hScale and wScale by editing their existing LayoutParams. Example:
     * hScale 2 makes ivMask1 490 px square with leftMargin -490, so translationX 490 in initData
     * moves its left edge to 0.
     */
    @Override
    public void initView() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        hScale = ViewUtils.getHeightScale(370);
        wScale = ScreenUtils.getScreenHeight() * 2.1945946f / 812f;

        int topArrowViewWidthAndHeight = (int) (hScale * 34);
        RelativeLayout.LayoutParams height1 = (RelativeLayout.LayoutParams) viewBinding.icBack.getLayoutParams();
        height1.width = topArrowViewWidthAndHeight;
        height1.height = topArrowViewWidthAndHeight;
        height1.topMargin = (int) (hScale * 20);
        height1.leftMargin = (int) (wScale * 16);
        xDistance1 = (int) (245 * hScale);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewBinding.ivMask1.getLayoutParams();
        layoutParams2.height = xDistance1;
        layoutParams2.width = xDistance1;
        layoutParams2.leftMargin = -xDistance1;


        xDistance6 = (int) (662 * wScale);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) viewBinding.ivMask6.getLayoutParams();
        layoutParams3.height = (int) (125 * hScale);
        layoutParams3.width = xDistance6;
        layoutParams3.leftMargin = -layoutParams3.width;

        xDistance5 = (int) (406 * wScale);

        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) viewBinding.ivMask5.getLayoutParams();
        layoutParams4.height = (int) (245 * hScale);
        layoutParams4.width = xDistance5;
        layoutParams4.rightMargin = -layoutParams4.width;

        xDistance8 = (int) (275 * wScale);

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) viewBinding.ivMask8.getLayoutParams();
        layoutParams5.height = (int) (125 * hScale);
        layoutParams5.width = xDistance8;
        layoutParams5.rightMargin = -layoutParams5.width;

        // Uses the same ScreenUtils.getScreenWidth()/2 term that gloabLayout's leftMargin below adds, so the two
        // cancel. The left edge lands at 370*wScale - 52*hScale.
        xDistance3 = (int) (370 * wScale-ScreenUtils.getScreenWidth()/2);
        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) viewBinding.gloabLayout.getLayoutParams();
        layoutParams6.height = (int) (104 * hScale);
        layoutParams6.width = (int) (104 * hScale);
        // A negative top margin equal to its height puts gloabLayout just above the top edge. The
        // 245*hScale translationY in setGolobAnim brings it down into view.
        layoutParams6.topMargin=(int) (-104 * hScale);
        layoutParams6.leftMargin=(int) (ScreenUtils.getScreenWidth()/2-52*hScale);


        // The sum of gloabLayout's size and 123*wScale. It is used only in setGolobAnim, where it
        // pulls gloabLayout's second-leg target to the left.
        xDistance7 = (int)((int)(104*hScale)+123*wScale);

        // ivMask4 starts at leftMargin -12*hScale, one width off screen, so this translation
        // leaves its left edge near 364*wScale.
        xDistance4 = (int)((int)(12*hScale)+364*wScale);

        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) viewBinding.ivMask4.getLayoutParams();

        layoutParams7.height = (int) (12*hScale);
        layoutParams7.width = (int) (12*hScale);
        layoutParams7.topMargin = (int) (249*hScale);
        layoutParams7.leftMargin =- (int) (12*hScale);



        // Only notifies the listener. The dialog is not closed here, and nothing happens if no
        // listener is set.
        RxView.clicks(viewBinding.icBack, view -> {
            if (mOnClickListener != null) {
                mOnClickListener.finish();
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Widget_LazyOrder_AlertDialog);


    }

    /**
     * Returns true for the back key on both down and up events, consuming it so it cannot close
     * the dialog. Other keys fall through.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onStart() {
        setCancelable(false);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog == null) {
            return;
        }

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(this);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // From Android P onward, the window may extend into the short-edge cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        BarUtils.setNavBarVisibility(window, false);
        BarUtils.setStatusBarVisibility(window, false);
    }

    @Override
    public int getTheme() {
        return R.style.dialogTranslucent;
    }
    /**
     * Of these callbacks, only finish() is invoked in this class, from the back icon.
     */
    public interface OnClickListener {
        void dimiss();

        void downLoadSuccess();

        void finish();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

}
