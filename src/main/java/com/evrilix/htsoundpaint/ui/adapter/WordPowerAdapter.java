/*
 * Displays BaseLand items in a RecyclerView, one row per item, each inflated from the word-power
 * item layout and driven by a WordPowerHolder. createViewHolderRefect gives every holder the
 * context, the binding, its root view, the view type and the adapter's own list. bindViewHolder
 * then passes each item and its position to that holder.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemWordPowerBinding;
import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.ui.adapter.holder.IsLandHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.WordPowerHolder;

/**
 * 单字动力
 */
public class WordPowerAdapter extends BaseAdapter<BaseLand> {
    private Context mContext;
    private int[] mDimens;

    /**
     * The context is kept only so it can be handed unchanged to each WordPowerHolder.
     */
    public WordPowerAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToParent false gives the row correct layout
        // params while leaving RecyclerView to attach it.
        RecyItemWordPowerBinding binding = RecyItemWordPowerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WordPowerHolder(mContext, binding ,binding.getRoot(), viewType, getList());
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if(holder instanceof IsLandHolder){
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseLand item, int position) {
        // A holder of any other type is left unbound.
        if(holder instanceof WordPowerHolder){
            ((WordPowerHolder)holder).bind(item, position);
        }
    }

    @Override
    public int getItemViewType(BaseLand item) {
        // The view type is the item's index in getList(), found with equals. Equal items therefore
        // share the first match's index, and an item missing from the list gives -1.
        int type = getList().indexOf(item);
        return type;
    }

}
