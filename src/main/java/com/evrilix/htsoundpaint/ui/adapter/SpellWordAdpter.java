/*
 * Presents RuleDict entries as spell-word rows through SpellWordHolder. The ViewBean set with
 * setBean is fixed into each holder when it is created, not when it is bound. The bean therefore
 * has to be in place before rows are first created, or holders are built with null. Binding hands
 * each entry and its position to the holder.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemSpellWordBinding;
import com.evrilix.htsoundpaint.model.bean.RuleDict;
import com.evrilix.htsoundpaint.model.bean.SpellLevel;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.ui.adapter.holder.SpellWordHolder;

public class SpellWordAdpter extends BaseAdapter<RuleDict> {
    private SpellLevel spellLevel;
    private ViewBean mBean;
    private Context mContext;

    public SpellWordAdpter(Context context) {
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemSpellWordBinding binding = RecyItemSpellWordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // mBean is read here, once per holder, so a later setBean does not reach holders that
        // already exist.
        return new SpellWordHolder(mContext, binding, binding.getRoot(), mBean);
    }

    public void setBean(ViewBean bean) {
        mBean = bean;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, RuleDict dict, int position) {
        if (holder instanceof SpellWordHolder) {
            SpellWordHolder shortToneHolder = (SpellWordHolder) holder;
            // Despite its local name, this variable holds a SpellWordHolder, and it receives the
            // dictionary entry with its position.
            shortToneHolder.bind(dict, position);
        }
    }
}
