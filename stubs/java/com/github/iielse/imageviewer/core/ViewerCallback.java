// Stand-in for com.github.iielse.imageviewer.core.ViewerCallback (iielse ImageViewer, not served): page events of the viewer; onRelease is told when the
// viewer closes.
package com.github.iielse.imageviewer.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewerCallback {
    default void onInit(RecyclerView.ViewHolder viewHolder, int position) {
    }

    default void onPageScrollStateChanged(int state) {
    }

    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    default void onPageSelected(int position, RecyclerView.ViewHolder viewHolder) {
    }

    default void onDrag(RecyclerView.ViewHolder viewHolder, View view, float fraction) {
    }

    default void onRestore(RecyclerView.ViewHolder viewHolder, View view, float fraction) {
    }

    default void onRelease(RecyclerView.ViewHolder viewHolder, View view) {
    }
}
