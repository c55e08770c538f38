/*
 * Shows one row of a multi-type list as a horizontally scrolling strip: the list carried by each
 * ProviderMultiEntity is displayed in a nested RecyclerView through a LibraryReadCoverAdapter. The
 * constructor works out the spacing once. convert resets the row's padding, sets up the nested
 * layout manager and decoration only the first time a view is bound, and then either creates the
 * nested adapter or reuses it by swapping its list. Clicks on nested items are forwarded to the
 * child event listener of the hosting LibraryReadAdapter.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

public class LibraryReadScrollProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemScrollBinding> {

    /**
     * List from the most recently bound item; it is overwritten on every convert, because one
     * provider instance binds every row of this type.
     */
    private List dataList = null;

    /**
     * Nested adapter of the row bound last; on a rebind it is taken back from the RecyclerView
     * instead of being recreated.
     */
    private LibraryReadCoverAdapter itemAdapter;

    /**
     * Binding of the row bound last; shared across rows for the same reason as dataList.
     */
    private RecyItemScrollBinding binding;

    private int width;

    /**
     * Horizontal gap in px between nested items, passed to SpaceItemDecoration.
     */
    private int space;

    /**
     * Bottom padding in px applied to every row, including rows with no data.
     */
    private int bottomPadding;

    public LibraryReadScrollProvider() {
        // The phone and tablet branches scale different base values and truncate to int, e.g.
        // wScale 1.5 on a phone gives space 30 and bottomPadding 18, while 1.33 gives 26 and 15.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            float wScale = ViewUtils.getWidthScaleForLand(812);
            space = (int) (wScale * 20);
            bottomPadding = (int) (wScale * 12);
        } else {
            float wScale = ViewUtils.getWidthScaleForPad(1180);
            space = (int) (wScale * 22);
            bottomPadding = (int) (wScale * 16);
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemScrollBinding> helper, ProviderMultiEntity item) {
        binding = helper.getViewBinding();
        dataList = item.getList();
        // Background and padding are reset before the empty check, so an empty row still gets the
        // same spacing as a filled one.
        binding.layoutItem.setBackground(null);
        binding.layoutItem.setPadding(0,0,0,bottomPadding);
        // With a null or empty list nothing below runs, and the nested RecyclerView keeps whatever
        // adapter and data it already had.
        if (dataList == null || dataList.size() < 1) {
            return;
        }
        // Setup is keyed on the layout manager being absent, so a recycled row is configured only
        // once and does not collect a second decoration on later binds.
        if (binding.partRecycleview.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // Detached children go back to the shared pool, and six inner items can be prefetched
            // while the row scrolls into view.
            linearLayoutManager.setRecycleChildrenOnDetach(true);
            linearLayoutManager.setInitialPrefetchItemCount(6);
            binding.partRecycleview.setLayoutManager(linearLayoutManager);
            binding.partRecycleview.setHasFixedSize(true);
            binding.partRecycleview.setNestedScrollingEnabled(true);
            if (binding.partRecycleview.getItemDecorationCount() == 0) {
                //填充item水平间距
                binding.partRecycleview.addItemDecoration(new SpaceItemDecoration(space, 0, 0, 0));
            }
        }

        // The first bind creates the adapter; later binds only replace its data with setList.
        if (binding.partRecycleview.getAdapter() == null) {
            itemAdapter = new LibraryReadCoverAdapter(R.layout.recy_item_library_read);
            itemAdapter.setList(dataList);
            binding.partRecycleview.setAdapter(itemAdapter);
        } else if (binding.partRecycleview.getAdapter() instanceof LibraryReadCoverAdapter) {
            itemAdapter = (LibraryReadCoverAdapter) binding.partRecycleview.getAdapter();
            itemAdapter.setList(dataList);
        }

        // The listener is installed again on every bind; it reads the clicked entry from the
        // nested adapter's current data at the clicked position.
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // The cast requires this provider to be registered in a LibraryReadAdapter; any
                // other host throws ClassCastException on click.
                LibraryReadAdapter mAdapter = (LibraryReadAdapter) getAdapter();
                ViewChildEventListener childEventListener = mAdapter.getChildEventListener();
                if (childEventListener != null) {
                    childEventListener.onItemViewEvent(2004, adapter.getData().get(position), position, 0, view);
                }
            }
        });
    }

    @Override
    public int getItemViewType() {
        // Rows whose entity reports this type are routed to this provider.
        return Constants.ItemType.ITEM_TYPE_HORIZONTAL_ONE_SCROLL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_scroll;
    }

}
