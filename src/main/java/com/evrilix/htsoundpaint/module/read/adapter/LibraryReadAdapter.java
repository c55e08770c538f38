/*
 * Multi-type list adapter for the read section, combining the shared title provider with
 * LibraryReadScrollProvider. It picks the provider for each position from that entity's own item
 * type.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public class LibraryReadAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {
    public LibraryReadAdapter() {
        super();
        addItemProvider(new LibraryListenTitleProvider());
        addItemProvider(new LibraryReadScrollProvider());
    }
    @Override
    public int getItemType(List<? extends ProviderMultiEntity> data, int position) {
        return data.get(position).getItemType();
    }
    /**
     * Holds the host screen's child event listener so registered providers can fetch it through
     * getAdapter(); it may be null.
     */
    private ViewChildEventListener childEventListener;

    public void setChildEventListener(ViewChildEventListener childEventListener) {
        this.childEventListener = childEventListener;
    }

    public ViewChildEventListener getChildEventListener() {
        return childEventListener;
    }
}
