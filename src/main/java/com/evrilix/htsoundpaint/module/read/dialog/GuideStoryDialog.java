/*
 * Three-step guide over a dimmed, full-screen window, driven by taps on the next button. onCreate
 * sets up the window and view sizes in initView, then registers the next-button handler. Its step
 * counter decides what each tap shows: first the progress hint, then the final tips with a new
 * button image, then dismissal with onClose to the optional listener. Unlike the single-page
 * guide, the initial visibility comes from the layout itself.
 */
package com.evrilix.htsoundpaint.module.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogStoryGuideBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class GuideStoryDialog extends Dialog {
    private Activity mActivity;
    private DialogStoryGuideBinding vb;
    /**
     * Counts next-button taps starting at 1, and is incremented after each tap, including the
     * closing one.
     */
    private int step = 1;
    private Drawable progressBg;
    private float hScale;

    public GuideStoryDialog(Activity context) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        mActivity = context;
    }

    private void initData() {
    }

    private void initView() {
        vb = DialogStoryGuideBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());

        ScreenUtils.getScreenHeight();
        StatusBarUtil.getStateBarHeight(mActivity);
        Window window = this.getWindow();
        // Black at alpha 76 of 255, roughly 30% opacity, dims what lies behind the guide.
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(76, 0, 0, 0)));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.getScreenWidth();
        // The window fills the full height, and its width is taken from ScreenUtils.getScreenWidth().
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        //***********************全屏设置***********************
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, the window may extend into the display cutout, and the layout flags
            // let content sit under the status bar with stable insets.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Hides the navigation bar; the final setAttributes then applies the centered gravity, the
        // screen width and the full height.
        BarUtils.setNavBarVisibility(window, false);
        window.setAttributes(params);
        int statusSize = 0;
        // Device class picks the height scale and the size of the circle behind the progress view:
        // 100 scale units on phones, 50 on tablets. Labels are 14 sp times the scale either way.
        if (!DensityUtil.isTablet(AppContext.getContext())) {//手机
            hScale = ViewUtils.getHeightScaleForLand(820);
            statusSize = (int) (100 * hScale);
            vb.tvPlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * hScale);
            vb.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * hScale);
        } else {
            hScale = ViewUtils.getHeightScaleForLand(1180);
            statusSize = (int) (50 * hScale);
            vb.tvPlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * hScale);
            vb.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * hScale);
        }
        Drawable drawableTips = ImageUtils.getDrawableShapeCircle(R.color.white, statusSize);
        // The cast holds only if the helper builds a GradientDrawable; otherwise it throws.
        GradientDrawable gradientDrawableTips = (GradientDrawable) drawableTips;
        progressBg = drawableTips;
        vb.viewProgressBg.setBackground(gradientDrawableTips);
    }

    private void initClick() {
        RxView.clicks(vb.ivNext, view -> {
            // Step 1 moves from the playback hint to the progress-bar hint.
            if (step == 1) {//播放页面隐藏
                vb.groupPlay.setVisibility(View.GONE);
                vb.ivTipPlayOften.setVisibility(View.GONE);
                vb.groupProgress.setVisibility(View.VISIBLE);
            } else if (step == 2) {//进度条页面，隐藏按钮所在ui
                // Step 2 turns the button into the closing image and shows the final tips. The
                // next tap, with step 3, falls to the else branch, so taps one, two and three show
                // progress, show tips, then close.
                GlideUtil.intoDefault(mActivity, R.mipmap.record_story_know, vb.ivNext);
                vb.ivTip.setImageResource(R.mipmap.story_tips);
                vb.groupProgress.setVisibility(View.GONE);
                vb.groupPlay.setVisibility(View.GONE);
                vb.ivTip.setVisibility(View.VISIBLE);
                vb.ivTipPlayOften.setVisibility(View.VISIBLE);
            } else {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onClose();
                }
            }
            // Runs after every branch, so each tap advances exactly one stage.
            step++;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must precede initClick, which hooks onto the inflated next button.
        initView();
        initClick();
        initData();
    }

    public GuideStoryDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(GuideStoryDialog.OnClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    /**
     * 关闭dialog
     */
    public interface OnClickListener {
        void onClose();
    }

    /**
     * Optional; without it, the final tap only dismisses.
     */
    private GuideStoryDialog.OnClickListener mOnClickListener;
}
