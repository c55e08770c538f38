/*
 * Shows a centred, confirm-only message whose text depends on the type passed in. Type 0 gives the
 * time-slot-conflict message asking the user to adjust before saving; any other value gives an
 * encouraging plan-ready message. The confirm button hands the same type back through the
 * listener, and the shown code never dismisses the dialog itself.
 */
package com.evrilix.htsoundpaint.module.groupup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogAddPlanToastBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class PlanToastDialog extends Dialog {
    private int mType = 0;
    private Activity mActivity;
    private DialogAddPlanToastBinding vb;
    private OnClickListener mOnClickListener;

    public PlanToastDialog(Activity mActivity, int type) {
        super(mActivity, R.style.Widget_LazyOrder_AlertDialog);
        this.mActivity = mActivity;
        this.mType = type;
    }

    private void initClick() {
        RxView.clicks(vb.tvConfirm, view -> {
            // Passing back the construction type lets one listener tell the conflict case from the
            // success case.
            if (mOnClickListener != null) mOnClickListener.onConfirm(mType);
        });
    }
    private void initData() {
        if (mType == 0){
            vb.tvContent.setText("该时段已有其他学习安排，请调整后保存");
        }else{
            vb.tvContent.setText("计划很完美，开始执行吧，加油！");
        }
    }

    private void initView() {
        vb = DialogAddPlanToastBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());

        // Touching outside does not close it, so the confirm button or back is the way out.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 40.3% of the real screen width on tablets and 75% on phones; e.g. a 1080 px
        // wide phone gives 810 px.
        if (DensityUtil.isTablet(mActivity)){
            attributes.width = (int) (ViewUtils.getWidthForReal(mActivity) * 0.403f);
        }else{
            int width = ViewUtils.getWidthForReal(mActivity);
            attributes.width = (int) (width * 0.75f);
        }

        attributes.gravity = Gravity.CENTER;
        // Both the status bar and the navigation bar are hidden on every device, unlike the
        // bottom-sheet plan dialogs, which hide only the navigation bar and only on tablets.
        BarUtils.setStatusBarVisibility(window, false);
        BarUtils.setNavBarVisibility(window, false);
        window.setAttributes(attributes);

    }


    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onConfirm(int type);
    }
}
