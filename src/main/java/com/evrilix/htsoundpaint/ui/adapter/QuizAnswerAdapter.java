/*
 * Lays out the options of one quiz question and picks the row layout by the mode fixed in the
 * constructor. Mode 1 uses text rows (QuizAnswerHolder), mode 2 uses picture rows
 * (QuizAnswerPictureHolder), and mode 3 mixes both, choosing for each option from the option's own
 * view type. The question index from the constructor is passed to every bind along with the option
 * and its position. hasPic and dimens are read when a text holder is created, so setHasPic and
 * setDimens only affect holders created afterwards.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizBinding;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizPictureBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.ui.adapter.holder.QuizAnswerHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.QuizAnswerPictureHolder;

public class QuizAnswerAdapter extends BaseAdapter<Quize.QuizOption> {
    /**
     * Passed unchanged to every bind call; it is not an option position.
     */
    private int index;
    private boolean hasPic;
    private int mType;
    private int[] dimens;

    public QuizAnswerAdapter(int index, int mType) {
        this.index = index;
        this.mType = mType;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {


        if (mType == 1) {
            RecyItemQuizBinding viewBinding = RecyItemQuizBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new QuizAnswerHolder(viewBinding, viewBinding.getRoot(), hasPic, dimens);
        }
        if (mType == 2) {
            RecyItemQuizPictureBinding viewBinding = RecyItemQuizPictureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // A picture holder receives getItemCount() when it is created, so a holder made while
            // the list held four options keeps 4 even if the list later changes.
            return new QuizAnswerPictureHolder(viewBinding, viewBinding.getRoot(), getItemCount());
        }
        if (mType == 3) {
            // In mode 3 a view type of 0 selects the picture layout and any other value selects
            // the text layout; options with types 0, 1, 0 give picture, text, picture.
            if(viewType == 0){
                RecyItemQuizPictureBinding viewBinding = RecyItemQuizPictureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new QuizAnswerPictureHolder(viewBinding, viewBinding.getRoot(), getItemCount());
            }else {
                RecyItemQuizBinding viewBinding = RecyItemQuizBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new QuizAnswerHolder(viewBinding, viewBinding.getRoot(), hasPic, dimens);
            }

        }
        return null;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Quize.QuizOption item, int position) {
        // Both holder kinds get the same three values: option, position and question index.
        if (holder instanceof QuizAnswerHolder) {
            ((QuizAnswerHolder) holder).bind(item, position, index);
        } else if (holder instanceof QuizAnswerPictureHolder) {
            ((QuizAnswerPictureHolder) holder).bind(item, position, index);
        }
    }

    @Override
    public int getItemViewType(Quize.QuizOption item) {
        // The option supplies its own view type, and in mode 3 that value decides the layout.
        return item.getViewType();
    }

    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }

    /**
     * Stores the caller's array itself; text holders created later receive that same array.
     */
    public void setDimens(int[] dimens){
        this.dimens = dimens;
    }
}
