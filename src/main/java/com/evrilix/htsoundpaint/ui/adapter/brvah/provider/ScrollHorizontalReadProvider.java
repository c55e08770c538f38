/*
 * Binds a row hosting a horizontal RecyclerView of read covers. convert applies margins and, once
 * per recycled view, sets up the horizontal layout manager and spacing. It then reuses or creates
 * a ReadCoverAdapter over the entity's list. Child clicks are forwarded with the tapped item to
 * the outer PairedReadAdapter's child event listener. The provider reports the same view type
 * constant as ScrollHorizontalProvider.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.provider;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemScrollBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.PairedReadAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.ReadCoverAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * description: 横向滑动
 */
public class ScrollHorizontalReadProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemScrollBinding> {
    private HomeInfo.NavPart model;
    /**
     * dataList and dimens are provider-wide and overwritten by each bind.
     */
    private List dataList = null;
    private int[] dimens = null;
    private ReadCoverAdapter coverAdapter;


    public ScrollHorizontalReadProvider() {

    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_scroll;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemScrollBinding> helper, ProviderMultiEntity item) {
        RecyItemScrollBinding binding = helper.getViewBinding();
        dataList = item.getList();
        // A missing or empty list returns early, so a recycled row keeps its previous inner list.
        if (dataList == null || dataList.size() < 1) return;

        dimens = item.getDimens();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.partRecycleview.getLayoutParams();
        // 8 dp above and 13 dp below, converted to pixels on each bind.
        layoutParams.topMargin = DensityUtil.dip2px(getContext(), 8);
        layoutParams.bottomMargin = DensityUtil.dip2px(getContext(), 13);

        // A recycled row already has its layout manager, so this block runs once per view.
        if (binding.partRecycleview.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setRecycleChildrenOnDetach(true);
            if (DensityUtil.isTablet(getContext())) {
                layoutManager.setInitialPrefetchItemCount(7);
            } else {
                layoutManager.setInitialPrefetchItemCount(3);
            }
            binding.partRecycleview.setLayoutManager(layoutManager);
            binding.partRecycleview.setHasFixedSize(true);
            binding.partRecycleview.setNestedScrollingEnabled(true);

            if (binding.partRecycleview.getItemDecorationCount() == 0) {
                // Spacing takes dimens[2] first and dimens[1] for the last two values, so dimens
                // needs at least three entries.
                binding.partRecycleview.addItemDecoration(new SpaceItemDecoration(dimens[2],
                        0, dimens[1], dimens[1]));
            }
        }

        // Created once per view; later binds only swap the list.
        if (binding.partRecycleview.getAdapter() == null) {
            coverAdapter = new ReadCoverAdapter(R.layout.recy_item_scroll_cover, dimens, item.getShowType());
            coverAdapter.setList(dataList);
            binding.partRecycleview.setAdapter(coverAdapter);
        } else {
            coverAdapter = (ReadCoverAdapter) binding.partRecycleview.getAdapter();
            coverAdapter.setList(dataList);
        }

        // Set again on every bind, replacing the previous listener.
        coverAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Here the outer adapter must be a PairedReadAdapter, not a HomeAdapter, or the
                // cast throws ClassCastException.
                PairedReadAdapter mAdapter = (PairedReadAdapter) getAdapter();
                ViewChildEventListener childListener = mAdapter.getChildEventListener();
                if (childListener != null) {
                    childListener.onItemViewEvent(0, adapter.getData().get(position), -1, position, view);
                }
            }
        });
    }
}
