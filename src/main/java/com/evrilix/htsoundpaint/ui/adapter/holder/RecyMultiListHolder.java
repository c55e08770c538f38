/*
 * Binds one row that nests a vertical list of category columns. The item's payload is handed to a
 * new HomeListenerPartAdapter, whose child events are relayed outward through this holder. The
 * simple event form goes out via notifyChildItemAction. The two richer forms are passed to the
 * ViewChildEvents helpers together with the listener itself.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.base.ViewChildEvents;
import com.evrilix.htsoundpaint.databinding.RecyMultiNavBinding;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.model.bean.RecycleViewItemData;
import com.evrilix.htsoundpaint.ui.adapter.HomeListenerPartAdapter;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

// 多种布局item
public class RecyMultiListHolder extends BaseViewHolder<RecycleViewItemData<List<AudioAndVideoHome.CategoryColumn>>> {
    private Context mContext;
    public RecyMultiNavBinding mBinding;

    public RecyMultiListHolder(Context context, RecyMultiNavBinding binding, View itemView) {
        super(itemView);
        this.mContext = context;
        this.mBinding = binding;
    }
    // -----------数据绑定-------------
    @Override
    public void bind(RecycleViewItemData item) {
        List<AudioAndVideoHome.CategoryColumn> data = (List<AudioAndVideoHome.CategoryColumn>) item.getT();

        // Built fresh on every bind so the nested list shows the current item's columns once it is
        // set as the adapter.
        BaseAdapter broadAdapter = new HomeListenerPartAdapter<>(mContext);
        broadAdapter.setItems(data);
        broadAdapter.setViewChildEventListener(new ViewChildEventListener() {
            @Override
            public void onItemViewEvent(int action, Object o, int group, int position, View v) {
                // Forwards with action and group both set to 0. Only the clicked object, its
                // position and its view come from the child.
                notifyChildItemAction(0, o, 0, position, v);
            }

            @Override
            public void onItemViewEvent(int action, Object o, int group, int position, View v, List list, List imgArray) {
                ViewChildEvents.dispatchChildEvent(this, action, o, group, position, v, list, imgArray);
            }

            @Override
            public void onItemViewEvent(int action, Object o, int group, int position, View v, BaseQuickAdapter adapter) {
                ViewChildEvents.dispatchChildEventAt(this, action, o, group, position, v, adapter);
            }
        });

        // Added only once, since a rebound holder reuses the same RecyclerView and the decorations
        // would otherwise stack.
        if (mBinding.navRecyclerView.getItemDecorationCount() == 0) {
            mBinding.navRecyclerView.addItemDecoration(new SpaceItemDecoration(20, 1));
        }
        // A LinearLayoutManager built from a context alone lays out vertically.
        mBinding.navRecyclerView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));

        mBinding.navRecyclerView.setAdapter(broadAdapter);
    }
}
