/*
 * Drives the multi-type home list through the BRVAH provider adapter. Each ProviderMultiEntity
 * reports its own item type, and the library renders it with the registered provider whose type
 * matches. Six providers are registered once in the constructor. A ViewChildEventListener can also
 * be stored on the adapter for other code to fetch.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import androidx.annotation.NonNull;

import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.provider.CoverItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.provider.CoverTwoItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.provider.ImageProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.provider.ScrollFourHorizontalProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.provider.ScrollHorizontalProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.provider.TitleItemProvider;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public class HomeAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {
    private ViewChildEventListener childEventListener;

    public HomeAdapter() {
        super();
        // Registration happens only here, so any item type an entity can report needs a matching
        // provider in this list to be rendered.
        addItemProvider(new TitleItemProvider());
        addItemProvider(new CoverItemProvider());
        addItemProvider(new CoverTwoItemProvider());
        addItemProvider(new ImageProvider());
        addItemProvider(new ScrollHorizontalProvider());
        addItemProvider(new ScrollFourHorizontalProvider());
    }

    public ViewChildEventListener getChildEventListener() {
        // The listener is only stored and returned. This class never invokes it, and it stays null
        // until setChildEventListener is called.
        return childEventListener;
    }

    public void setChildEventListener(ViewChildEventListener childEventListener) {
        this.childEventListener = childEventListener;
    }

    @Override
    public int getItemType(@NonNull List<? extends ProviderMultiEntity> data, int position) {
        // The type is read straight from the entity at that position, so the data item, not its
        // position, decides which provider draws the row.
        return data.get(position).getItemType();
    }
}
