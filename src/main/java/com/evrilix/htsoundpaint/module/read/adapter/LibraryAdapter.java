/*
 * Multi-type adapter for the library list. It registers a title provider and a cover provider, and
 * it takes each row's type from its ProviderMultiEntity. The iv_plan view is registered as a child
 * click target. The base adapter wires those clicks onto each holder when it is created, and the
 * child listener and scrolling flag are stored for outside code.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public class LibraryAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {
    private ViewChildEventListener childEventListener;
    public boolean isScrolling = false;

    public ViewChildEventListener getChildEventListener() {
        return childEventListener;
    }

    public void setChildEventListener(ViewChildEventListener childEventListener) {
        this.childEventListener = childEventListener;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    /**
     * dpWidth and type are only passed to the title provider.
     */
    public LibraryAdapter(float dpWidth, int type) {
        super();
        //书单封面目录名
        addItemProvider(new LibraryTitleItemProvider(dpWidth, type));
        //书单封面
        addItemProvider(new LibraryCoverProvider(true));
        //添加计划
        addChildClickViewIds(R.id.iv_plan);
    }

    @Override
    public int getItemType(@NonNull List<? extends ProviderMultiEntity> list, int position) {
        // A negative position is clamped to 0, so the first row's type is used instead of an index
        // error.
        if (position < 0) position = 0;
        return list.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // This attaches the item and child click listeners, including the registered iv_plan, once
        // per created holder.
        bindViewClickListener(holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Only delegates, so binding is left entirely to the registered providers.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Partial binds with payloads are also left to the providers.
        super.onBindViewHolder(holder, position, payloads);
    }
}
