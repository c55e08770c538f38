/*
 * Builds and binds the rows of a practice list whose row kind is fixed for the whole adapter by
 * the type passed to the constructor, not by each item's view type. createViewHolderRefect
 * inflates one of four bindings and wraps it in the matching holder. bindViewHolder finds that
 * holder again by instanceof and calls its bind with the position and the stored index. The shared
 * ViewBean goes to every holder for sizing.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemPictureBookIntreadBinding;
import com.evrilix.htsoundpaint.databinding.RecyItemPictureIntreadBinding;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizIntreadBinding;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizIntreadTextBinding;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.ui.adapter.holder.IntreadPictureItemHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.IntreadPractiseItemHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.IntreadPractisePictureHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.IntreadQuizAnswerHolder;

/**
 * 包含显示图文和问答的适配器
 */
public class IntreadPractiseMergeAdapter<T> extends BaseAdapter<T> {

    /**
     * Type 1 gives text quiz answers, 2 picture quiz options, 3 picture items and 4 picture book
     * items. Any other value makes createViewHolderRefect return null.
     */
    private int mType;//课件类型
    /**
     * Passed unchanged to every holder's bind.
     */
    private int index;
    //是否有图
    private boolean hasPic;
    private ViewBean viewBean;

    public IntreadPractiseMergeAdapter(int index, int type, ViewBean viewBean) {
        this.index = index;
        this.mType = type;
        this.viewBean = viewBean;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        // A holder of any other class is left unbound.
        if (holder instanceof IntreadQuizAnswerHolder) {
            ((IntreadQuizAnswerHolder) holder).bind(item, position, index);
        } else if (holder instanceof IntreadPractisePictureHolder) {
            ((IntreadPractisePictureHolder) holder).bind(item, position, index);
        } else if (holder instanceof IntreadPractiseItemHolder) {
            ((IntreadPractiseItemHolder) holder).bind(item, position, index);
        } else if (holder instanceof IntreadPictureItemHolder) {
            ((IntreadPictureItemHolder) holder).bind(item, position, index);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {

        if (mType == 1) {
            RecyItemQuizIntreadTextBinding mBinding = RecyItemQuizIntreadTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            IntreadQuizAnswerHolder homeHolder = new IntreadQuizAnswerHolder(mBinding, mBinding.getRoot(), hasPic, viewBean);
            return homeHolder;
        } else if (mType == 2) {
            RecyItemQuizIntreadBinding mBinding = RecyItemQuizIntreadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // getItemCount is read when the holder is made, so the holder receives the count of
            // that moment; later growth or shrinking of the list does not change the value it was
            // given.
            IntreadPractisePictureHolder homeHolder = new IntreadPractisePictureHolder(mBinding, mBinding.getRoot(), getItemCount(), viewBean);
            return homeHolder;
        } else if (mType == 3) {
            RecyItemPictureIntreadBinding mBinding = RecyItemPictureIntreadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            IntreadPractiseItemHolder homeHolder = new IntreadPractiseItemHolder(mBinding, mBinding.getRoot(), getItemCount(), viewBean);
            return homeHolder;
        } else if (mType == 4) {
            RecyItemPictureBookIntreadBinding mBinding = RecyItemPictureBookIntreadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            IntreadPictureItemHolder homeHolder = new IntreadPictureItemHolder(mBinding, mBinding.getRoot(), getItemCount(), viewBean);
            return homeHolder;
        }
        return null;
    }

    /**
     * hasPic is read only when a type 1 holder is created, so this must run before the list
     * creates its rows. Holders built earlier keep the value they received.
     */
    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }
}
