// Stand-in for com.zhpan.bannerview.BaseViewHolder (BannerViewPager, not served): the page holder handed to
// BaseBannerAdapter.bindData; findViewById looks a view up in the page once and keeps it.
package com.zhpan.bannerview;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
