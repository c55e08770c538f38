/*
 * Renders one row holding a nested horizontal list of album covers. On first use, convert sets up
 * the inner RecyclerView with a layout manager and spacing. It then either creates a
 * LibraryCoverItemAdapter or reuses the attached one and replaces its data. Cover taps go through
 * the child event listener held by the hosting LibraryListenAdapter.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemScrollBinding;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class LibraryListenScrollProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemScrollBinding> {
    private RecyItemScrollBinding binding;
    /**
     * A raw list passed straight to the cover adapter's setList; its elements must be
     * ProviderMultiEntity, since that adapter reads them as such.
     */
    private List dataList = null;
    private LibraryCoverItemAdapter itemAdapter;
    private int space;
    private int bottomPadding;
    private int width;

    public LibraryListenScrollProvider() {
        // A tablet pad scale of 0.5, for example, gives space 11 and bottomPadding 8.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            float wScale = ViewUtils.getWidthScaleForLand(812);
            space = (int) (20 * wScale);
            bottomPadding = (int) (12 * wScale);

        } else {
            float wScale = ViewUtils.getWidthScaleForPad(1180);
            space = (int) (22 * wScale);
            bottomPadding = (int) (16 * wScale);
        }
    }

    @Override

    public void convert(BaseBindingHolder<RecyItemScrollBinding> helper, ProviderMultiEntity item) {
        binding = helper.getViewBinding();
        dataList = item.getList();


        // Reset on every bind so a recycled row keeps none of its previous background or padding.
        binding.layoutItem.setBackground(null);
        binding.layoutItem.setPadding(0, 0, 0, bottomPadding);
        if (dataList != null && dataList.size() >= 1) {
            // Setup runs only when no layout manager is attached, so a recycled row keeps its
            // manager and the spacing decoration is added at most once.
            if (binding.partRecycleview.getLayoutManager() == null) {
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                manager.setRecycleChildrenOnDetach(true);
                manager.setInitialPrefetchItemCount(6);
                binding.partRecycleview.setLayoutManager(manager);
                binding.partRecycleview.setHasFixedSize(true);
                binding.partRecycleview.setNestedScrollingEnabled(true);
                if (binding.partRecycleview.getItemDecorationCount() == 0) {
                    binding.partRecycleview.addItemDecoration(new SpaceItemDecoration(space, 0, 0, 0));
                }
            }
            // A new inner list gets a fresh adapter; a recycled row reuses its attached cover
            // adapter and only swaps the data.
            if (binding.partRecycleview.getAdapter() == null) {
                itemAdapter = new LibraryCoverItemAdapter(R.layout.recy_item_library_audio);
                itemAdapter.setList(dataList);
                binding.partRecycleview.setAdapter(itemAdapter);
            } else {
                if (binding.partRecycleview.getAdapter() instanceof LibraryCoverItemAdapter) {
                    itemAdapter = (LibraryCoverItemAdapter) binding.partRecycleview.getAdapter();
                    itemAdapter.setList(dataList);
                }
            }
            // Re-set on each bind. getAdapter() must be a LibraryListenAdapter or the cast throws.
            // The event carries id 2004, the tapped entity and its position in the inner list.
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ViewChildEventListener childEventListener = ((LibraryListenAdapter) (getAdapter())).getChildEventListener();
                    if (childEventListener != null) {
                        childEventListener.onItemViewEvent(2004, adapter.getData().get(position), position, 0, view);
                    }
                }
            });


        }
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_HORIZONTAL_ONE_SCROLL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_scroll;
    }
}
