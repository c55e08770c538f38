/*
 * Binds a home activity row into a two-column staggered grid of activity record cards on a tinted
 * background. convert stores the row's binding and list in provider fields, sets side margins,
 * returns on an empty list, and installs the grid manager and spacing decoration once per
 * RecyclerView. It then calls showData, which reads those fields, builds a new
 * HomeActivityRecordAdapter on every bind and wires taps to the child-event listener of the parent
 * HomeActivityAdapter. Card taps report code 2004; like taps report 2007 with the adapter
 * appended.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemScrollBinding;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HomeStaggeredProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemScrollBinding> {
    /**
     * showData reads binding and dataList from these fields, so convert must assign them before
     * calling it.
     */
    private RecyItemScrollBinding binding;
    private List dataList = null;
    private HomeActivityRecordAdapter mAdapter;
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
     * A scale of 0.5 gives leftSpace 25, space 10 and coverHeight 103 (206 × 0.5), truncated by
     * the int cast.
     */
    public HomeStaggeredProvider() {
        float scale = ViewUtils.getWidthScaleForPad(1180);
        leftSpace = (int) (50 * scale);
        space = (int) (20 * scale);
        coverHeight = (int) (206 * scale);
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.H_ITEM_TYPE_ACTIVITY_SHOW_STAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_scroll;
    }

    /**
     * A new adapter replaces whatever the RecyclerView held on every bind, so no adapter state
     * carries over from an earlier row.
     */
    private void showData(int type) {
        // The adapter keeps the listener given at construction, while the tap handlers below fetch
        // the parent's listener again at tap time.
        ViewChildEventListener listener = ((HomeActivityAdapter) getAdapter()).getChildEventListener();
        mAdapter = new HomeActivityRecordAdapter(R.layout.recy_item_activity_nine, listener);
        mAdapter.setList(dataList);
        binding.partRecycleview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A card tap reports 2004 with the tapped entity and 0 as the extra index.
                ViewChildEventListener listener = ((HomeActivityAdapter) getAdapter()).getChildEventListener();
                if (listener != null) {
                    listener.onItemViewEvent(
                            2004,
                            adapter.getData().get(position),
                            position,
                            0, view);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the like button reports; other child taps do nothing. Position is passed in
                // both index slots and the adapter is appended as an extra argument.
                if (view.getId() == R.id.iv_like) {
                    ViewChildEventListener listener = ((HomeActivityAdapter) getAdapter()).getChildEventListener();
                    if (listener != null) {
                        listener.onItemViewEvent(
                                2007,
                                adapter.getData().get(position),
                                position,
                                position, view,adapter);
                    }
                }
            }
        });
    }


    @Override
    public void convert(final BaseBindingHolder<RecyItemScrollBinding> helper, ProviderMultiEntity item) {
        //设置 View Binding
        binding = helper.getViewBinding();
        dataList = item.getList();

        //设置大的item背景色
        binding.layoutItem.setBackgroundColor(getContext().getColor(R.color.home_activity_item_bg));

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.partRecycleview.getLayoutParams();
        params.leftMargin = leftSpace;
        params.rightMargin = leftSpace;

        // A null or empty list returns after the margins, before any manager, adapter or listener
        // is set.
        if (dataList == null || dataList.size() < 1) return;

        if (null == binding.partRecycleview.getLayoutManager()) {
            // Two spans laid out vertically, so cards fill two columns and the grid grows
            // downward.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            binding.partRecycleview.setLayoutManager(manager);
            binding.partRecycleview.setHasFixedSize(true);
            binding.partRecycleview.setNestedScrollingEnabled(true);
            if (binding.partRecycleview.getItemDecorationCount() == 0) {
                // The decoration is added once, with span count 2, the gap space and a transparent
                // color.
                binding.partRecycleview.addItemDecoration(new StaggeredItemDecoration(getContext(), 2, space, getContext().getResources().getColor(R.color.transparent)));
            }
        }
        // Runs only for a non-empty list, after the manager exists.
        showData(item.getShowType());
    }

}
