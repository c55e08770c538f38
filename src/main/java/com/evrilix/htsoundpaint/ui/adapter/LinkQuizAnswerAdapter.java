/*
 * Shows the options of one quiz question, choosing between a text answer row and a picture row by
 * the mode given at construction. Mode 1 uses QuizLinkAnswerHolder, mode 2 uses
 * QuizLinkPictureHolder, mode 3 decides per option from its view type, and any other mode falls
 * back to the text row. The index from the constructor is passed unchanged to every bind call.
 * hasPic and dimens are read only when a holder is created, so their setters must be called before
 * the list first lays out.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyLinkItemQuizBinding;
import com.evrilix.htsoundpaint.databinding.RecyLinkItemQuizPictureBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.ui.adapter.holder.QuizLinkAnswerHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.QuizLinkPictureHolder;

public class LinkQuizAnswerAdapter extends BaseAdapter<Quize.QuizOption>{

    /**
     * mType selects the layout policy in createViewHolderRefect, and index is the constant handed
     * to each holder's bind.
     */
    private int index, mType;
    private boolean hasPic;
    private int[] dimens;

    public LinkQuizAnswerAdapter(int index, int type){
        this.index = index;
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        if(mType == 1){
            RecyLinkItemQuizBinding binding = RecyLinkItemQuizBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            return new QuizLinkAnswerHolder(binding, binding.getRoot(), hasPic, dimens);

        }else if(mType == 2){
            RecyLinkItemQuizPictureBinding binding = RecyLinkItemQuizPictureBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            return new QuizLinkPictureHolder(binding,binding.getRoot(),dimens);
        }else if(mType == 3){
            // In mode 3, viewType comes from getItemViewType below, that is, from each option's
            // getViewType(). A value of 0 gives the picture row and any other value gives the text
            // row; for example, an option with view type 2 gets a QuizLinkAnswerHolder.
            if (viewType == 0){
                RecyLinkItemQuizPictureBinding binding = RecyLinkItemQuizPictureBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                return new QuizLinkPictureHolder(binding,binding.getRoot(),dimens);
            }else{
                RecyLinkItemQuizBinding binding = RecyLinkItemQuizBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                return new QuizLinkAnswerHolder(binding, binding.getRoot(), hasPic, dimens);
            }
        } else {
            RecyLinkItemQuizBinding binding = RecyLinkItemQuizBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            return new QuizLinkAnswerHolder(binding, binding.getRoot(), hasPic, dimens);
        }
    }


    public void setDimens(int[] dimens){
        this.dimens = dimens;
    }

    public void setHasPic(boolean isPinYin){
        hasPic = isPinYin;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Quize.QuizOption t, int position) {
        if(holder instanceof QuizLinkAnswerHolder){
            ((QuizLinkAnswerHolder)holder).bind(t,position,index);
        }else if(holder instanceof QuizLinkPictureHolder){
            ((QuizLinkPictureHolder)holder).bind(t,position,index);
        }
    }


    /**
     * Only mode 3 reads this per-option type when choosing a holder; the other modes ignore
     * viewType.
     */
    @Override
    public int getItemViewType(Quize.QuizOption data) {
        return data.getViewType();
    }

}
