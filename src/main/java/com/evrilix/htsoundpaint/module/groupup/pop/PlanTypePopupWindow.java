/*
 * Shows a focusable, nearly full-height popup with a three-column grid of categories for choosing
 * a plan type. The constructor marks the category whose id matches the given selection, fills a
 * PlanCateTreeAdapter with the list and wires up item clicks. A click re-marks the selection
 * across the list, refreshes the rows with a payload and reports the tapped item to the listener
 * set through setOnClickListener.
 */
package com.evrilix.htsoundpaint.module.groupup.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.module.groupup.adapter.PlanCateTreeAdapter;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PlanTypePopupWindow extends PopupWindow {
    private PlanCateTreeAdapter mAdapter;
    /**
     * Receives the chosen category; it is called without a null check, so it must be set before
     * the user can tap an item.
     */
    private OnClickListener mOnClickListener;

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener {
        void onItemClick(CateTree item);
    }

    /**
     * The selection flags are written onto the caller's CateTree objects, so the passed list is
     * changed in place; if selectedId matches no item, none starts selected.
     */
    public PlanTypePopupWindow(AppCompatActivity context, final List<CateTree> categoryList, int selectedId) {
        super(context);
        LayoutInflater minflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup height is ScreenUtils.getAppScreenHeight() less the dp_50 dimension.
        int y = ScreenUtils.getAppScreenHeight();
        // Example: with a 2000 px app screen and dp_50 resolving to 150 px, the popup is 1850 px
        // tall.
        int x = y - context.getResources().getDimensionPixelSize(R.dimen.dp_50);
        final View minflatorView = minflater.inflate(R.layout.pop_catetype, null);
        setContentView(minflatorView);
        setWidth(ViewUtils.getWidthForReal(context));
        setHeight(x);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        // Alpha 100 on the 0 to 255 scale makes the root background partly transparent; the root
        // of pop_catetype must have a background, or getBackground returns null.
        minflatorView.getBackground().setAlpha(100);

        RecyclerView recyclerView = (RecyclerView) minflatorView.findViewById(R.id.catetype_recyclerview);
        mAdapter = new PlanCateTreeAdapter(R.layout.recy_item_plan_type);
        for (CateTree cateTree : categoryList) {
            if (selectedId == cateTree.getCateid()) {
                cateTree.setSelected(true);
            } else {
                cateTree.setSelected(false);
            }
        }
        mAdapter.setList(categoryList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseItemAdapter, View view, int position) {
                CateTree selectedItem = (CateTree) baseItemAdapter.getData().get(position);
                for (CateTree cateTree : categoryList) {
                    // Comparing by cateid leaves only the tapped id selected; items that share
                    // that id are all marked.
                    cateTree.setSelected(selectedItem.getCateid() == cateTree.getCateid());
                }
                // Every row from 0 to the item count is notified with the PLAN_CATE_SEL payload,
                // so the row whose flag was cleared refreshes as well as the new one.
                mAdapter.notifyItemRangeChanged(0, baseItemAdapter.getItemCount(), Constants.ClickType.PLAN_CATE_SEL);
                mOnClickListener.onItemClick(selectedItem);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        int spanCount = 3; // 3 columns
        // Example: on a 1080 px wide screen, 1080 × 0.026 = 28.08, which the int cast truncates to
        // 28 px; this value is used for both the horizontal and the vertical gap.
        int spacing = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.026f);
        // The check keeps decorations from stacking; a freshly inflated RecyclerView has none, so
        // the first construction adds one.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, spacing, false));
        }
        recyclerView.setAdapter(mAdapter);
    }

}
