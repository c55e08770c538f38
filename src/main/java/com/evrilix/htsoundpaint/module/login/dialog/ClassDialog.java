/*
 * Shows a dialog with a wheel picker over the classType string array, starting at the level passed
 * to the constructor. onCreate calls initView, then initData, then initClick, in that order
 * because initView creates the vb binding that the other two use. Scrolling the wheel rewrites
 * classLevel. The confirm button hands the current classLevel to the registered listener and
 * closes the dialog. Tablets get a right-side window at half the real width and full height;
 * phones get a bottom window.
 */
package com.evrilix.htsoundpaint.module.login.dialog;

import ando.widget.wheelview.WheelView;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import ando.widget.pickerview.adapter.ArrayWheelAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogClassBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

import ando.widget.wheelview.listener.OnItemSelectedListener;

import java.util.Arrays;
import java.util.List;

public class ClassDialog extends Dialog {

    private Activity mActivity;
    public interface OnClickListener {
        void onItemClick(String selectText);
    }
    private OnClickListener mOnClickListener;
    private List<String> classList;
    private String classLevel = "学龄前";
    private DialogClassBinding vb;
    private TextView[] speedTvs;
    private float mSpeed = 1f;
    private float[] speeds = {0.75f, 1f, 1.25f, 1.5f};
    private int mPosition = 0;

    /**
     * classLevel picks the starting wheel row and is also what confirm reports until the user
     * scrolls. A value not in the array, or null, is handed back unchanged while the wheel shows
     * row 0.
     */
    public ClassDialog(Activity context, String classLevel) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = context;
        this.classLevel = classLevel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initClick();
    }


    private void initView() {
        vb = DialogClassBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        vb.classView.setTextSize(24.0f);
        vb.classView.setTextColorCenter(mActivity.getResources().getColor(R.color.text_color_new));
        vb.classView.setTextColorOut(mActivity.getResources().getColor(R.color.dialog_class_out_color));
        vb.classView.setTypeface(ResourcesCompat.getFont(mActivity,R.font.fzlantyk_m)); //修改item条目字体显示
        vb.classView.setDividerType(WheelView.DividerType.FILL);
        vb.classView.setDividerColor(mActivity.getResources().getColor(R.color.dialog_class_divider_color));
        vb.classView.setCyclic(false); //是否循环滚动
        vb.classView.setItemsVisibleCount(5);
        vb.classView.setLineSpacingMultiplier(2.2f);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Tablet branch: the width is 50% of the real width, truncated, so 2048 gives 1024, and
        // the height is the full screen height.
        if (DensityUtil.isTablet(mActivity)){
            //Pad在右弹出(全面屏)
            window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_RightAnimation);
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.width =(int)(ViewUtils.getWidthForReal(mActivity)*0.50f);
            layoutParams.height = ScreenUtils.getScreenHeight();  //吧全部高度全点给他
            // From API 28 the window may lay out into the short-edge display cutout; these
            // attributes are written here, before the final setAttributes below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
                // 当 decor view 延伸到刘海区域显示，还可以配合这个 api 使用
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            BarUtils.setNavBarVisibility(window, false);
        }else {
            //手机在底屏弹出
            window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewUtils.getWidthForReal(mActivity);
            // 48% of ScreenUtils.getAppScreenHeight(), truncated, e.g. 2000 gives 960.
            layoutParams.height = (int)(ScreenUtils.getAppScreenHeight()*0.48f);
        }
        // Writes the chosen gravity, width and height back to the window so they take effect.
        window.setAttributes(layoutParams);
    }

    //点击事件
    private void initClick() {
        // The listener is optional; the dialog closes on confirm whether or not one is set.
        RxView.clicks(vb.tvConfirm,v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(classLevel);
            }
            dismiss();
        });
    }

    private void initData() {
        String[] stringArray = mActivity.getResources().getStringArray(R.array.classType);
        classList = Arrays.asList(stringArray);
        // The starting row is found before the adapter is set, so setCurrentItem can move the
        // wheel there.
        mPosition = getItemPosition();
        ArrayWheelAdapter wheelAdapter = new ArrayWheelAdapter(classList);
        vb.classView.setAdapter(wheelAdapter);
        vb.classView.setCurrentItem(mPosition);
        vb.classView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Keeps classLevel in step with the wheel, so confirm reports the last row
                // reported as selected.
                classLevel = classList.get(index);
            }
        });
    }

    /**
     * Linear search for the first entry equal to classLevel; a match at the third entry returns 2.
     * No match, including a null classLevel, returns 0. A match is also stored in mPosition.
     */
    private int getItemPosition() {
        for (int index = 0; index < classList.size(); index++) {
            if(classList.get(index).equals(classLevel)){
                mPosition = index;
                return index;
            }
        }
        return 0;
    }

    /**
     * Set this before the user presses confirm; passing null stops notification.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
