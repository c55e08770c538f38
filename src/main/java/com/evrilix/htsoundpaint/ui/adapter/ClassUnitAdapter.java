/*
 * Lists ClassUnit items in RecyItemWriteUnitBinding rows held by ClassUnitHolder. The Context and
 * the dimension array current when a holder is created are passed to it, and bind gets the item
 * and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemWriteUnitBinding;
import com.evrilix.htsoundpaint.model.bean.ClassUnit;
import com.evrilix.htsoundpaint.ui.adapter.holder.ClassUnitHolder;

public class ClassUnitAdapter extends BaseAdapter<ClassUnit> {
    private Context mContext;
    /**
     * Null until setDimens runs; only read when a holder is constructed.
     */
    private int[] mDimens;

    public ClassUnitAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemWriteUnitBinding mBinding = RecyItemWriteUnitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ClassUnitHolder(mContext, mBinding, mBinding.getRoot(), mDimens);
    }

    /**
     * Call before rows are first created; an empty call stores a zero-length array rather than
     * null.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ClassUnit item, int position) {
        if (holder instanceof ClassUnitHolder) {
            ((ClassUnitHolder) holder).bind(item, position);
        }
    }
}
