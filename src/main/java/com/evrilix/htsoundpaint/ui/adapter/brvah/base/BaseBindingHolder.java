/*
 * Wraps a view binding in a BRVAH view holder, using the binding's root as the item view and
 * keeping the binding so adapters can reach its typed views.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.base;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.viewbinding.ViewBinding;

public class BaseBindingHolder<VB extends ViewBinding> extends BaseViewHolder {
    private VB binding;

    public BaseBindingHolder(VB vb) {
        super(vb.getRoot());
        this.setViewBinding(vb);
    }

    public VB getViewBinding() { return this.binding; }

    public void setViewBinding(VB vb) { this.binding = vb; }
}
