/*
 * Banner page holder for String items that only passes its view to the banner library base.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import com.zhpan.bannerview.BaseViewHolder;

public class ImageResourceViewHolder extends BaseViewHolder<String> {

    public ImageResourceViewHolder(View itemView) {
        super(itemView);
    }
}
