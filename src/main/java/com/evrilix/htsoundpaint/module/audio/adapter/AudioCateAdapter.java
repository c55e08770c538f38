/*
 * Multi-type adapter for the audio category list: each row goes to the title provider or the
 * category provider by the entity's own item type, and the theme is handed to the category
 * provider.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public class AudioCateAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {

    public AudioCateAdapter(String theme) {
        super();
        addItemProvider(new AudioTitleProvider());
        addItemProvider(new AudioCateProvider(theme));
    }


    @Override
    public int getItemType(List<? extends ProviderMultiEntity> list, int i) {
        return list.get(i).getItemType();
    }
}
