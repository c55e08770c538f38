/*
 * Binds a home-list row that holds a horizontally scrolling list of rank cards. Each bind takes
 * the entity's list, sets the inner RecyclerView's height, sets up its layout manager and
 * decoration on first use, and hands the list to a HomeRankAdapter kept on that RecyclerView. Card
 * size and spacing are fixed per instance in the constructor from the screen width and the device
 * class. Taps on a card's arrow or its group1 to group3 views become a click type, a payload and a
 * child index, which go to the child event listener of the outer HomeFoundAdapter.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemScrollBrandBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class FoundScrollHorizontalProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemScrollBrandBinding> {
    /**
     * Adapter of the row bound most recently. Every convert call reassigns it, so it points at
     * whichever row was last bound.
     */
    private HomeRankAdapter mAdapter;
    private int width, height, space, leftSpace;
    private List dataList=null;
    private HomeInfo.NavPart model;

    /**
     * On a phone where getWidthForDiff gives 400 px, width is 290 and height is (int)(290 × 1.209)
     * = 350. On a tablet, 1000 px gives width 293 and height 310, and the spacings are 50 and 21
     * scaled by the getWidthScaleForPad(1180) factor.
     */
    public FoundScrollHorizontalProvider() {
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            width = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.725f);
            leftSpace = AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.main_padding);
            space = AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_12);
            height = (int) (width * 1.209);
        } else {
            width = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.293f);
            float factor = ViewUtils.getWidthScaleForPad(1180);
            leftSpace = (int) (50 * factor);
            space = (int) (21 * factor);
            height = (int) (width * 1.06);
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemScrollBrandBinding> helper, ProviderMultiEntity item) {
        RecyItemScrollBrandBinding binding = helper.getViewBinding();
        dataList= item.getList();
        // A missing or empty list clears any cards left on a recycled row and returns before any
        // other view work.
        if (dataList==null||dataList.size()<1) {
            if (binding.partRecycleview.getAdapter() != null) {
                ((HomeRankAdapter) binding.partRecycleview.getAdapter()).setList(null);
            }
            return;
        }

        ((LinearLayout.LayoutParams) binding.partRecycleview.getLayoutParams()).height = height;
        // Setup runs only while no layout manager is attached, so a recycled row keeps its manager
        // and does not get a second spacing decoration; the decoration count check also guards
        // against that. Tablets prefetch 7 items when the row comes into view, phones 2.
        if (binding.partRecycleview.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            layoutManager.setRecycleChildrenOnDetach(true);
            if (DensityUtil.isTablet(getContext())) {
                layoutManager.setInitialPrefetchItemCount(7);
            } else {
                layoutManager.setInitialPrefetchItemCount(2);
            }
            binding.partRecycleview.setLayoutManager(layoutManager);
            binding.partRecycleview.setHasFixedSize(true);
            binding.partRecycleview.setNestedScrollingEnabled(true);

            if (binding.partRecycleview.getItemDecorationCount() == 0) {
                binding.partRecycleview.addItemDecoration(new SpaceItemDecoration(space, 0, leftSpace, leftSpace));
            }
        }

        // The first bind of a view creates the HomeRankAdapter. Later binds reuse the adapter
        // already attached and only replace its list.
        if (binding.partRecycleview.getAdapter() == null) {
            mAdapter = new HomeRankAdapter(R.layout.recy_item_rank);
            mAdapter.setList(dataList);
            binding.partRecycleview.setAdapter(mAdapter);
        }else {
            mAdapter = (HomeRankAdapter) binding.partRecycleview.getAdapter();
            mAdapter.setList(dataList);
        }

        //子View点击事件
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The outer adapter is cast to HomeFoundAdapter, so this provider must be
                // registered with one. A tap on any other child id leaves eventType at -1, res
                // null and childPosition -1. Taps on group1 to group3 read entries 0 to 2 of the
                // tapped card's own list, so that list must reach the tapped index.
                ViewChildEventListener listener = ((HomeFoundAdapter)getAdapter()).getChildEventListener();
                Object res=null;
                int eventType=-1;
                int childPosition=-1;
                ProviderMultiEntity entity = (ProviderMultiEntity) adapter.getData().get(position);
                if (view.getId() == R.id.iv_arrow) {
                    eventType=Constants.ClickType.CLICK_H_RANK_ARROW;
                }else if (view.getId() == R.id.group1){
                    res=entity.getList().get(0);
                    childPosition=0;
                    eventType=Constants.ClickType.CLICK_H_RANK_ITEM;
                }else if (view.getId() == R.id.group2){
                    res=entity.getList().get(1);
                    childPosition=1;
                    eventType=Constants.ClickType.CLICK_H_RANK_ITEM;
                }else if (view.getId() == R.id.group3){
                    res=entity.getList().get(2);
                    childPosition=2;
                    eventType=Constants.ClickType.CLICK_H_RANK_ITEM;
                }
                if (listener!=null){
                    listener.onItemViewEvent(eventType,res,position,childPosition,view);
                }
            }
        });
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.H_ITEM_TYPE_HORIZONTAL_SCROLL_RANK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_scroll_brand;
    }

}
