/*
 * Shows a centered, half-screen-width dialog that lists category trees in a two-column grid, with
 * the entry whose id equals the constructor's cateid marked selected. onCreate builds the window
 * and binding first, then the adapter, since the adapter setup writes into the bound RecyclerView.
 * Tapping an entry moves the selected flag to it, refreshes every row with a selection payload and
 * hands the tapped CateTree to the listener set through setOnClickListener. The selection state
 * lives on the caller's CateTree objects themselves, so the caller sees it after the dialog
 * closes.
 */
package com.evrilix.htsoundpaint.module.groupup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.DialogPlanTypeBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.module.groupup.adapter.PlanCateTreeAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;

import java.util.List;

public class PlanTypeDialog extends Dialog {
    private DialogPlanTypeBinding vb;
    private Activity mActivity;
    /**
     * Caller's list, not copied; its CateTree objects have setSelected changed in place on open
     * and on every tap.
     */
    private List<CateTree> categoryList;
    private PlanCateTreeAdapter mAdapter;
    private PlanTypeDialog.OnClickListener mOnClickListener;
    private String mWeeks;
    private List<String> weekStr;
    private int[] daysPerWeek;
    /**
     * Category id marked as selected when the dialog opens; compared against each CateTree's
     * getCateid().
     */
    private int cateid;

    public PlanTypeDialog(Activity context, List<CateTree> categoryList, int cateid) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = context;
        this.categoryList = categoryList;
        this.cateid = cateid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first: it inflates vb, which initData dereferences when it configures
        // timingRecyclerview.
        initView();
        initData();
        initClick();
    }

    /**
     * Marks exactly the entries whose id equals cateid as selected (none if no id matches, several
     * if ids repeat), then wires the adapter, grid layout and spacing.
     */
    private void initData() {
        mAdapter = new PlanCateTreeAdapter(R.layout.recy_item_plan_type);
        for (CateTree cateTree : categoryList) {
            if (cateid == cateTree.getCateid()) {
                cateTree.setSelected(true);
            } else {
                cateTree.setSelected(false);
            }
        }
        mAdapter.setList(categoryList);
        // Selection here is single-choice by id: every entry is compared with the tapped one's id,
        // so entries sharing that id all become selected.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CateTree cateTree = (CateTree) adapter.getData().get(position);
            for (CateTree cateTree1 : categoryList) {
                cateTree1.setSelected(cateTree.getCateid() == cateTree1.getCateid());
            }
            // Refreshes all rows with the PLAN_CATE_SEL payload rather than just the tapped one,
            // because the previously selected row must also lose its highlight.
            mAdapter.notifyItemRangeChanged(0, adapter.getItemCount(), Constants.ClickType.PLAN_CATE_SEL);
            // Precondition: setOnClickListener must have been called before the user taps, because
            // the listener is invoked without a null check.
            mOnClickListener.onItemClick(cateTree);
        });
        vb.timingRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 2));
        boolean isTablet = DensityUtil.isTablet(mActivity);
        // Spacing is a fraction of the real screen width, e.g. 1080 px on a phone gives 0.026 ×
        // 1080 = 28 px; 2000 px on a tablet gives 50 px, and 33 px for the reduced value. The
        // decoration is added only when none is present, so spacing never stacks.
        int space = (int) ((isTablet ? 0.025F : 0.026F) * ViewUtils.getWidthForReal(AppContext.getContext()));
        // tablets use a smaller vertical spacing than horizontal spacing
        if (vb.timingRecyclerview.getItemDecorationCount() == 0)
            vb.timingRecyclerview.addItemDecoration(new GridSpacingItemDecoration(2, space, isTablet ? (int) (space * 0.666F) : space, false));
        vb.timingRecyclerview.setAdapter(mAdapter);
    }


    private void initView() {
        // Inflates the binding and makes its root the dialog's content, storing it in vb for the
        // later steps.
        setContentView((vb = DialogPlanTypeBinding.inflate(getLayoutInflater())).getRoot());
        vb.tvTitle.setText("英文成长计划");
        Drawable switchSource = mActivity.getResources().getDrawable(R.mipmap.grow_plan_switch);
        vb.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, switchSource, null);
        vb.tvTitle.setCompoundDrawablePadding(mActivity.getResources().getDimensionPixelSize(R.dimen.dp_2));
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog takes half the real screen width, centered, with height following its
        // content.
        lp.width = (int) (ViewUtils.getWidthForReal(mActivity) * 0.5F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // White rounded background; the corner radius is dp_30 on tablets and dp_20 otherwise.
        GradientDrawable gradientDrawable = ImageUtils.getDrawableShape(R.color.white, mActivity.getResources().getDimensionPixelSize(DensityUtil.isTablet(mActivity) ? R.dimen.dp_30 : R.dimen.dp_20));
        vb.llContainer.setBackground(gradientDrawable);
        // From API 28 the window may draw into the display cutout and lays out fullscreen-stable.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp2 = window.getAttributes();
            lp2.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp2);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (DensityUtil.isTablet(mActivity)) BarUtils.setNavBarVisibility(window, false);
        // Applies the gravity and size set on lp above; it runs last so those values are what the
        // window finally uses.
        window.setAttributes(lp);
    }

    private void initClick() {
    }

    public PlanTypeDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Receives the tapped CateTree; must be set before any item tap.
     */
    public void setOnClickListener(PlanTypeDialog.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(CateTree cateTree);
    }
}
