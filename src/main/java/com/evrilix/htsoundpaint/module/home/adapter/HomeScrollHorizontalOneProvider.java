/*
 * Binds a home item that shows its list as a horizontal strip of cover items. The constructor
 * computes spacing once from a scale factor based on a 1180 reference width. convert sets the side
 * margins and, when the list is non-empty, configures the inner RecyclerView once and reuses its
 * HomeCoverItemAdapter on later binds. A tap on a cover is passed up to the outer
 * HomeFoundAdapter's child event listener with event code 2004.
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
import com.evrilix.htsoundpaint.databinding.RecyItemScrollBinding;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HomeScrollHorizontalOneProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemScrollBinding> {
    private int width;
    private int height;
    private int space;
    private int leftSpace;
    /**
     * Replaced on every convert call with the bound entity's list.
     */
    private List dataList = null;
    private HomeCoverItemAdapter itemAdapter;
    private RecyItemScrollBinding binding;
    private int coverHeight;

    public HomeScrollHorizontalOneProvider() {
        width = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.293f);
        // leftSpace and space are 50 and 20 reference units scaled to the device. For example, a
        // scale of 0.5 gives 25 and 10 pixels.
        float scale = ViewUtils.getWidthScaleForPad(1180);
        leftSpace = (int) (50 * scale);
        space = (int) (20 * scale);
        height = (int) (width * 1.209);
        coverHeight = (int) (206 * scale);
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_HORIZONTAL_ONE_SCROLL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_scroll;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemScrollBinding> holder, ProviderMultiEntity data) {
        binding = holder.getViewBinding();
        dataList = data.getList();
        // The background is cleared on each bind so that a recycled container shows no background.
        binding.layoutItem.setBackground(null);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.partRecycleview.getLayoutParams();
        // The same scaled margin is applied to both sides of the inner list.
        param.leftMargin = param.rightMargin = leftSpace;
        // For a null or empty list, all inner setup is skipped, and the inner list keeps whatever
        // it showed from its last bind.
        if (dataList != null && dataList.size() >= 1) {
            if (binding.partRecycleview.getLayoutManager() == null) {
                LinearLayoutManager pRecycleManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                // The view is configured once per holder, because a recycled view keeps its
                // manager. The prefetch count lets 6 items be prepared ahead while the strip is
                // nested inside the outer list.
                pRecycleManager.setRecycleChildrenOnDetach(true);
                pRecycleManager.setInitialPrefetchItemCount(6);
                binding.partRecycleview.setLayoutManager(pRecycleManager);
                binding.partRecycleview.setHasFixedSize(true);
                binding.partRecycleview.setNestedScrollingEnabled(true);
                // The count check stops a second SpaceItemDecoration from being added to a view
                // that already has one.
                if (binding.partRecycleview.getItemDecorationCount() == 0) {
                    binding.partRecycleview.addItemDecoration(new SpaceItemDecoration(space, 0, 0, 0));
                }
            }
            // A recycled view keeps its HomeCoverItemAdapter, so only its data is swapped.
            if (binding.partRecycleview.getAdapter() == null) {
                itemAdapter = new HomeCoverItemAdapter(R.layout.recy_item_cover_book);
                itemAdapter.setList(dataList);
                binding.partRecycleview.setAdapter(itemAdapter);
            } else if (binding.partRecycleview.getAdapter() instanceof HomeCoverItemAdapter) {
                itemAdapter = (HomeCoverItemAdapter) binding.partRecycleview.getAdapter();
                itemAdapter.setList(dataList);
            }
            // The listener is reset on each bind, replacing the one from any earlier bind.
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    // The outer adapter is cast to HomeFoundAdapter and its listener is looked up
                    // at tap time, so the current listener is used even if it changed after
                    // binding.
                    HomeFoundAdapter homeFoundAdapter = (HomeFoundAdapter) getAdapter();
                    ViewChildEventListener childEventListener = homeFoundAdapter.getChildEventListener();
                    if (childEventListener != null) {
                        // Sends event code 2004 with the tapped item from the inner adapter, its
                        // position, and 0 for the remaining int argument.
                        childEventListener.onItemViewEvent(2004, adapter.getData().get(position), position, 0, view);
                    }

                }
            });
        }
    }
}
