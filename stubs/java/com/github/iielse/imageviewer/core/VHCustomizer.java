// Stand-in for com.github.iielse.imageviewer.core.VHCustomizer (iielse ImageViewer, not served): lets the caller adjust each page when it is made and bound.
package com.github.iielse.imageviewer.core;

import androidx.recyclerview.widget.RecyclerView;

public interface VHCustomizer {
    default void initialize(int type, RecyclerView.ViewHolder viewHolder) {
    }

    default void bind(int type, Photo data, RecyclerView.ViewHolder viewHolder) {
    }
}
