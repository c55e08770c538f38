/*
 * Builds the rows of a picture-book quiz or practice list, picking one of three holder layouts for
 * the whole list from the type fixed in the constructor. Type 1 uses the text answer layout, type
 * 2 the practice picture layout and type 3 the picture-book layout. All holders share one
 * ViewBean, and each bind passes the item, its position and the constructor's index.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemPictureBookIntreadBinding;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizIntreadBinding;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizIntreadTextBinding;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.ui.adapter.holder.IntreadBookQuizAnswerHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.IntreadPictureItemHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.IntreadPractisePictureHolder;

public class IntreadBookQuizAdapter<T> extends BaseAdapter<T> {


    private int mType;
    private int index;
    private boolean hasPic;
    private ViewBean viewBean;

    /**
     * aIndex is never changed after construction, so every row receives the same index.
     */
    public IntreadBookQuizAdapter(int aIndex, int aType, ViewBean bean) {
        this.index = aIndex;
        this.mType = aType;
        this.viewBean = bean;
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T data, int position) {
        // The checks go by holder class, so each row is bound through whichever of the three
        // holders created it.
        if (holder instanceof IntreadBookQuizAnswerHolder) {
            ((IntreadBookQuizAnswerHolder) holder).bind( data, position,index);
        } else if (holder instanceof IntreadPractisePictureHolder) {
            ((IntreadPractisePictureHolder) holder).bind( data, position,index);
        } else if (holder instanceof IntreadPictureItemHolder) {
            ((IntreadPictureItemHolder) holder).bind( data, position,index);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        if (mType == 1) {
            RecyItemQuizIntreadTextBinding binding = RecyItemQuizIntreadTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Built with the same arguments as the text holder in IntreadAnswerAdapter.
            return new IntreadBookQuizAnswerHolder<>(binding, binding.getRoot(), true,viewBean);
        } else if (mType == 2) {
            RecyItemQuizIntreadBinding binding = RecyItemQuizIntreadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Both picture holders capture getItemCount() at creation, so later list changes do
            // not reach holders that already exist.
            return new IntreadPractisePictureHolder<>(binding, binding.getRoot(), getItemCount(),viewBean);
        } else if (mType == 3) {
            RecyItemPictureBookIntreadBinding binding = RecyItemPictureBookIntreadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new IntreadPictureItemHolder<>(binding, binding.getRoot(), getItemCount(),viewBean);
        }
        return null;
    }

    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }


}
