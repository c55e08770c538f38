/*
 * Drives a multi-type list by handing each position to one of four registered providers: title,
 * activity, activity record and staggered rows. The match uses the item type that each
 * ProviderMultiEntity carries. Child taps on iv_like are registered in the constructor and wired
 * in onCreateDefViewHolder. The listener stored by setChildEventListener is kept for providers and
 * callers to fetch through the getter.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

/**
 * 首页-活动 Adapter
 */
public class HomeActivityAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {
    /**
     * Null until setChildEventListener is called.
     */
    private ViewChildEventListener childEventListener;
    public boolean isScrolling=false;

    public ViewChildEventListener getChildEventListener() {
        return childEventListener;
    }

    public void setChildEventListener(ViewChildEventListener childEventListener) {
        this.childEventListener = childEventListener;
    }

    public HomeActivityAdapter() {
        addItemProvider(new HomeActTitleItemProvider());
        addItemProvider(new HomeActivityProvider());
        addItemProvider(new HomeActivityRecordProvider());
        addItemProvider(new HomeStaggeredProvider());
        addChildClickViewIds(R.id.iv_like);
    }

    @Override
    public int getItemType(List<? extends ProviderMultiEntity> data, int position) {
        return data.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Attaches the item and child click handlers to each new holder as it is created, which
        // makes the iv_like id registered in the constructor take effect.
        BaseViewHolder holder= super.onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

}
