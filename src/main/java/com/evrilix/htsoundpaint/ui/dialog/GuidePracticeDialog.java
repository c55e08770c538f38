/*
 * Overlays copies of two caller-supplied views at their on-screen positions, with an animated hand
 * image under each. `initView` sizes and places the copies and hands and computes the `hScale` and
 * `wScale` factors. `initData` then snapshots the views into bitmaps and starts the looping hand
 * animators, which need those factors. A tap on the container or outside the dialog calls
 * `dismiss`. `dismiss` notifies the listener, cancels every animator, detaches and recycles both
 * bitmaps.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogGuidePracticeBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class GuidePracticeDialog extends Dialog {

    private DialogGuidePracticeBinding vb;

    private Activity mActivity;

    private int[] mLocation;
    private int[] mLocation2;

    private OnClickListener mOnClickListener;

    private int width;

    private View view1;
    private View view2;

    private Bitmap bitmap1;
    private Bitmap bitmap2;

    /**
     * Holds the infinite hand animators so that `dismiss` can cancel them; otherwise they would
     * keep running after the dialog is gone.
     */
    private final List<ObjectAnimator> handAnimators = new ArrayList<>();

    private FrameLayout.LayoutParams pointParams;
    /**
     * Scale factors applied to fixed layout values, such as hand size, offsets and bounce
     * distance; `hScale` comes from `ViewUtils.getHeightScale(375)`.
     */
    private float hScale;
    private float wScale;

    public GuidePracticeDialog(Activity mActivity, View view1, View view2) {
        super(mActivity, R.style.Widget_LazyOrder_AlertDialog);
        this.mActivity = mActivity;
        this.view1 = view1;
        this.view2 = view2;
    }

    private void initClick() {
        // Any tap on the container closes the dialog through the overridden `dismiss`, so cleanup
        // and the listener run on that path.
        RxView.clicks(vb.layoutContainer, view -> {
            dismiss();
        });
    }

    private void initData() {
        // Snapshots each source view as a bitmap, passing 8 dp converted to pixels. These bitmaps
        // are owned by this dialog and recycled in `dismiss`.
        bitmap1 = ImageViewUtil.getBitmapByScorw(view1, DensityUtil.dip2px(mActivity, 8));
        bitmap2 = ImageViewUtil.getBitmapByScorw(view2, DensityUtil.dip2px(mActivity, 8));

        vb.ivView1.setImageBitmap(bitmap1);
        vb.ivView2.setImageBitmap(bitmap2);

        // Must run after `initView`, because the bounce distance uses `hScale`.
        translateAnim(vb.ivHand1);
        translateAnim(vb.ivHand2);
    }

    private void initView() {
        vb = DialogGuidePracticeBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());

        // Outside touches cancel the dialog, which ends in `dismiss`, so those touches get the
        // same cleanup.
        setCanceledOnTouchOutside(true);

        hScale = ViewUtils.getHeightScale(375);
        // 2.1653333 is 812/375, so this reduces to ScreenUtils.getScreenHeight() / 375. For example, 750 gives a wScale
        // of 2.0.
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812.0f;

        // The copies are placed at the source views' coordinates through left and top margins, so
        // the source views must already be laid out.
        int[] location = ViewUtils.getLocation(view1);
        int[] location2 = ViewUtils.getLocation(view2);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vb.ivView1.getLayoutParams();
        layoutParams.leftMargin = location[0];
        layoutParams.topMargin = location[1];

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) vb.ivView2.getLayoutParams();
        layoutParams1.leftMargin = location2[0];
        layoutParams1.topMargin = location2[1];

        // Hand size scales the fixed 71 by 74 values; for example, a `wScale` of 2.0 gives a hand
        // 142 px wide.
        int handWidth = (int) (71 * wScale);
        int handHeight = (int) (74 * hScale);

        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) vb.ivHand1.getLayoutParams();
        layoutParams2.width = handWidth;
        layoutParams2.height = handHeight;
        // Shifts the hand 40 scaled units right of the view's left edge; for example, x = 100 with
        // a `wScale` of 2.0 gives a margin of 180.
        layoutParams2.leftMargin = (int) (location[0] + 40 * wScale);
        // Places the hand's top 30 scaled units above the view's bottom, so it overlaps the view.
        // This uses the measured height, which is 0 for a view that has not been measured.
        layoutParams2.topMargin = (int) (location[1] + view1.getMeasuredHeight() - 30 * hScale);

        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) vb.ivHand2.getLayoutParams();
        layoutParams3.width = handWidth;
        layoutParams3.height = handHeight;
        layoutParams3.leftMargin = (int) (location2[0] + 40 * wScale);
        layoutParams3.topMargin = (int) (location2[1] + view2.getMeasuredHeight() - 30 * hScale);

        GlideUtil.intoDefault(mActivity, R.mipmap.intread_practice_hand1, vb.ivHand1);
        GlideUtil.intoDefault(mActivity, R.mipmap.intread_practice_hand2, vb.ivHand2);

        vb.ivHand1.setVisibility(View.VISIBLE);
        vb.ivHand2.setVisibility(View.VISIBLE);

        ScreenUtils.getScreenHeight();
        StatusBarUtil.getStateBarHeight(mActivity);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Both the status bar and the navigation bar are hidden before the attributes are applied.
        BarUtils.setStatusBarVisibility(window, false);
        BarUtils.setNavBarVisibility(window, false);
        window.setAttributes(attributes);
    }

    private void translateAnim(View view) {
        // Moves the hand up by 50 scaled units and back again, 800 ms each way, forever.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, -50 * hScale);
        objectAnimator.setDuration(800);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        handAnimators.add(objectAnimator);
        objectAnimator.start();
    }

    @Override
    public void dismiss() {
        // The listener is called only when one is set, and the call comes after the window is
        // dismissed but before the animators and bitmaps are released.
        super.dismiss();
        if (mOnClickListener != null) {
            mOnClickListener.onClose();
        }

        for (ObjectAnimator animator : handAnimators) {
            animator.cancel();
        }
        handAnimators.clear();

        // The image views drop their bitmaps before recycling, so neither view draws a recycled
        // bitmap.
        vb.ivView1.setImageBitmap(null);
        vb.ivView2.setImageBitmap(null);
        bitmap1.recycle();
        bitmap2.recycle();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `initView` must precede `initData`, because `initData` depends on the binding and the
        // scale factors set there.
        initView();
        initData();
        initClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClose();
    }

}
