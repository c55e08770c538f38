/*
 * Lets the user pick a plan duration from a grid of twelve options, 5 to 60 minutes in steps of 5,
 * with the option equal to the constructor's length preselected. initData builds the PlanTime list
 * and feeds it to a TimeLengthAdapter. On each tap it moves the selection, rewrites the title with
 * the chosen minutes in the plan_normal colour, and passes the item and its position to the
 * listener. onCreate calls initView before initData because the binding vb is created there.
 * Placement follows the other plan dialogs: centred at half screen width on tablets,
 * bottom-anchored at full real width on phones.
 */
package com.evrilix.htsoundpaint.module.groupup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.DialogPlanTimeLengthBinding;
import com.evrilix.htsoundpaint.module.groupup.adapter.TimeLengthAdapter;
import com.evrilix.htsoundpaint.module.groupup.model.PlanTime;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PlanTimeLengthDialog extends Dialog {
    private Activity mActivity;
    private DialogPlanTimeLengthBinding vb;
    private OnClickListener mOnClickListener;
    private TimeLengthAdapter mAdapter;
    /**
     * Last tapped option; it stays null until the first tap.
     */
    private PlanTime mTime;
    /**
     * Minutes to preselect; only 5, 10, … 60 match an option.
     */
    private int mLength;
    /**
     * The same PlanTime objects are handed to the adapter through setList; the click handler
     * changes their selection flags and then asks the adapter to rebind.
     */
    private List<PlanTime> timeList;

    public PlanTimeLengthDialog(Activity mActivity, int length) {
        super(mActivity, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = mActivity;
        this.mLength = length;
        timeList = new ArrayList<>();
    }

    private void initClick() {
    }

    private void initData() {
        for (int i = 0; i < 12; i++) {
            // Index i gives position i and length (i+1)*5, e.g. i = 2 gives 15 minutes labelled
            // "15".
            PlanTime time = new PlanTime(i,(i+1) * 5,(i+1) * 5 + "");
            // The title is written only when mLength matches an option; otherwise it keeps the
            // layout's text and no option is selected.
            if (mLength == time.getLength()){
                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append("预估时长（");
                style.append(mLength+ "", new ForegroundColorSpan(mActivity.getColor(R.color.plan_normal)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.append("分钟）");
                vb.tvTitle.setText(style);
            }
            time.setSel(mLength == time.getLength());
            timeList.add(time);
        }

        mAdapter = new TimeLengthAdapter(R.layout.recy_item_timing);
        mAdapter.setList(timeList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mTime = (PlanTime)adapter.getData().get(position);
                for (PlanTime time : timeList) {
                    // Each item's stored position equals its list index, so comparing it with the
                    // tapped position leaves exactly one item selected.
                    time.setSel(position == time.getPosition());
                }
                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append("预估时长（");
                style.append(mTime.getLength() + "", new ForegroundColorSpan(mActivity.getColor(R.color.plan_normal)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.append("分钟）");
                vb.tvTitle.setText(style);

                // Every item is rebound with the PLAN_TIME_SEL payload instead of a plain full
                // refresh, so the adapter receives that payload for each rebind.
                mAdapter.notifyItemRangeChanged(0, adapter.getItemCount() , Constants.ClickType.PLAN_TIME_SEL);
                mOnClickListener.onItemClick(mTime,position);
            }
        });
        int spacing;
        int column;

        // Tablets use 5 columns with spacing of 1.6% of the real screen width; phones use 3
        // columns with 2.6%. E.g. a 1080 px wide phone gets (int)(1080 * 0.026) = 28 px.
        if (DensityUtil.isTablet(mActivity)) {
            spacing = (int) (ViewUtils.getWidthForReal(mActivity) * 0.016f);
            column = 5;
        }else{
            spacing = (int) (ViewUtils.getWidthForReal(mActivity) * 0.026f);
            column = 3;
        }
        vb.timingRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, column));
        // Only the first call adds the spacing decoration, so running initData again does not
        // stack extra gaps.
        if (vb.timingRecyclerview.getItemDecorationCount() == 0) {
            vb.timingRecyclerview.addItemDecoration(new GridSpacingItemDecoration(column,spacing, spacing, false));
        }
        vb.timingRecyclerview.setAdapter(mAdapter);
    }

    private void initView() {
        vb = DialogPlanTimeLengthBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (DensityUtil.isTablet(mActivity)){
            attributes.gravity = Gravity.CENTER;
            attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.5f);
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.white,mActivity.getResources().getDimensionPixelSize(R.dimen.dp_20));
            vb.llContainer.setBackground(drawableShape);
        }else{
            window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = ViewUtils.getWidthForReal(mActivity);
        }
        // These cutout and fullscreen-stable settings come before the final setAttributes call,
        // which applies the gravity and width chosen above; tablets also hide the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (DensityUtil.isTablet(mActivity)) BarUtils.setNavBarVisibility(window, false);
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
        void onItemClick(PlanTime time , int position);
    }
}
