/*
 * Holds the binding for one row of the user selection list, along with a public actionId the
 * creator can set.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemSelbabyBinding;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.ui.adapter.SelBabyAdapter;

/**
 * 用户选择列表
 */

public class SelBabyHolder extends BaseViewHolder<User> {

    /**
     * Stays -1 until set by whoever creates the holder.
     */
    public int actionId = -1;

    public RecyItemSelbabyBinding mBinding;

    public SelBabyHolder(RecyItemSelbabyBinding binding, View view) {
        super(view);
        this.mBinding = binding;
    }

    public void bind(User item, int pos,SelBabyAdapter mAdapter) {
    }
}
