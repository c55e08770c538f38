/*
 * Builds answer rows for a quiz, picking one holder layout for the whole list from the type given
 * at construction rather than from each item's view type. Every holder gets the same ViewBean, and
 * each bind passes the item, its position and the fixed index from the constructor.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizIntreadBinding;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizIntreadTextBinding;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.ui.adapter.holder.IntreadBookQuizAnswerHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.IntreadQuizAnswerPictureHolder;

public class IntreadAnswerAdapter<T> extends BaseAdapter<T> {


    /**
     * Fixed for the adapter's life, so all rows use the same layout.
     */
    private int mType;
    private int index;
    private boolean hasPic;
    private ViewBean viewBean;
    /**
     * Reaches only the picture holder.
     */
    private int courseType;

    /**
     * aIndex is passed unchanged to every bind call, aType picks the layout, and ctype goes to the
     * picture holders.
     */
    public IntreadAnswerAdapter(int aIndex, int aType, ViewBean bean, int ctype) {
        this.index = aIndex;
        this.mType = aType;
        this.viewBean = bean;
        this.courseType = ctype;
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T data, int position) {
        if (holder instanceof IntreadBookQuizAnswerHolder) {
            ((IntreadBookQuizAnswerHolder) holder).bind( data, position,index);
        } else if (holder instanceof IntreadQuizAnswerPictureHolder) {
            ((IntreadQuizAnswerPictureHolder) holder).bind( data, position,index);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        // Types 13 and 15 use the text layout, type 11 the picture layout
        if (mType == 13 || mType == 15) {
            RecyItemQuizIntreadTextBinding binding = RecyItemQuizIntreadTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new IntreadBookQuizAnswerHolder<>(binding, binding.getRoot(), true,viewBean);
        } else if (mType == 11) {
            RecyItemQuizIntreadBinding binding = RecyItemQuizIntreadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // getItemCount() is read when the holder is created, so a holder keeps the count from
            // that moment even if the list changes later.
            return new IntreadQuizAnswerPictureHolder<>(binding, binding.getRoot(), getItemCount(),viewBean,courseType);
        }
        return null;

    }

    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }


}
