/*
 * Lists ClassLevel items in RecyItemClassWriteLevelBinding rows held by ClassWriteLevelHolder.
 * Construction hands each holder the Context and the dimension array current at that time, and
 * binding hands it the item and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemClassWriteLevelBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.ui.adapter.holder.ClassWriteLevelHolder;

public class ClassWriteLevelAdapter extends BaseAdapter<ClassLevel> {
    private Context mContext;
    /**
     * Null until setDimens is called; read only in createViewHolderRefect, never during binding.
     */
    private int[] mDimens;

    public ClassWriteLevelAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemClassWriteLevelBinding mBinding = RecyItemClassWriteLevelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ClassWriteLevelHolder(mContext, mBinding, mBinding.getRoot(), mDimens);
    }

    /**
     * Set this before the list lays out, since existing holders are not updated; an empty call
     * stores a zero-length array.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ClassLevel item, int position) {
        if (holder instanceof ClassWriteLevelHolder) {
            ((ClassWriteLevelHolder) holder).bind(item, position);
        }
    }
}
