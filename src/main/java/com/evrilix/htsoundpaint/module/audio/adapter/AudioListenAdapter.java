/*
 * Mixed-type list adapter that registers a title row provider and a cover provider, and routes
 * each entry by the item type it reports.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public class AudioListenAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {

    public AudioListenAdapter() {
        addItemProvider(new AudioListenTitleProvider());
        addItemProvider(new AudioListenCoverProvider());
    }

    @Override
    public int getItemType(List<? extends ProviderMultiEntity> list, int i) {
        return list.get(i).getItemType();
    }
}
