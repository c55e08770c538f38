/*
 * Lists ClassLevel items in RecyItemClassLevelBinding rows held by ClassLevelHolder. Each holder
 * receives the Context and the dimension array current at its creation, and bind receives the item
 * and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemClassLevelBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.ui.adapter.holder.ClassLevelHolder;

public class ClassLevelAdapter extends BaseAdapter<ClassLevel> {
    private Context mContext;
    /**
     * Null until setDimens is called; holders created before a later call keep the array they were
     * given.
     */
    private int[] mDimens;

    public ClassLevelAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemClassLevelBinding mBinding = RecyItemClassLevelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ClassLevelHolder(mContext, mBinding, mBinding.getRoot(), mDimens);
    }

    /**
     * Takes effect only for holders created afterwards; a call with no arguments stores a
     * zero-length array.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ClassLevel item, int position) {
        if (holder instanceof ClassLevelHolder) {
            ((ClassLevelHolder) holder).bind(item, position);
        }
    }
}
