// Stand-in for com.bigkoo.convenientbanner.holder.Holder (ConvenientBanner, not served): one banner page; the
// subclass finds its views in initView and shows an item in updateUI.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
