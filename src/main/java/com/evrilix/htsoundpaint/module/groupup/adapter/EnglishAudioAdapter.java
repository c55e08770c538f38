/*
 * Shows a list that mixes section title rows with audio album rows. The constructor registers a
 * title provider built with content type 2 and an audio cover provider, and marks iv_plan as a
 * clickable child view. getItemType reads each entity's own type, and the base adapter uses that
 * type to pick the provider whose view type matches. The child listener and the scrolling flag are
 * only stored and returned here; nothing in this file reads them.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public class EnglishAudioAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {
    private ViewChildEventListener childEventListener;
    public boolean    isScrolling = false;

    public EnglishAudioAdapter() {
        addItemProvider(new EnglishTitleItemProvider(2));
        addItemProvider(new EnglishAudioProvider());
        addChildClickViewIds(R.id.iv_plan);
    }


    public ViewChildEventListener getChildEventListener() {
        return childEventListener;
    }

    @Override
    public int getItemType(List<? extends ProviderMultiEntity> list, int i) {
        // A negative index is clamped to the first entity, so i = -1 gives the type of
        // list.get(0).
        return list.get(i < 0 ? 0 : i).getItemType();
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Attaching the click listeners here means holders made by this default path also report
        // item clicks and clicks on the registered iv_plan child.
        bindViewClickListener(baseViewHolder, viewType);
        return baseViewHolder;
    }


    public void setChildEventListener(ViewChildEventListener childEventListener) {
        this.childEventListener = childEventListener;
    }


    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
