/*
 * Shows a full-screen, two-step guide overlay placed relative to an on-screen anchor whose
 * coordinates and height the caller passes in. onCreate inflates the binding and makes the window
 * full screen. It then sizes and places the plan images, guide panels and tap targets by tablet or
 * phone rules, and last wires the tap targets. The first tap target swaps step one's panel and
 * image for step two's, and the second closes the dialog. Touches outside the content do not close
 * it, so the tap targets are the way through.
 */
package com.evrilix.htsoundpaint.module.groupup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogGroupupGuideBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class GroupupGuideDialog extends Dialog {

    /**
     * Used for the tablet check, the real screen width and image loading.
     */
    private Activity mActivity;
    /**
     * Index 1 is read as the anchor's y on both device types and index 0 as its x on phones only,
     * so the array must hold at least two values.
     */
    private int[] mLocations;
    /**
     * Anchor height; a fraction of it is added below the anchor's y to place the plan images.
     */
    private int mViewHeight;

    private DialogGroupupGuideBinding vb;
    private OnClickListener mOnClickListener;

    public GroupupGuideDialog(Activity activity, int[] locations, int viewHeight) {
        super(activity, R.style.Widget_LazyOrder_AlertDialog);
        mActivity = activity;
        mLocations = locations;
        mViewHeight = viewHeight;
    }

    private void initClick() {
        // Step one: hide the first guide panel and plan image and reveal the second pair in their
        // place.
        RxView.clicks(vb.viewClick1, o -> {
            vb.guideLayout1.setVisibility(View.GONE);
            vb.ivGrowupPlan1.setVisibility(View.GONE);
            vb.guideLayout2.setVisibility(View.VISIBLE);
            vb.ivGrowupPlan2.setVisibility(View.VISIBLE);
        });
        RxView.clicks(vb.viewClick2, o -> {
            dismiss();
        });
    }

    private void initData() {
        // Tablets and phones use different size rules and image resources, so exactly one branch
        // runs.
        if (DensityUtil.isTablet(mActivity)) {
            initPad();
        } else {
            initPhone();
        }
    }

    private void initPad() {
        // Every fixed tablet size below is multiplied by this factor, which ViewUtils returns for
        // the argument 1180; with a factor of 1.5 a size of 96 becomes 144.
        float scalePad = ViewUtils.getWidthScaleForPad(1180);
        // These casts need the views' parents in the layout to be RelativeLayout or FrameLayout as
        // named; another parent type throws ClassCastException here. The params are edited in
        // place during onCreate, before the first layout pass, so they take effect on that pass.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) vb.ivGrowupPlan1.getLayoutParams();
        // Places the image 41.6% of the anchor height below the anchor's y, computed in double and
        // then truncated: y 100 and height 200 give 100 + 83.2, so 183.
        layoutParams1.topMargin = (int) (mLocations[1] + mViewHeight * 0.416);
        layoutParams1.leftMargin = (int) (68 * scalePad);
        layoutParams1.width = (int) (96 * scalePad);
        layoutParams1.height = (int) (96 * scalePad);

        int guide1Width = (int) (310 * scalePad);
        // Panel height keeps a fixed ratio to its width: a factor of 1.5 gives width 465 and
        // height (int) 245.985 = 245.
        int guide1Height = (int) (guide1Width * 0.529f);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) vb.guideLayout1.getLayoutParams();
        layoutParams2.width = guide1Width;
        layoutParams2.height = guide1Height;
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) vb.viewClick1.getLayoutParams();
        // The tap target is sized and lifted as fractions of the panel so it stays in the same
        // spot on the panel image: for a 465 by 245 panel it is 164 wide, 50 high and 34 above the
        // bottom.
        layoutParams3.width = (int) (guide1Width * 0.354f);
        layoutParams3.height = (int) (guide1Height * 0.207f);
        layoutParams3.bottomMargin = (int) (guide1Height * 0.14f);

        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) vb.ivGrowupPlan2.getLayoutParams();
        layoutParams4.topMargin = (int) (mLocations[1] + mViewHeight * 0.416);
        layoutParams4.leftMargin = (int) (151 * scalePad);
        layoutParams4.width = guide1Width;
        layoutParams4.height = (int) (96 * scalePad);
        // ALIGN_PARENT_LEFT makes the left margin count from the parent's left edge.
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) vb.guideLayout2.getLayoutParams();
        layoutParams5.width = guide1Width;
        layoutParams5.height = guide1Height;
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) vb.viewClick2.getLayoutParams();
        layoutParams6.width = (int) (guide1Width * 0.354f);
        layoutParams6.height = (int) (guide1Height * 0.207f);
        layoutParams6.bottomMargin = (int) (guide1Height * 0.14f);

        // The tab image is sized and loaded only on tablets; on phones it keeps its layout size.
        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) vb.ivTab.getLayoutParams();
        layoutParams7.width = (int) (80 * scalePad);
        layoutParams7.height = (int) (80 * scalePad);
        layoutParams7.bottomMargin = (int) (8 * scalePad);

        // Images load after sizing and use tablet-specific resources.
        GlideUtil.intoDefault(mActivity, R.mipmap.grow_guide_plan1_pad, vb.ivGrowupPlan1);
        GlideUtil.intoDefault(mActivity, R.mipmap.grow_guide_plan2_pad, vb.ivGrowupPlan2);
        GlideUtil.intoDefault(mActivity, R.mipmap.grow_guide1_pad, vb.ivGuide1);
        GlideUtil.intoDefault(mActivity, R.mipmap.grow_guide2_pad, vb.ivGuide2);
        GlideUtil.intoDefault(mActivity, R.mipmap.tab_grow_pad, vb.ivTab);
    }

    private void initPhone() {
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) vb.ivGrowupPlan1.getLayoutParams();
        // Integer arithmetic multiplies before it divides, so height 300 gives 200 and height 100
        // gives 66, placing the image two thirds of the way down the anchor.
        layoutParams1.topMargin = mLocations[1] + mViewHeight * 2 / 3;
        // On phones the image starts at the anchor's x coordinate.
        layoutParams1.leftMargin = mLocations[0];
        // Phone sizes come from the real screen width: for 1080 the plan image is (int) 200.88 =
        // 200 square, and the guide panel is 864 wide and (int) 362.88 = 362 high.
        layoutParams1.width = (int) (ViewUtils.getWidthForReal(mActivity) * 0.186f);
        layoutParams1.height = (int) (ViewUtils.getWidthForReal(mActivity) * 0.186f);
        int guideWidth = (int) (ViewUtils.getWidthForReal(mActivity) * 0.8f);
        int geuilde2Height = (int) (guideWidth * 0.42f);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) vb.guideLayout1.getLayoutParams();
        layoutParams2.width = guideWidth;
        layoutParams2.height = geuilde2Height;
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) vb.viewClick1.getLayoutParams();
        // The tap target is 31% of the panel width and 23% of its height, raised by 11.9% of the
        // height: for an 864 by 362 panel that is 267 by 83 with a bottom margin of 43.
        layoutParams3.width = (int) (guideWidth * 0.31f);
        layoutParams3.height = (int) (geuilde2Height * 0.23f);
        layoutParams3.bottomMargin = (int) (geuilde2Height * 0.119f);

        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) vb.ivGrowupPlan2.getLayoutParams();
        // The second plan image keeps a fixed ratio: for 1080 it is 632 by (int) 200.976 = 200.
        // Its left margin stays as the layout sets it.
        int plan2Width = (int) (ViewUtils.getWidthForReal(mActivity) * 0.586f);
        layoutParams4.topMargin = mLocations[1] + mViewHeight * 2 / 3;
        layoutParams4.width = plan2Width;
        layoutParams4.height = (int) (plan2Width * 0.318f);

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) vb.guideLayout2.getLayoutParams();
        layoutParams5.width = guideWidth;
        layoutParams5.height = geuilde2Height;
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) vb.viewClick2.getLayoutParams();
        layoutParams6.width = (int) (guideWidth * 0.31f);
        layoutParams6.height = (int) (geuilde2Height * 0.23f);
        layoutParams6.bottomMargin = (int) (geuilde2Height * 0.119f);

        GlideUtil.intoDefault(mActivity, R.mipmap.grow_guide_plan1, vb.ivGrowupPlan1);
        GlideUtil.intoDefault(mActivity, R.mipmap.grow_guide_plan2, vb.ivGrowupPlan2);
        GlideUtil.intoDefault(mActivity, R.mipmap.grow_guide1, vb.ivGuide1);
        GlideUtil.intoDefault(mActivity, R.mipmap.grow_guide2, vb.ivGuide2);
    }

    private void initView() {
        // The binding must exist before initData and initClick run, and the content is set before
        // the window attributes are edited.
        vb = DialogGroupupGuideBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        BarUtils.setStatusBarVisibility(window, false);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // From Android P the window may extend into the display cutout and is laid out as if there
        // were no status bar, so content starts at the screen's top edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (DensityUtil.isTablet(mActivity)) {
            /*平板横屏时，隐藏导航栏*/
            if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                BarUtils.setNavBarVisibility(window, false);
            }
        }
        // Applies the centre gravity and full-screen size last, after the cutout settings.
        window.setAttributes(lp);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView creates the binding that initData and initClick dereference.
        initView();
        initData();
        initClick();
    }

    public interface OnClickListener {
        void onConfirm(int type);
    }
}
