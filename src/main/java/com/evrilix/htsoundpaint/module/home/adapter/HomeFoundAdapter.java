/*
 * Multi-type adapter for the found page list. The constructor registers one provider per row kind,
 * and getItemType reads each entity's own type so the library can send that position to the
 * provider with the matching getItemViewType. Child-click ids are registered here and wired to
 * every holder when it is created. The adapter also holds a scrolling flag and a child-event
 * listener that other code sets and reads.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public class HomeFoundAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {

    /**
     * Public and also set through setScrolling; nothing in this adapter reads it.
     */
    public boolean isScrolling = false;
    private ViewChildEventListener childEventListener;

    /**
     * A row is bound only when a provider is registered here for its entity's type.
     */
    public HomeFoundAdapter() {
        addItemProvider(new HomeTitleItemProvider());
        addItemProvider(new FoundScrollHorizontalProvider());
        addItemProvider(new HomeCoverItemProvider());
        addItemProvider(new HomeCoverTwoItemProvider());
        addItemProvider(new HomeFoundActivityProvider());
        addItemProvider(new HomeSevenProvider());
        addItemProvider(new HomeGiftProvider());
        addItemProvider(new HomeCourseProvider());
        addItemProvider(new HomeBannerProvider());
        addItemProvider(new HomeScrollHorizontalProvider());
        addItemProvider(new HomeScrollHorizontalOneProvider());
        addItemProvider(new HomeScrollHorizontalTwoProvider());
        addItemProvider(new HomeFoundOperateProvider());

        // These ids include the operate row's three pictures, which HomeFoundOperateProvider also
        // registers for its own rows.
        addChildClickViewIds(R.id.iv_buy, R.id.iv_voice, R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3);
    }

    public void setChildEventListener(ViewChildEventListener listener) {
        this.childEventListener = listener;
    }

    @Override
    public int getItemType(List<? extends ProviderMultiEntity> data, int position) {
        // The type comes straight from the entity, so whoever builds the list decides which
        // provider binds each row.
        return data.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(viewGroup, viewType);
        // Attaches the adapter's item and child click handling to each new holder before it is
        // returned for binding.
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

    public ViewChildEventListener getChildEventListener() {
        return childEventListener;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }
}
