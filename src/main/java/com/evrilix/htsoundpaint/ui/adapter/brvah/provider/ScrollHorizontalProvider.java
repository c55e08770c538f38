/*
 * Binds a home row hosting a horizontal RecyclerView of single covers. convert applies margins
 * and, once per recycled view, sets up the horizontal layout manager and spacing. It then reuses
 * or creates a HomeCoverAdapter holding the entity's list. Each child click is forwarded with the
 * tapped item to the outer HomeAdapter's child event listener. dataList and dimens are
 * provider-wide fields overwritten by each bind.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.provider;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemScrollBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.HomeAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.HomeCoverAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.HomeCoverFourAdapter;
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
public class ScrollHorizontalProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemScrollBinding> {
    private HomeInfo.NavPart model;
    public RecyclerView.RecycledViewPool mSharedPool;
    //数据集合
    private List dataList = null;
    private int[] dimens = null;
    private HomeCoverFourAdapter fourAdapter;
    private HomeCoverAdapter coverAdapter;


    public ScrollHorizontalProvider() {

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
        // A missing or empty list returns early, leaving a recycled row with its previous inner
        // list.
        if (dataList == null || dataList.size() < 1) return;

        dimens = item.getDimens();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.partRecycleview.getLayoutParams();
        // 8 dp above and 13 dp below, converted to pixels on each bind.
        layoutParams.topMargin = DensityUtil.dip2px(getContext(), 8);
        layoutParams.bottomMargin = DensityUtil.dip2px(getContext(), 13);

        // Runs only on a view without a layout manager, so recycled rows skip it.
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
                // Tablets take the first spacing from dimens[3] and other devices from dimens[2],
                // so tablets need four entries. For example, {w, h, 12, 24} gives 24 on a tablet
                // and 12 on a phone.
                int firstMargin = DensityUtil.isTablet(getContext()) ? dimens[3] : dimens[2];
                binding.partRecycleview.addItemDecoration(new SpaceItemDecoration(firstMargin,
                        new int[]{0, dimens[2], dimens[2]}));
            }
        }

        // Created once per view; later binds only swap the list.
        if (binding.partRecycleview.getAdapter() == null) {
            coverAdapter = new HomeCoverAdapter(R.layout.recy_item_scroll_cover, dimens, item.getShowType());
            coverAdapter.setList(dataList);
            binding.partRecycleview.setAdapter(coverAdapter);
        } else {
            coverAdapter = (HomeCoverAdapter) binding.partRecycleview.getAdapter();
            coverAdapter.setList(dataList);
        }

        // Set again on every bind, replacing the previous listener.
        coverAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast requires the outer adapter to be a HomeAdapter. The tapped inner item
                // is forwarded as is, whatever type the list holds.
                HomeAdapter mAdapter = (HomeAdapter) getAdapter();
                ViewChildEventListener childListener = mAdapter.getChildEventListener();
                if (childListener != null) {
                    childListener.onItemViewEvent(0, adapter.getData().get(position), -1, position, view);
                }
            }
        });
    }
}
