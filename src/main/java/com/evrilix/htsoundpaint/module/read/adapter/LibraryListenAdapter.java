/*
 * Multi-type list adapter that pairs a title row provider with a horizontal scroll row provider.
 * It picks the provider for each position from that entity's own item type.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public class LibraryListenAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {
    public LibraryListenAdapter() {
        super();
        addItemProvider(new LibraryListenTitleProvider());
        addItemProvider(new LibraryListenScrollProvider());
    }

    @Override
    public int getItemType(List<? extends ProviderMultiEntity> data, int position) {
        return data.get(position).getItemType();
    }

    /**
     * Set by the host screen and read back by the scroll provider to forward cover taps. It may
     * stay null, and then taps are dropped.
     */
    private ViewChildEventListener childEventListener;

    public void setChildEventListener(ViewChildEventListener childEventListener) {
        this.childEventListener = childEventListener;
    }

    public ViewChildEventListener getChildEventListener() {
        return childEventListener;
    }
}
