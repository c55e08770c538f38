/*
 * Shows a full-screen, centered guide overlay whose card is sized from the screen width on phones
 * or the real screen height on tablets, with one tappable area that closes it. onCreate calls
 * initView, initData and initClick in that order. initView inflates the binding into vb and
 * configures the window. initData and initClick then read vb, so they must run after it. Touches
 * outside the card do not cancel the dialog.
 */
package com.evrilix.htsoundpaint.module.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.evrilix.htsoundpaint.databinding.DialogParentGuideBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class ParentGuideDialog extends Dialog {
    private Activity mActivity;
    private DialogInterface.OnClickListener mOnClickListener;
    /**
     * Null until initView inflates it; initData and initClick dereference it.
     */
    private DialogParentGuideBinding vb;

    public ParentGuideDialog(Activity activity) {
        super(activity, R.style.Widget_LazyOrder_AlertDialog);
        mActivity = activity;
    }


    private void initClick() {
        // Tapping viewClick1 is the only in-layout way to close, because outside touches are
        // disabled in initView.
        RxView.clicks(vb.viewClick1, view -> dismiss());
    }

    private void initData() {
        RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) vb.ivTab.getLayoutParams();
        // Centres a dp_60 square vertically inside a dp_78 band: with 78px and 60px the margin is
        // (78 - 60) / 2 = 9px.
        ivParams.bottomMargin = ((mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_78) - mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_60)) / 2);
        ivParams.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_60);
        ivParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_60);

        // On phones the card is 70.6% of getWidthForDiff, and its height is 0.622 of that width.
        // For example, 1000px gives 706 x 439 (706 * 0.622 = 439.1, truncated).
        int width = (int) (ViewUtils.getWidthForDiff(mActivity) * 0.706f);
        int height = (int) (width * 0.622f);

        // On tablets the height is 40% of the real screen height, and the width is that height
        // divided by 0.622, so the card keeps the 0.622 ratio.
        if (DensityUtil.isTablet(mActivity)) {
            height = (int) (ViewUtils.getHeightForReal(mActivity) * 0.4f);
            // For example, a real height of 1600px gives a height of 640 and a width of 640 /
            // 0.622 = 1028.9, truncated to 1028.
            width = (int) (height / 0.622f);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.guideLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        FrameLayout.LayoutParams paramsButton1 = (FrameLayout.LayoutParams) vb.viewClick1.getLayoutParams();
        // The tap area scales with the card so it stays over the same spot in the guide image. For
        // a 706 x 439 card it is 244 x 76 with a 95px bottom margin.
        paramsButton1.width = (int) (width * 0.347f);
        paramsButton1.height = (int) (height * 0.175f);
        paramsButton1.bottomMargin = (int) (height * 0.218f);

        GlideUtil.intoDefault(mActivity, R.mipmap.parent_class_guide, vb.ivGuide1);
        GlideUtil.intoDefault(mActivity, R.mipmap.parent_grow_guide, vb.ivTab);
    }

    private void initView() {
        vb = DialogParentGuideBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        // Only the tap area closes the dialog from a touch, not a tap on the dimmed surround.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        BarUtils.setStatusBarVisibility(window, false);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        // From API 28 the content may extend into a short-edge display cutout and lay out behind
        // the system bars.
        if (Build.VERSION.SDK_INT >= 28) {
            params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }

        // The navigation bar is hidden only on tablets that are currently in landscape.
        if (DensityUtil.isTablet(mActivity)) {
            int orientation = mActivity.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                BarUtils.setNavBarVisibility(window, false);
            }
        }

        // Commits the centre gravity and MATCH_PARENT size set above, after the cutout block has
        // applied its own attributes.
        window.setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initClick();
    }
}
