/*
 * Renders Country entries as nationality-choice rows through SelectCountryHolder. The context
 * given at construction and the adapter's list from getList() are both handed to each holder when
 * it is created. A holder can therefore see every country, not just the one bound to it.
 * bindViewHolder then supplies the country and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.ItemSelectCountryBinding;
import com.evrilix.htsoundpaint.model.bean.Country;
import com.evrilix.htsoundpaint.ui.adapter.holder.SelectCountryHolder;

/**
 * 选择国籍适配器
 */
public class SelectCountryAdapter extends BaseAdapter<Country> {

    private Context mContext;
    private int[] mDimens;

    public SelectCountryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        ItemSelectCountryBinding binding = ItemSelectCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // getList() is read when the holder is created, not when it is bound, so the holder
        // receives the list object the adapter holds at that moment.
        return new SelectCountryHolder(mContext, binding, binding.getRoot(), getList());
    }

    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Country country, int position) {
        if (holder instanceof SelectCountryHolder) {
            SelectCountryHolder selectCountryHolder = (SelectCountryHolder) holder;
            selectCountryHolder.bind(country, position);
        }
    }
}
