/*
 * Feeds quiz answer options to one of two view holders, chosen by mType: 2 gives picture options,
 * anything else gives text options. dimens and hasPic are passed into each holder when it is
 * created, so setDimens and setHasPic must be called before the list inflates its views to take
 * effect. Binding hands every holder the option, its position and the index given to the
 * constructor.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemReadQuizBinding;
import com.evrilix.htsoundpaint.databinding.RecyItemReadQuizPictureBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;

public class ReadQuizAnswerAdapter extends BaseAdapter<Quize.QuizOption> {
    private boolean hasPic;
    private int[] dimens;
    private int index;
    private int mType;



    public ReadQuizAnswerAdapter(int index,int mType) {
        this.index = index;
        this.mType = mType;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup viewGroup, int viewType) {
        // The holder type follows mType alone, not the viewType reported by getItemViewType.
        if (mType==2){
            RecyItemReadQuizPictureBinding binding = RecyItemReadQuizPictureBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            // getItemCount is read at creation time, so the picture holder keeps the count from
            // that moment.
            return new ReadQuizAnswerPictureHolder(binding, binding.getRoot(),getItemCount(),dimens);
        }
        else{
            RecyItemReadQuizBinding binding = RecyItemReadQuizBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ReadQuizAnswerHolder(binding, binding.getRoot(),hasPic,dimens);
        }

    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder absHolder, Quize.QuizOption o, int position) {
        if (absHolder instanceof ReadQuizAnswerHolder){
            ((ReadQuizAnswerHolder) absHolder).bind(o,position,index);
        }
        else if (absHolder instanceof ReadQuizAnswerPictureHolder){
            ((ReadQuizAnswerPictureHolder) absHolder).bind(o,position,index);
        }
    }

    @Override
    public int getItemViewType(Quize.QuizOption o) {
        return o.getViewType();
    }

    /**
     * Stored by reference; holders created later read the entries directly.
     */
    public void setDimens(int... dimens) {
        this.dimens = dimens;
    }

    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }
}
