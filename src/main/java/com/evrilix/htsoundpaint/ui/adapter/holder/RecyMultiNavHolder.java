/*
 * Binds a navigation grid of home classes. Each bind fills a new ListenerNavAdapter with the
 * item's list and lays it out four per row on a grid manager with scrolling switched off. Taps on
 * non-null entries are relayed outward via notifyChildItemAction with action and group 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.RecyMultiNavBinding;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.model.bean.RecycleViewItemData;
import com.evrilix.htsoundpaint.ui.adapter.ListenerNavAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;

import java.util.List;

// 多种布局item
public class RecyMultiNavHolder extends BaseViewHolder<RecycleViewItemData<List<AudioAndVideoHome.HomeClass>>> {
    public RecyMultiNavBinding mBinding;

    public RecyMultiNavHolder(RecyMultiNavBinding binding, View itemView) {
        super(itemView);
        this.mBinding = binding;
    }
    // -----------数据绑定-------------
    @Override
    public void bind(RecycleViewItemData item) {
        List<AudioAndVideoHome.HomeClass> data = (List<AudioAndVideoHome.HomeClass>) item.getT();

        BaseAdapter<AudioAndVideoHome.HomeClass> broadAdapter = new ListenerNavAdapter();
        broadAdapter.setItems(data);
        broadAdapter.setViewEventListener(new ViewEventListener<AudioAndVideoHome.HomeClass>() {
            @Override
            public void onViewEvent(int action, AudioAndVideoHome.HomeClass homeClass, int position, View v) {
                // Null entries produce no event, so receivers of the forwarded action never get a
                // null home class.
                if (homeClass == null) {
                    return;
                }
                notifyChildItemAction(0, homeClass, 0, position, v);
            }
        });
        // The cast requires navRecyclerView's layout params to be ConstraintLayout params. The 15
        // dp side margins are converted to pixels with DensityUtil on every bind.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) mBinding.navRecyclerView.getLayoutParams();
        params.leftMargin = DensityUtil.dip2px(AppContext.getContext(), 15);
        params.rightMargin = DensityUtil.dip2px(AppContext.getContext(), 15);

        // Four columns per row, and the custom manager gets setScrollEnable(false).
        CustomGridLayoutManager manager = new CustomGridLayoutManager(AppContext.getContext(), 4);
        manager.setScrollEnable(false);
        mBinding.navRecyclerView.setLayoutManager(manager);
        // Checked for zero so a rebound holder keeps a single spacing decoration instead of adding
        // one per bind.
        if (mBinding.navRecyclerView.getItemDecorationCount() == 0) {
            mBinding.navRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 0, DensityUtil.dip2px(AppContext.getContext(), 20), false));
        }
        mBinding.navRecyclerView.setAdapter(broadAdapter);
    }
}
