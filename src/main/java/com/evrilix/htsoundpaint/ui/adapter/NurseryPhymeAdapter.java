/*
 * Adapts a list of BaseLand items to rows inflated from the RecyItemNurseryPhyme layout, each held
 * by a NurserPhymeHolder. getItemViewType gives each item its index in the list.
 * createViewHolderRefect passes that view type to the holder together with the whole list.
 * bindViewHolder then passes the item and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemNurseryPhymeBinding;
import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.ui.adapter.holder.IsLandHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.NurserPhymeHolder;

public class NurseryPhymeAdapter extends BaseAdapter<BaseLand> {

    private Context mContext;
    private int[] mDimens;

    public NurseryPhymeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, BaseLand item, int position) {
        // Holders of any other class are skipped rather than cast.
        if (holder instanceof NurserPhymeHolder) {
            ((NurserPhymeHolder) holder).bind(item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {

        RecyItemNurseryPhymeBinding viewBinding = RecyItemNurseryPhymeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NurserPhymeHolder(mContext, viewBinding, viewBinding.getRoot(), viewType, getList());
    }

    @Override
    public int getItemViewType(BaseLand item) {

        // indexOf finds the first equal item, so for a three-item list the types are 0, 1 and 2,
        // and an item not in the list gives -1.
        return getList().indexOf(item);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof IsLandHolder) {

        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Varargs: setDimens(a, b) stores a new two-element array, while passing an existing int[]
     * stores that same array.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

}
