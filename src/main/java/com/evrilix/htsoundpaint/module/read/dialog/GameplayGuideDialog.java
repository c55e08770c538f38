/*
 * Full-screen, single-page guide shown over a dimmed background: it displays the tip images of the
 * shared guide layout and closes on one tap. onCreate sets up the window and view state in
 * initView, then wires the taps. Either tap target dismisses the dialog and reports onClose to the
 * optional listener.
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
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class GameplayGuideDialog extends Dialog {
    private Activity mActivity;
    private DialogStoryGuideBinding vb;
    private int step = 1;
    private Drawable progressBg;
    private float hScale;

    public GameplayGuideDialog(Activity context) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        mActivity = context;
    }

    private void initData() {
    }

    private void initView() {
        vb = DialogStoryGuideBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        // The layout is shared with the step-by-step guide, so this dialog forces its own state:
        // play and progress groups and the next button are hidden, and only the two tip images are
        // visible.
        vb.groupPlay.setVisibility(View.GONE);
        vb.groupProgress.setVisibility(View.GONE);
        vb.ivNext.setVisibility(View.GONE);
        vb.ivTip.setVisibility(View.VISIBLE);
        vb.ivTipPlay.setVisibility(View.VISIBLE);
        vb.ivTipPlayOften.setVisibility(View.GONE);

        ScreenUtils.getScreenHeight();
        StatusBarUtil.getStateBarHeight(mActivity);
        Window window = this.getWindow();
        // Alpha 76 out of 255 dims the screen to about 30% black behind the guide.
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(76, 0, 0, 0)));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.getScreenWidth();
        // The window fills the full height, and its width is taken from ScreenUtils.getScreenWidth().
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        //***********************全屏设置***********************
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, the window may extend into the display cutout and lays out as
            // fullscreen with stable insets.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The navigation bar is hidden, and the final setAttributes applies the centered gravity
        // and the screen-wide, full-height size.
        BarUtils.setNavBarVisibility(window, false);
        window.setAttributes(params);
        int statusSize = 0;
        // Phone and tablet use different height scales. The circle behind the progress view is 100
        // or 50 scale units across, and both labels get 14 sp times the scale, for example 14 *
        // 1.2 = 16.8 sp.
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
        // The cast requires the helper to return a GradientDrawable; any other drawable type would
        // throw here.
        GradientDrawable gradientDrawableTips = (GradientDrawable) drawableTips;
        progressBg = drawableTips;
        vb.viewProgressBg.setBackground(gradientDrawableTips);
    }

    private void initClick() {
        // Next is hidden in initView, so within this dialog's own code the container tap is the
        // reachable exit; both targets close the same way.
        RxView.clicks(vb.ivNext, view -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onClose();
            }
        });
        RxView.clicks(vb.layoutContainer, view -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onClose();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first because initClick registers on views from the inflated binding.
        initView();
        initClick();
        initData();
    }

    public GameplayGuideDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(GameplayGuideDialog.OnClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    /**
     * 关闭dialog
     */
    public interface OnClickListener {
        void onClose();
    }

    /**
     * Optional; closing without a listener only dismisses.
     */
    private GameplayGuideDialog.OnClickListener mOnClickListener;
}
