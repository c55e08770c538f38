/*
 * Binds a home-list row into a horizontal strip of cover cards, like the course strip but with
 * HomeCoverTwoItemAdapter and without scroll or child-click handling. convert sets the strip's
 * side margins, returns on an empty list, and otherwise installs a horizontal LinearLayoutManager
 * and spacing decoration once per RecyclerView. The adapter is created on the first bind and
 * afterwards only given the new list. Each card tap is reported with code 2004 to the child-event
 * listener of the parent HomeFoundAdapter.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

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

public class HomeScrollHorizontalTwoProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemScrollBinding> {

    /**
     * These fields are reassigned on each convert and so describe the row bound most recently, not
     * a particular holder.
     */
    private RecyItemScrollBinding binding;
    private List dataList = null;
    private HomeCoverTwoItemAdapter twoItemAdapter;
    //宽度
    private int width = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.293f);
    //左右两边距离
    private int leftSpace;
    //item间隔
    private int space;
    //高度
    private int height = (int) (width * 1.209);
    //图片高度
    private int coverHeight;

    /**
     * Spacing scales from design pixels and is truncated by the int cast; a scale of 1.5 gives
     * leftSpace 75, space 30 and coverHeight 309.
     */
    public HomeScrollHorizontalTwoProvider() {
        float scale = ViewUtils.getWidthScaleForPad(1180);
        leftSpace = (int) (50 * scale);
        space = (int) (20 * scale);
        coverHeight = (int) (206 * scale);
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_HORIZONTAL_TWO_SCROLL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_scroll;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemScrollBinding> helper, ProviderMultiEntity item) {
        //设置 View Binding
        binding = helper.getViewBinding();
        dataList = item.getList();

        // The background is cleared and the margins are set before the empty check, so they apply
        // to empty rows too.
        binding.layoutItem.setBackground(null);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.partRecycleview.getLayoutParams();
        params.leftMargin = leftSpace;
        params.rightMargin = leftSpace;

        // A null or empty list returns before the manager, adapter or listener is touched, so the
        // RecyclerView keeps whatever it showed before.
        if (dataList == null || dataList.size() < 1) return;
        // A RecyclerView that already has a manager was set up on an earlier bind, so this block
        // runs once per RecyclerView.
        if (null == binding.partRecycleview.getLayoutManager()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // Detached children go back to the recycled pool, and six covers are prefetched when
            // the strip first comes into view.
            layoutManager.setRecycleChildrenOnDetach(true);
            layoutManager.setInitialPrefetchItemCount(6);
            binding.partRecycleview.setLayoutManager(layoutManager);
            binding.partRecycleview.setHasFixedSize(true);
            binding.partRecycleview.setNestedScrollingEnabled(true);

            // The count check stops the spacing decoration from being added twice to a reused
            // RecyclerView.
            if (binding.partRecycleview.getItemDecorationCount() == 0) {
                binding.partRecycleview.addItemDecoration(new SpaceItemDecoration(space, 0, 0, 0));
            }
        }
        // A new adapter is made only for a RecyclerView without one; a reused one just receives
        // this row's list.
        if (binding.partRecycleview.getAdapter() == null) {
            twoItemAdapter = new HomeCoverTwoItemAdapter(R.layout.recy_item_cover_audio);
            twoItemAdapter.setList(dataList);
            binding.partRecycleview.setAdapter(twoItemAdapter);
        } else if (binding.partRecycleview.getAdapter() instanceof HomeCoverTwoItemAdapter) {
            twoItemAdapter = (HomeCoverTwoItemAdapter) binding.partRecycleview.getAdapter();
            twoItemAdapter.setList(dataList);
        }
        // Setting the listener on every bind replaces the earlier one rather than adding to it.
        twoItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener is fetched from the parent adapter at tap time; without one, the
                // tap is ignored.
                ViewChildEventListener listener = ((HomeFoundAdapter) getAdapter()).getChildEventListener();
                if (listener != null) {
                    listener.onItemViewEvent(
                            2004,
                            adapter.getData().get(position),
                            position,
                            0, view);
                }
            }
        });
    }
}
