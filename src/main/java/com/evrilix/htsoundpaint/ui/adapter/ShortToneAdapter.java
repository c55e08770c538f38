/*
 * Presents Rule entries as short-tone rows through ShortToneHolder. The ViewBean given to setBean
 * is captured by each holder when it is created, so setBean must be called before the list first
 * lays out rows. Holders built earlier keep the bean they were given. Binding passes each rule
 * with its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemShortToneBinding;
import com.evrilix.htsoundpaint.model.bean.Rule;
import com.evrilix.htsoundpaint.model.bean.SpellLevel;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.ui.adapter.holder.ShortToneHolder;

/**
 * 短音适配器
 */
public class ShortToneAdapter extends BaseAdapter<Rule> {
    private SpellLevel spellLevel;
    private ViewBean mBean;
    private Context mContext;

    public ShortToneAdapter(Context context) {
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemShortToneBinding binding = RecyItemShortToneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // mBean is null until setBean has run, and in that case the holder receives null.
        return new ShortToneHolder(mContext, binding, binding.getRoot(), mBean);
    }

    /**
     * Only holders created after this call see the new bean; holders RecyclerView is already
     * reusing keep the old one.
     */
    public void setBean(ViewBean bean) {
        mBean = bean;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Rule rule, int position) {
        if (holder instanceof ShortToneHolder) {
            ShortToneHolder shortToneHolder = (ShortToneHolder) holder;
            shortToneHolder.bind(rule, position);
        }
    }
}
