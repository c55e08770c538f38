/*
 * Displays ClassLevel entries as word-level rows through WordLevelHolder. The ViewBean from
 * setBean is captured by each holder when it is created, so it must be set before the first rows
 * are built. Each bind passes the level, its position and the current item count, so the holder
 * can tell where the row sits in the list. For example, position 4 with a count of 5 is the final
 * row.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemWordLevelBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.model.bean.SpellLevel;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.ui.adapter.holder.WordLevelHolder;

/**
 * 普通单词和发音单词适配器
 */
public class WordLevelAdapter extends BaseAdapter<ClassLevel> {
    private SpellLevel spellLevel;
    private ViewBean mBean;
    private Context mContext;

    public WordLevelAdapter(Context context) {
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemWordLevelBinding binding = RecyItemWordLevelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // mBean is null here if setBean has not yet been called.
        return new WordLevelHolder(mContext, binding, binding.getRoot(), mBean);
    }

    public void setBean(ViewBean bean) {
        mBean = bean;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ClassLevel classLevel, int position) {
        if (holder instanceof WordLevelHolder) {
            WordLevelHolder wordLevelHolder = (WordLevelHolder) holder;
            // getItemCount is read at bind time, so after items are appended, rows bound earlier
            // keep the old count until they are bound again.
            wordLevelHolder.bind(classLevel, position, getItemCount());
        }
    }

}
