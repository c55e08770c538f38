/*
 * Binds a home row that hosts its own horizontal RecyclerView of covers grouped in sets. convert
 * takes the entity's list and dimensions and applies margins to the inner list. It sets up the
 * inner layout manager and spacing once per recycled view, then reuses or creates a
 * HomeCoverFourAdapter and installs a child-click listener. That listener maps the tapped slot to
 * an album inside the tapped group and forwards it to the outer HomeAdapter's child event
 * listener.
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
 * description: 横向滑动: 专辑
 */
public class ScrollFourHorizontalProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemScrollBinding> {
    /**
     * These fields are provider-wide; dataList and dimens are overwritten by every bind.
     */
    private HomeInfo.NavPart model;
    public RecyclerView.RecycledViewPool mSharedPool;
    //数据集合
    private List dataList = null;
    private int[] dimens = null;
    private HomeCoverFourAdapter fourAdapter;
    private HomeCoverAdapter coverAdapter;


    public ScrollFourHorizontalProvider() {

    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL_FOUR;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_scroll;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemScrollBinding> helper, ProviderMultiEntity item) {
        RecyItemScrollBinding binding = helper.getViewBinding();
        dataList = item.getList();
        // A missing or empty list returns before any view is touched, so a recycled row keeps the
        // list it showed before.
        if (dataList == null || dataList.size() < 1) return;

        dimens = item.getDimens();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.partRecycleview.getLayoutParams();
        // Margins are converted from dp to pixels on every bind: 8 dp above and 13 dp below the
        // inner list.
        layoutParams.topMargin = DensityUtil.dip2px(getContext(), 8);
        layoutParams.bottomMargin = DensityUtil.dip2px(getContext(), 13);

        // A recycled row already carries its layout manager, so this setup runs once per view.
        if (binding.partRecycleview.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setRecycleChildrenOnDetach(true);
            // Tablets prefetch 7 inner items when the nested list first comes into view; other
            // devices prefetch 3.
            if (DensityUtil.isTablet(getContext())) {
                layoutManager.setInitialPrefetchItemCount(7);
            } else {
                layoutManager.setInitialPrefetchItemCount(3);
            }
            binding.partRecycleview.setLayoutManager(layoutManager);
            binding.partRecycleview.setHasFixedSize(true);
            binding.partRecycleview.setNestedScrollingEnabled(true);

            // The count check keeps spacing from stacking. The decoration reads dimens[2], so
            // dimens must hold at least three entries.
            if (binding.partRecycleview.getItemDecorationCount() == 0) {
                binding.partRecycleview.addItemDecoration(new SpaceItemDecoration(dimens[2], 0, dimens[2], dimens[2]));
            }
        }


        // The inner adapter is created once per view. Later binds only swap its list.
        if (binding.partRecycleview.getAdapter() == null) {
            fourAdapter = new HomeCoverFourAdapter(R.layout.recy_item_book_cover, dimens, item.getShowType());
            fourAdapter.setList(dataList);
            binding.partRecycleview.setAdapter(fourAdapter);
        } else {
            fourAdapter = (HomeCoverFourAdapter) binding.partRecycleview.getAdapter();
            fourAdapter.setList(dataList);
        }

        // The listener is set again on each bind and replaces the previous one.
        fourAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each inner item is itself a list of albums. The tapped slot id picks index 0 to
                // 4, so every slot shown needs an album at its index.
                List subList = (List) adapter.getData().get(position);
                HomeInfo.Album album = null;
                switch (view.getId()) {
                    case R.id.layout_content:
                        album = (HomeInfo.Album) subList.get(0);
                        break;
                    case R.id.layout_content1:
                        album = (HomeInfo.Album) subList.get(1);
                        break;
                    case R.id.layout_content2:
                        album = (HomeInfo.Album) subList.get(2);
                        break;
                    case R.id.layout_content3:
                        album = (HomeInfo.Album) subList.get(3);
                        break;
                    case R.id.layout_content4:
                        album = (HomeInfo.Album) subList.get(4);
                        break;
                    // Ids other than the five slots leave album null, and the click is dropped.
                    default:
                        break;
                }

                if (album != null) {
                    // The cast requires the outer adapter to be a HomeAdapter. The event carries
                    // the album and the inner position, with 0 and -1 as its other two values.
                    HomeAdapter mAdapter = (HomeAdapter) getAdapter();
                    ViewChildEventListener childListener = mAdapter.getChildEventListener();
                    if (childListener != null) {
                        childListener.onItemViewEvent(0, album, -1, position, view);
                    }
                }
            }
        });
    }
}
