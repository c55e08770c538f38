/*
 * Shows plain strings as letter-category rows. Each row inflates RecyItemCatetype into a
 * ThemeTypeHolder, and binding passes only the string, not its position. The adapter stores no
 * state of its own.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCatetypeBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.ThemeTypeHolder;

/**
 * 发音字母类型适配器
 */
public class ThemeTypeAdapter extends BaseAdapter<String> {

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemCatetypeBinding binding = RecyItemCatetypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ThemeTypeHolder(binding, binding.getRoot());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, String s, int position) {
        // Rows whose holder is not a ThemeTypeHolder are skipped.
        if (holder instanceof ThemeTypeHolder) {
            ((ThemeTypeHolder) holder).bind(s);
        }
    }
}
