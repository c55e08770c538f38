// Stand-in for com.github.iielse.imageviewer.core.ImageLoader (iielse ImageViewer, not served): loads an item into the page view made for its kind.
package com.github.iielse.imageviewer.core;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;

public interface ImageLoader {
    default void load(ImageView view, Photo data, RecyclerView.ViewHolder viewHolder) {
    }

    default void load(ExoVideoView2 exoVideoView, Photo data, RecyclerView.ViewHolder viewHolder) {
    }

    default void load(SubsamplingScaleImageView subsamplingView, Photo data, RecyclerView.ViewHolder viewHolder) {
    }
}
