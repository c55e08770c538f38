/*
 * Lets the user pick one of two actions for a development plan, resetting its start time or
 * deleting it, and reports the pick through the listener. onCreate sizes the window by device type
 * and uses the plan's finished and total counts to decide whether the reset option is offered,
 * then wires the taps. Picking an option stores its code in mType, marks it selected, enables
 * confirm and shows a note. Confirm passes the code to onConfirm but does not dismiss the dialog,
 * while cancel dismisses it with no callback.
 */
package com.evrilix.htsoundpaint.module.groupup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogPlanResetBinding;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.module.groupup.model.PlanAlbum;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.model.PlanLevel;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class PlanResetDialog extends Dialog {

    /*1重置开始时间  2删除计划*/
    private int mType = -1;
    private Activity mActivity;
    /**
     * Plan whose type and progress decide whether the reset option appears; it must be non-null
     * when onCreate runs.
     */
    private DevelopPlanDay mPlanRecommend;

    private DialogPlanResetBinding vb;
    private OnClickListener mOnClickListener;

    public PlanResetDialog(Activity activity, DevelopPlanDay planRecommend) {
        super(activity, R.style.Widget_LazyOrder_AlertDialog);
        mActivity = activity;
        mPlanRecommend = planRecommend;
    }

    private void initClick() {
        RxView.clicks(vb.tvCancel, o -> dismiss());
        // Sends whatever code is stored, which is -1 if no option has been chosen; closing the
        // dialog after confirm is left to the listener.
        RxView.clicks(vb.tvConfirm, o -> {
            if (mOnClickListener != null) {
                mOnClickListener.onConfirm(mType);
            }
        });
        // Each option clears the other's selection so only one stays selected, enables confirm and
        // shows the note for that choice.
        RxView.clicks(vb.tvResetStarttime, o -> {
            mType = 1;
            vb.tvResetStarttime.setSelected(true);
            vb.tvResetDelete.setSelected(false);
            vb.tvConfirm.setSelected(true);
            vb.tvConfirm.setClickable(true);
            vb.tvLabel.setText("已学内容不加入计划，其他保留原设置，重置计划继续执行");
            vb.tvLabel.setVisibility(View.VISIBLE);
        });
        RxView.clicks(vb.tvResetDelete, o -> {
            mType = 2;
            vb.tvResetDelete.setSelected(true);
            vb.tvResetStarttime.setSelected(false);
            vb.tvConfirm.setSelected(true);
            vb.tvConfirm.setClickable(true);
            vb.tvLabel.setText("计划一旦删除，不能再继续执行，小蒙无法再提醒你学习了哦");
            vb.tvLabel.setVisibility(View.VISIBLE);
        });
    }

    private void initData() {
        // Belong type 8 reads course counts, 15 reads level counts and any other value reads album
        // counts, so the matching getter must return non-null. The reset option shows only while
        // progress is incomplete: 5 of 10 shows it and 10 of 10 hides it.
        if (mPlanRecommend.getBelongType() == 8) {
            PlanCourse planCourse = mPlanRecommend.getPlanCourse();
            if (planCourse.getFinishNum() < planCourse.getTotalClass()) {
                vb.tvResetStarttime.setVisibility(View.VISIBLE);
            } else {
                vb.tvResetStarttime.setVisibility(View.GONE);
            }
        } else if (mPlanRecommend.getBelongType() == 15) {
            PlanLevel planLabel = mPlanRecommend.getPlanLabel();
            if (planLabel.getFinishNum() < planLabel.getBooknum()) {
                vb.tvResetStarttime.setVisibility(View.VISIBLE);
            } else {
                vb.tvResetStarttime.setVisibility(View.GONE);
            }
        } else {
            PlanAlbum planAlbum = mPlanRecommend.getPlanAlbum();
            if (planAlbum.getFinishNum() < planAlbum.getBooknum()) {
                vb.tvResetStarttime.setVisibility(View.VISIBLE);
            } else {
                vb.tvResetStarttime.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        vb = DialogPlanResetBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        BarUtils.setStatusBarVisibility(window, false);
        BarUtils.setNavBarVisibility(window, false);
        // Width is half the real screen width on tablets and 80% on phones, so 540 or 864 for a
        // width of 1080; the height stays as the theme and layout give it.
        if (DensityUtil.isTablet(mActivity)) {
            lp.width = (int) (ViewUtils.getWidthForReal(mActivity) * 0.5f);
        } else {
            lp.width = (int) (ViewUtils.getWidthForReal(mActivity) * 0.8f);
        }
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
        // initView must run first because it creates the binding that the other two steps use.
        initView();
        initData();
        initClick();
    }

    public interface OnClickListener {
        void onConfirm(int type);
    }
}
