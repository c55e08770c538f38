/*
 * Multi-type BRVAH adapter for ProviderMultiEntity items that registers TitleItemProvider,
 * TitlePicItemProvider, PariedCoverItemProvider and ScrollHorizontalReadProvider. Each row is
 * bound by the provider whose type matches the entity's getItemType. It also keeps a
 * ViewChildEventListener set from outside, which getChildEventListener hands back to code holding
 * the adapter.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import androidx.annotation.NonNull;

import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.provider.PariedCoverItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.provider.ScrollHorizontalReadProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.provider.TitleItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.provider.TitlePicItemProvider;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public class PairedReadAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {


    private ViewChildEventListener childEventListener;

    public PairedReadAdapter() {
        addItemProvider(new TitleItemProvider());
        addItemProvider(new TitlePicItemProvider());
        addItemProvider(new PariedCoverItemProvider());
        addItemProvider(new ScrollHorizontalReadProvider());
    }


    @Override
    public int getItemType(@NonNull List<? extends ProviderMultiEntity> data, int position) {
        return data.get(position).getItemType();
    }

    public ViewChildEventListener getChildEventListener() {
        return childEventListener;
    }

    public void setChildEventListener(ViewChildEventListener childEventListener) {
        this.childEventListener = childEventListener;
    }
}
