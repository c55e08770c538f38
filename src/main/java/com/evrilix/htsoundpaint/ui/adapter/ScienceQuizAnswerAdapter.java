/*
 * Lists the answer options of one science quiz question and leaves the item type T to the holders.
 * The mode from the constructor picks the layout: 1 builds text rows with ScienceQuizAnswerHolder,
 * and 2 builds picture rows with ScienceQuizAnswerPictureHolder. The question index goes to every
 * bind. The dimension array is fixed when the adapter is constructed and reaches holders of both
 * kinds.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizBinding;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizPictureSBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.ScienceQuizAnswerHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.ScienceQuizAnswerPictureHolder;

public class ScienceQuizAnswerAdapter<T> extends BaseAdapter<T> {

    private int[] mDimens;
    private int mType;
    private boolean hasPic;
    /**
     * Passed unchanged to every bind along with the option's position.
     */
    private int index;

    public ScienceQuizAnswerAdapter(int index, int type, int[] dimens) {
        this.index = index;
        mType = type;
        mDimens = dimens;
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        // Both holder kinds are bound with the same item, position and question index.
        if (holder instanceof ScienceQuizAnswerHolder) {
            ((ScienceQuizAnswerHolder) holder).bind(item, position, index);
        } else if (holder instanceof ScienceQuizAnswerPictureHolder) {
            ((ScienceQuizAnswerPictureHolder) holder).bind(item, position, index);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        // viewType is not consulted here; the mode alone decides the layout.
        if (mType == 1) {
            RecyItemQuizBinding viewBinding = RecyItemQuizBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // hasPic is read at creation, so setHasPic only affects text holders created
            // afterwards.
            return new ScienceQuizAnswerHolder(viewBinding, viewBinding.getRoot(), hasPic, mDimens);
        }
        if (mType == 2) {
            RecyItemQuizPictureSBinding viewBinding = RecyItemQuizPictureSBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The picture holder receives the item count at creation time; a holder made with
            // three options keeps 3 if the list later grows.
            return new ScienceQuizAnswerPictureHolder(viewBinding, viewBinding.getRoot(), getItemCount(), mDimens);
        }

        return null;
    }

    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }

}
