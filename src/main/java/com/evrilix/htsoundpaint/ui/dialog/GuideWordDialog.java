/*
 * Shows a full-screen guide overlay that copies the position and size of two on-screen views, a
 * record control and a next control, and animates a hand image over them. onCreate calls initView
 * to inflate vb, compute the scale factors and place the overlay images, then initData to load
 * images and start the animation chain, then initClick; initView must run first because the later
 * steps read vb and the scales. The first hand rises over the record image, then a second hand
 * appears below the next image and bobs up onto it. Every close goes through dismiss, which tells
 * the optional listener.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogGuideWordBinding;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class GuideWordDialog extends Dialog {
  private Activity mActivity;
  private DialogGuideWordBinding vb;
  private GuideWordDialog.OnClickListener mOnClickListener;
  private int[] mLocation;

  private int[] mLocation2;

  private View recordView;
  private View nextView;
  private int width;
  private float wScale;
  private float hScale;
  private FrameLayout.LayoutParams pointParams;

  public GuideWordDialog(Activity activity, View recordView, View nextView) {
    super(activity, R.style.Widget_LazyOrder_AlertDialog);
    mActivity = activity;
    this.recordView = recordView;
    this.nextView = nextView;
  }

  /**
   * Mirrors both target views onto overlay images and sizes the dialog window; the layout params
   * are edited in place during onCreate, before the first layout pass, so no setLayoutParams call
   * follows.
   */
  private void initView() {
    vb = DialogGuideWordBinding.inflate(getLayoutInflater());
    setContentView(vb.getRoot());
    setCanceledOnTouchOutside(true);

    hScale =
        ViewUtils.getHeightScale(375);
    wScale =
        com.blankj.utilcode.util.ScreenUtils.getScreenHeight()
            * 2.1653333F
            / 812.0F;

    // ViewUtils.getLocation is read as index 0 for left and index 1 for top; sizes come from
    // getMeasuredWidth/Height, which are zero if recordView has not been measured yet.
    mLocation = ViewUtils.getLocation(recordView);
    int top = mLocation[1];
    int left = mLocation[0];
    FrameLayout.LayoutParams layoutParams =
        (FrameLayout.LayoutParams) vb.ivRecord.getLayoutParams();
    layoutParams.leftMargin = left;
    layoutParams.topMargin = top;
    layoutParams.width = recordView.getMeasuredWidth();
    layoutParams.height = recordView.getMeasuredHeight();

    mLocation2 = ViewUtils.getLocation(nextView);
    int top2 = mLocation2[1];
    int left2 = mLocation2[0];
    FrameLayout.LayoutParams layoutParams2 =
        (FrameLayout.LayoutParams) vb.ivNext.getLayoutParams();
    layoutParams2.width = nextView.getMeasuredWidth();
    layoutParams2.height = nextView.getMeasuredHeight();
    layoutParams2.topMargin = top2;
    layoutParams2.leftMargin =
        left2;

    FrameLayout.LayoutParams layoutParams1 =
        (FrameLayout.LayoutParams) vb.ivPoint.getLayoutParams();

    pointParams = layoutParams1;
    // With left 100, top 300, wScale 2 and hScale 2, the hand is 108 by 112 and sits at left 140,
    // top 358.
    layoutParams1.width = (int) (54 * wScale);
    layoutParams1.height = (int) (56 * hScale);
    layoutParams1.leftMargin = (int) (left + 20 * wScale);
    layoutParams1.topMargin = (int) (top + 29 * hScale);
    FrameLayout.LayoutParams pointParams =
        (FrameLayout.LayoutParams) vb.ivPoint1.getLayoutParams();
    pointParams.width = (int) (54 * wScale);
    pointParams.height = (int) (56 * hScale);
    // The second hand starts just below the next image, at top2 plus its height; nextAnim later
    // lifts it by exactly that height.
    pointParams.leftMargin = mLocation2[0];
    pointParams.topMargin = top2 + nextView.getMeasuredHeight();

    com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
    StatusBarUtil.getStateBarHeight(mActivity);

    Window dialogWindow = getWindow();

    // Centered, screen-wide and full-height; these values are applied by the final setAttributes
    // call, after the bar changes.
    WindowManager.LayoutParams layoutParams3 = dialogWindow.getAttributes();
    layoutParams3.gravity = Gravity.CENTER;
    layoutParams3.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    layoutParams3.height = ViewGroup.LayoutParams.MATCH_PARENT;
    // From API 28 the window may draw into the display cutout and lays its content out full screen
    // behind the bars.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

      WindowManager.LayoutParams attributes = dialogWindow.getAttributes();

      attributes.layoutInDisplayCutoutMode =
          WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

      dialogWindow.setAttributes(attributes);

      View decorView = dialogWindow.getDecorView();
      int option =
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
      decorView.setSystemUiVisibility(option);
    }
    BarUtils.setStatusBarVisibility(dialogWindow, false);
    BarUtils.setNavBarVisibility(dialogWindow, false);

    dialogWindow.setAttributes(layoutParams3);
  }

  private void initData() {
    GlideUtil.intoDefault(mActivity, R.mipmap.kply_zt_3, vb.ivRecord);
    GlideUtil.intoDefault(mActivity, R.mipmap.intread_words_next, vb.ivNext);
    GlideUtil.intoDefault(mActivity, R.mipmap.intread_word_hand, vb.ivPoint);
    GlideUtil.intoDefault(mActivity, R.mipmap.intread_word_hand, vb.ivPoint1);
    recordAnim();
  }

  private void initClick() {
    // A click anywhere on the container closes the guide.
    RxView.clicks(
        vb.layoutContainer,
        (view) -> dismiss());
  }

  /**
   * Lifts the first hand by 24 scaled units over 400 ms; only when it ends are the hands swapped
   * and nextAnim started, so the two motions run one after the other.
   */
  private void recordAnim() {
    ObjectAnimator animator =
        ObjectAnimator.ofFloat(
            vb.ivPoint,
            "translationY",
            0f, -24 * hScale);
    animator.setDuration(400);
    animator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            vb.ivPoint1.setVisibility(View.VISIBLE);
            vb.ivPoint.setVisibility(View.INVISIBLE);
            nextAnim();
          }
        });
    animator.start();
  }

  /**
   * REVERSE with a repeat count of 2 plays three runs, up, down, up, 2400 ms in all, leaving the
   * hand at top2, the top of the next image.
   */
  private void nextAnim() {
    ObjectAnimator animator =
        ObjectAnimator.ofFloat(vb.ivPoint1, "translationY", 0f, -nextView.getMeasuredHeight());
    animator.setDuration(800);
    animator.setRepeatMode(ValueAnimator.REVERSE);
    animator.setRepeatCount(2);
    animator.start();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    initData();
    initClick();
  }

  /**
   * Dialog.cancel, used for outside touches and the back key, also ends in dismiss, so onClose
   * runs for those closes too.
   */
  @Override
  public void dismiss() {
    super.dismiss();
    if (mOnClickListener != null) mOnClickListener.onClose();
  }

  public GuideWordDialog.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public void setOnClickListener(GuideWordDialog.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
  }

  public interface OnClickListener {
    void onClose();
  }
}
