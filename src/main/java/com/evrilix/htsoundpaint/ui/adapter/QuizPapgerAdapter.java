/*
 * Supplies one page per Quize to a pager-style list. Each page is inflated from the
 * ViewpagerItemQuize layout and bound through QuizPagerHolder. The adapter holds no fields, so the
 * quiz and its position are all that reach the holder.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.ViewpagerItemQuizeBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.ui.adapter.holder.QuizPagerHolder;

public class QuizPapgerAdapter extends BaseAdapter<Quize> {

    public QuizPapgerAdapter(){

    }


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        // Every page uses the same layout whatever viewType is, and it is inflated without
        // attaching so the list can add it.
        ViewpagerItemQuizeBinding viewBinding = ViewpagerItemQuizeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QuizPagerHolder(viewBinding, viewBinding.getRoot());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Quize item, int position) {
        // Both the quiz and its position are passed; holders of other classes are skipped.
        if(holder instanceof QuizPagerHolder){
            ((QuizPagerHolder) holder).bind(item, position);
        }
    }
}
