/*
 * Shows a centred add-to-plan prompt sized from the app screen height, with the system bars
 * hidden. onCreate builds the window and wires two tap targets. Cancel hands control to the
 * listener's close(), or dismisses the dialog itself when there is no listener. The add target
 * calls next() when a listener is set and always dismisses. show() is overridden to keep the
 * navigation bar hidden while the window appears.
 */
package com.evrilix.htsoundpaint.module.groupup.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogCoursePlanBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.weight.RxView;

public class PlanCourseAddDialog extends Dialog {

    private Context mContext;
    private DialogCoursePlanBinding binding;
    private Audio mAudio;
    private OnClickListener mOnClickListener;

    public PlanCourseAddDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
    }

    private void initDialog() {
        binding = DialogCoursePlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        BarUtils.setStatusBarVisibility(window, false);
        BarUtils.setNavBarVisibility(window, false);
        // Height is 51.2% of the app screen height and width is 1.684 times that: for 1080 the
        // height is (int) 552.96 = 552 and the width (int) 929.568 = 929.
        int height = (int) (ScreenUtils.getAppScreenHeight() * 0.512f);
        lp.height = (int) (ScreenUtils.getAppScreenHeight() * 0.512f);
        lp.width = (int) (height * 1.684);
        // Removes the decor padding so the content fills the computed size exactly.
        window.getDecorView().setPadding(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        window.setAttributes(lp);
    }

    private void startMoveAnimation(View view) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationY", -10f, 10f, -10f);
        animation.setDuration(1500);
        animation.setRepeatCount(ObjectAnimator.INFINITE);
        animation.start();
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
        initDialog();
        // With a listener set, dismissing on cancel is left to close(); the dialog closes itself
        // only when no listener is set.
        RxView.clicks(binding.viewCancel, o -> {
            if (mOnClickListener != null) {
                mOnClickListener.close();
            } else {
                this.dismiss();
            }
        });
        // Unlike cancel, this path always dismisses, after next() has run.
        RxView.clicks(binding.viewAddPlan, o -> {
            if (mOnClickListener != null) {
                mOnClickListener.next();
            }
            this.dismiss();
        });
    }

    @Override
    public void show() {
        // 透传焦点，导航栏隐藏处理
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The window is not focusable while it is added, so showing it does not take input focus.
        // The navigation bar is hidden once the window exists, and the flag is then cleared so the
        // dialog accepts input.
        super.show();
        BarUtils.setNavBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public interface OnClickListener {
        void close();

        void next();
    }
}
