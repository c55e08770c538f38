package com.evrilix.htsoundpaint.module.audio.adapter;

import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;

import java.util.List;

import l4.f_2;

public class AudioListenAdapter extends f_2<ProviderMultiEntity> {

    public AudioListenAdapter() {
        addItemProvider(new AudioListenTitleProvider());
        addItemProvider(new AudioListenCoverProvider());
    }

    @Override
    public int getItemType(List<? extends ProviderMultiEntity> list, int i) {
        return list.get(i).getItemType();
    }
}
