/*
 * Shows a list that mixes section title rows with library cover rows. The constructor registers a
 * title provider built with content type 3, so its more button stays visible, and a
 * LibraryCoverProvider built with false. It also marks iv_more as a clickable child view.
 * getItemType reads each entity's own type so the base adapter can route it to the matching
 * provider. The child listener and the scrolling flag are only stored and returned here.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.module.read.adapter.LibraryCoverProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public class EnglishLibraryAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {
    private ViewChildEventListener childEventListener;
    public boolean                 isScrolling        = false;

    public EnglishLibraryAdapter() {
        // Content type 3 keeps the title row's iv_more visible, because the title provider hides
        // it only for type 2.
        addItemProvider(new EnglishTitleItemProvider(3));
        addItemProvider(new LibraryCoverProvider(false));
        addChildClickViewIds(R.id.iv_more);
    }


    public ViewChildEventListener getChildEventListener() {
        return childEventListener;
    }

    @Override
    public int getItemType(List<? extends ProviderMultiEntity> list, int i) {
        // A negative index is clamped to 0, so i = -1 reads the first entity's type.
        return list.get(i < 0 ? 0 : i).getItemType();
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Binding listeners here lets clicks on the registered iv_more reach the adapter's child
        // click listener.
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
