/*
 * Builds one titled section of a collection page from a RecycleViewItemData whose payload is a
 * list of covers. bind maps the holder's view type to a cover type and sets the section label and
 * margins. It then creates a fresh CoverAdapter and layout manager for the nested RecyclerView on
 * every call. Cover clicks and the more button are both forwarded through notifyChildItemAction
 * tagged with the view type, so the owner can tell sections apart.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.IncludeTitleRecyclerBinding;
import com.evrilix.htsoundpaint.model.bean.RecycleViewItemData;
import com.evrilix.htsoundpaint.ui.adapter.CoverAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

public class CollectHolder<T> extends BaseViewHolder<T> {
    private Context mContext;
    public IncludeTitleRecyclerBinding mBinding;
    private int mType;
    private int mViewType;

    public CollectHolder(Context mContext, IncludeTitleRecyclerBinding mBinding, View itemView, int viewType) {
        super(itemView);
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.mViewType = viewType;
    }

    /**
     * Phones use 0.25 and tablets use 0.212 as the fraction passed to ViewUtils.setWidth. Cover
     * type 3 is 1.17 times as tall as it is wide, types 4 and 5 are square, and any other type
     * gets height 0. For example, a 200 px width gives 234 for type 3 and 200 for types 4 and 5.
     */
    private int[] getItemWidth(int mType) {
        int itemWidth;
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            itemWidth = ViewUtils.setWidth(0.25f);
        }
        else {
            itemWidth = ViewUtils.setWidth(0.212f);
        }
        int itemHeight = mType == 3 ? (int) (itemWidth * 1.17f)
                : ((mType == 4 || mType == 5) ? itemWidth : 0);
        return new int[]{itemWidth, itemHeight};
    }

    /**
     * The payload is cast to RecycleViewItemData without a check, so any other type throws
     * ClassCastException here.
     */
    public void bind(T data) {
        mBinding.tvMore.setVisibility(View.VISIBLE);
        RecycleViewItemData listData = (RecycleViewItemData) data;
        String navName = "图书";
        int mType;
        // View type 1 keeps the default label and uses cover type 3. Types 2 and 3 switch the
        // label and use cover types 4 and 5, and anything else falls back to cover type 0.
        switch (mViewType) {
            case 1:
                mType = 3;
                break;
            case 2:
                navName = "音频";
                mType = 4;
                break;
            case 3:
                navName = "视频";
                mType = 5;
                break;
            default:
                mType = 0;
                break;
        }
        ((LinearLayout.LayoutParams) mBinding.rlTemp.getLayoutParams()).leftMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_16);
        ((LinearLayout.LayoutParams) mBinding.rlTemp.getLayoutParams()).rightMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_16);
        mBinding.tvNavPart.setText(navName);
        mBinding.tvMore.setVisibility(View.VISIBLE);
        CoverAdapter coverAdapter = new CoverAdapter(mContext, mType);
        coverAdapter.setDimension(getItemWidth(mType));
        coverAdapter.setItems((List) listData.getT());
        // The child's third argument is passed on as the position, with the section's view type
        // inserted as the type.
        coverAdapter.setViewEventListener(new ViewEventListener() {
            @Override
            public void onViewEvent(int id, Object data, int type, View view) {
                notifyChildItemAction(id,data,mViewType,type,view);

            }
        });

        // Phones show a three-column grid with its scrolling turned off. Tablets show a horizontal
        // row with 3 dp spacing, and that decoration is added only if none exists yet.
        if (!DensityUtil.isTablet(AppContext.getContext())){
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(AppContext.getContext(), 3);
            gridLayoutManager.setScrollEnable(false);
            mBinding.partRecycleview.setLayoutManager(gridLayoutManager);
        }else {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.partRecycleview.setLayoutManager(linearLayoutManager);
            if (mBinding.partRecycleview.getItemDecorationCount() == 0) {
                mBinding.partRecycleview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(AppContext.getContext(), 3), 0));
            }
        }
        mBinding.partRecycleview.setAdapter(coverAdapter);

        // More sends the whole section data with the section's view type and position 0.
        RxView.clicks(mBinding.tvMore, v ->notifyChildItemAction(Constants.ClickType.CLICK_GET_MORE,listData, mViewType, 0,v));
    }

}
