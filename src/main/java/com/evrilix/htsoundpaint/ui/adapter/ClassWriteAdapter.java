/*
 * Lists Classes items in RecyItemWriteClassBinding rows held by ClassWriteHolder. Every holder is
 * built with the Context and whatever dimension array was set at that moment, and is bound with
 * the item and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemWriteClassBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.ui.adapter.holder.ClassWriteHolder;

public class ClassWriteAdapter extends BaseAdapter<Classes> {
    private Context mContext;
    /**
     * Stays null unless setDimens is called; holders made earlier keep the array they received.
     */
    private int[] mDimens;

    public ClassWriteAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemWriteClassBinding mBinding = RecyItemWriteClassBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ClassWriteHolder(mContext, mBinding, mBinding.getRoot(), mDimens);
    }

    /**
     * Only affects holders created after the call; no arguments gives an empty array.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Classes item, int position) {
        if (holder instanceof ClassWriteHolder) {
            ((ClassWriteHolder) holder).bind(item, position);
        }
    }
}
