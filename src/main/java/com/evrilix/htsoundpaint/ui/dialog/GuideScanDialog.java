/*
 * Runs a dimmed, full-screen tour that first frames a scan target supplied by the caller and, when
 * the event asks for it, then points out two library entries. `initView` sizes the scan frame
 * around the target's location and width, and places the library images from the event's
 * coordinates. `initData` picks phone or tablet artwork, and `initClick` advances through the
 * scan, Chinese and English groups. The tour ends through `OnClickListener.onClose`, either after
 * the scan step or after the English step.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogGuideScanBinding;
import com.evrilix.htsoundpaint.module.home.model.HomeGuideEvent;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class GuideScanDialog extends Dialog {

    private DialogGuideScanBinding vb;

    private Activity mActivity;

    private int[] mLocation;

    private OnClickListener mOnClickListener;

    private int width;

    /**
     * Supplies `isShowLibrary` and the optional library coordinates, and decides whether the tour
     * continues past the scan step.
     */
    private HomeGuideEvent event;

    /**
     * `location` is read as x at index 0 and y at index 1 of the target, and `width` as its size
     * in pixels.
     */
    public GuideScanDialog(Activity mActivity, int[] location, int width, HomeGuideEvent event) {
        super(mActivity, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = mActivity;
        this.mLocation = location;
        this.width = width;
        this.event = event;
    }

    private void initClick() {
        RxView.clicks(vb.ivScanPop, view -> {
            // With the library steps enabled, the scan group is hidden and the Chinese group is
            // shown; otherwise the tour ends at this first tap.
            if (event.isShowLibrary()) {
                vb.groupScan.setVisibility(View.GONE);
                vb.groupChinese.setVisibility(View.VISIBLE);
            } else {
                mOnClickListener.onClose();
            }
        });

        RxView.clicks(vb.ivChinesePop, view -> {
            // INVISIBLE, unlike GONE, keeps the layout space of the Chinese group's views while
            // the English group appears.
            vb.groupChinese.setVisibility(View.INVISIBLE);
            vb.groupEnglish.setVisibility(View.VISIBLE);
        });

        RxView.clicks(vb.ivEnglishPop, view -> {
            // Ends the tour. Like the scan branch, this calls the listener without a null check,
            // so one must be set first.
            mOnClickListener.onClose();
        });
    }

    private void initData() {
        // Phones and tablets get parallel sets of six images, covering the target, pop-up and
        // library images of each step.
        if (!DensityUtil.isTablet(mActivity)) {
            GlideUtil.intoDefault(mActivity, R.mipmap.home_guide_scan, vb.ivScan);
            GlideUtil.intoDefault(mActivity, R.mipmap.home_guide_scan_pop, vb.ivScanPop);
            GlideUtil.intoDefault(mActivity, R.mipmap.home_guide_chinese, vb.ivChineseLibrary);
            GlideUtil.intoDefault(mActivity, R.mipmap.home_guide_c_pop, vb.ivChinesePop);
            GlideUtil.intoDefault(mActivity, R.mipmap.home_guide_english, vb.ivEnglishLibrary);
            GlideUtil.intoDefault(mActivity, R.mipmap.home_guide_e_pop, vb.ivEnglishPop);
        } else {
            GlideUtil.intoDefault(mActivity, R.mipmap.pad_guide_scan, vb.ivScan);
            GlideUtil.intoDefault(mActivity, R.mipmap.pad_guide_scan_pop, vb.ivScanPop);
            GlideUtil.intoDefault(mActivity, R.mipmap.pad_guide_chinese, vb.ivChineseLibrary);
            GlideUtil.intoDefault(mActivity, R.mipmap.pad_guide_chinese_pop, vb.ivChinesePop);
            GlideUtil.intoDefault(mActivity, R.mipmap.pad_guide_english, vb.ivEnglishLibrary);
            GlideUtil.intoDefault(mActivity, R.mipmap.pad_guide_english_pop, vb.ivEnglishPop);
        }
    }

    private void initView() {
        vb = DialogGuideScanBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());

        // Both device branches make the frame 1.2 times the target width; the cast truncates, so a
        // width of 101 gives 121.
        int scanWidth = width;

        if (!DensityUtil.isTablet(mActivity)) {
            scanWidth = (int) (width * 1.2f);

            ViewUtils.getWidthForReal(mActivity);
        } else {
            scanWidth = (int) (width * 1.2f);

            ViewUtils.setHeightLandForPad(0.5f);
        }

        // Half of the extra size is taken off the target's y; for example, width 100 gives a frame
        // of 120 and a margin of 10, so the frame extends 10 px above and below the target.
        int top = scanWidth - width;
        int margin = top / 2;

        int y = mLocation[1] - margin;
        // Puts ivScan's right edge on the target's right edge, measured from ScreenUtils.getAppScreenWidth(). With the
        // width above, the extra 20 px grow leftward.
        int rightMargin = ScreenUtils.getAppScreenWidth() - mLocation[0] - width;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.ivScan.getLayoutParams();
        layoutParams.rightMargin = rightMargin;
        layoutParams.topMargin = y;
        layoutParams.width = scanWidth;
        layoutParams.height = scanWidth;

        // Library images are placed only when the library steps are enabled. A null location
        // leaves that image where the layout puts it.
        if (event.isShowLibrary()) {
            if (event.getLocation1() != null) {
                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) vb.ivChineseLibrary.getLayoutParams();
                layoutParams1.leftMargin = event.getLocation1()[0];
                layoutParams1.topMargin = event.getLocation1()[1];
            }

            if (event.getLocation2() != null) {
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) vb.ivEnglishLibrary.getLayoutParams();
                // Only the English image's horizontal margin is set; its vertical position comes
                // from the layout.
                layoutParams2.leftMargin = event.getLocation2()[0];
            }
        }

        ScreenUtils.getScreenHeight();
        StatusBarUtil.getStateBarHeight(mActivity);
        Window window = getWindow();
        // 去掉dialog默认的padding
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(76, 0, 0, 0)));
        WindowManager.LayoutParams layoutParams3 = window.getAttributes();
        layoutParams3.gravity = Gravity.CENTER;
        // Unlike the other guide dialogs, the window width here is MATCH_PARENT rather than
        // ScreenUtils.getScreenWidth().
        layoutParams3.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams3.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Both the status bar and the navigation bar are hidden before the attributes are applied.
        BarUtils.setStatusBarVisibility(window, false);
        BarUtils.setNavBarVisibility(window, false);
        window.setAttributes(layoutParams3);
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // `initView` creates the binding that `initData` and `initClick` use, so it must run
        // first.
        super.onCreate(savedInstanceState);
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
