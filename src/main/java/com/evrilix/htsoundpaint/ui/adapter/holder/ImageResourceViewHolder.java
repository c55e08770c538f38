package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import be.c_2;

/**
 * A holder whose item type is a String. It only passes the view to its superclass.
 */
public class ImageResourceViewHolder extends c_2<String> {

    public ImageResourceViewHolder(View itemView) {
        super(itemView);
    }
}
