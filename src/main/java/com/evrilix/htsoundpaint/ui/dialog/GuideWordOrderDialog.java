/*
 * Shows a full-screen guide overlay that captures two on-screen views as bitmaps, places the
 * snapshots over the views' screen positions and slides a hand image back and forth from the first
 * to the second. onCreate calls initView to inflate vb, compute scales and position the images,
 * then initData to capture the bitmaps and start the hand animation, then initClick. The running
 * AnimatorSet and both bitmaps are kept in fields so dismiss can stop the endless loop and release
 * the bitmaps after notifying the optional listener.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogGuidePracticeBinding;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class GuideWordOrderDialog extends Dialog {
  private Activity mActivity;
  private DialogGuidePracticeBinding vb;
  private GuideWordOrderDialog.OnClickListener mOnClickListener;
  /**
   * Screen position of view1 from ViewUtils.getLocation, used as x at index 0 and y at index 1;
   * translateAnim reuses it with location2 to compute the hand's path.
   */
  private int[] location1;

  private int[] location2;

  private View view1;
  private View view2;
  private int width;
  private float wScale;
  private float hScale;
  private FrameLayout.LayoutParams pointParams;
  private Bitmap bitmap1;
  private Bitmap bitmap2;
  /**
   * Held so dismiss can cancel the animation, which otherwise repeats without end.
   */
  private AnimatorSet handAnimatorSet;

  public GuideWordOrderDialog(Activity activity, View view1, View view2) {
    super(activity, R.style.Widget_LazyOrder_AlertDialog);
    mActivity = activity;
    this.view1 = view1;
    this.view2 = view2;
  }

  private void initView() {
    vb = DialogGuidePracticeBinding.inflate(getLayoutInflater());
    setContentView(vb.getRoot());
    setCanceledOnTouchOutside(true);

    hScale =
        ViewUtils.getHeightScale(375);
    wScale =
        com.blankj.utilcode.util.ScreenUtils.getScreenHeight()
            * 2.1653333F
            / 812.0F;

    location1 = ViewUtils.getLocation(view1);
    location2 = ViewUtils.getLocation(view2);
    // The snapshot images are placed at the source views' screen positions so the copies cover the
    // originals.
    FrameLayout.LayoutParams ivPositionParams1 =
        (FrameLayout.LayoutParams) vb.ivView1.getLayoutParams();
    ivPositionParams1.leftMargin = location1[0];
    ivPositionParams1.topMargin = location1[1];

    FrameLayout.LayoutParams ivPositionParams2 =
        (FrameLayout.LayoutParams) vb.ivView2.getLayoutParams();
    ivPositionParams2.leftMargin = location2[0];
    ivPositionParams2.topMargin = location2[1];

    int w = (int) (54 * wScale);
    int h = (int) (56 * hScale);

    FrameLayout.LayoutParams ivHandParams1 =
        (FrameLayout.LayoutParams) vb.ivHand1.getLayoutParams();
    ivHandParams1.width = w;
    ivHandParams1.height = h;
    // Each hand is offset from its view's top-left: with location1 (40, 300), wScale 2 and hScale
    // 2, hand one starts at left 60, top 340.
    ivHandParams1.leftMargin = (int) (location1[0] + 10 * wScale);
    ivHandParams1.topMargin = (int) (location1[1] + 20 * hScale);

    FrameLayout.LayoutParams ivHandParams2 =
        (FrameLayout.LayoutParams) vb.ivHand2.getLayoutParams();
    ivHandParams2.width = w;
    ivHandParams2.height = h;
    ivHandParams2.leftMargin = (int) (location2[0] + 5 * wScale);
    ivHandParams2.topMargin = (int) (location2[1] + 20 * hScale);

    // Only the first hand gets an image and is shown here; it is the one translateAnim moves.
    GlideUtil.intoDefault(mActivity, R.mipmap.intread_practice_hand2, vb.ivHand1);
    vb.ivHand1.setVisibility(View.VISIBLE);

    com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
    StatusBarUtil.getStateBarHeight(mActivity);

    Window dialogWindow = getWindow();

    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
    layoutParams.gravity = Gravity.CENTER;
    layoutParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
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

    dialogWindow.setAttributes(layoutParams);
  }

  private void initData() {

    // Snapshots are taken after setContentView and shown in the overlay images; dismiss recycles
    // these same two bitmaps.
    bitmap1 =
        ImageViewUtil.getBitmapByScorw(view1, 0);
    bitmap2 =
        ImageViewUtil.getBitmapByScorw(view2, 0);
    vb.ivView1.setImageBitmap(bitmap1);
    vb.ivView2.setImageBitmap(bitmap2);
    translateAnim(vb.ivHand1);
  }

  /**
   * Each delta repeats the int cast used for the start margins so the hand's end point lines up
   * with view2: with location1 (40, 300), location2 (200, 500) and both scales 2, the start is
   * (60, 340), the deltas are 140 and 160, and the hand ends at (200, 500).
   */
  private void translateAnim(View hand) {
    ObjectAnimator animator1 =
        ObjectAnimator.ofFloat(
            hand,
            "translationY",
            0f,
                location2[1] - (int) (location1[1] + 20 * hScale));
    animator1.setDuration(1000);
    animator1.setRepeatMode(ValueAnimator.REVERSE);
    // Animation.INFINITE with REVERSE makes the hand slide there and back, 1000 ms each way, until
    // cancelled.
    animator1.setRepeatCount(Animation.INFINITE);

    ObjectAnimator animator2 =
        ObjectAnimator.ofFloat(
            hand, "translationX", 0f,
                location2[0] - (int) (location1[0] + 10 * wScale));
    animator2.setDuration(1000);
    animator2.setRepeatMode(ValueAnimator.REVERSE);
    animator2.setRepeatCount(Animation.INFINITE);

    // Playing both axes together makes the hand travel in a straight diagonal line.
    AnimatorSet set = new AnimatorSet();
    set.play(animator1).with(animator2);
    set.start();
    handAnimatorSet = set;
  }

  private void initClick() {
    // A click anywhere on the container closes the guide.
    RxView.clicks(
        vb.layoutContainer,
        (view) -> dismiss());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    initData();
    initClick();
  }

  /**
   * Cancels the loop, notifies the listener, then clears both image views before recycling so
   * neither view is left holding a recycled bitmap; Dialog.cancel from an outside touch or the
   * back key also ends here.
   */
  @Override
  public void dismiss() {
    super.dismiss();
    if (handAnimatorSet != null) handAnimatorSet.cancel();
    if (mOnClickListener != null) mOnClickListener.onClose();
    vb.ivView1.setImageBitmap(null);
    vb.ivView2.setImageBitmap(null);
    bitmap1.recycle();
    bitmap2.recycle();
  }

  public GuideWordOrderDialog.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public void setOnClickListener(GuideWordOrderDialog.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
  }

  public interface OnClickListener {
    void onClose();
  }
}
