/*
 * Supplies the image viewer's loaders for preview items. Plain image views load through Glide from
 * the app's picture base URL plus the item's path, sized to the view's current width and height.
 * Large-image views are filled only from a small static cache keyed by the raw path. Every loader
 * casts the Photo to ImagePreviewBean, so any other Photo type throws ClassCastException.
 */
package com.evrilix.htsoundpaint.module.act.util;

import android.util.LruCache;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;

import com.github.iielse.imageviewer.core.ImageLoader;
import com.github.iielse.imageviewer.core.Photo;

import java.io.File;


import io.reactivex.Observable;

public class SimpleImageLoader implements ImageLoader {
    /**
     * Static, so all loaders share it; with LruCache's default entry size of 1 it holds at most
     * three sources and evicts the least recently used.
     */
    private static final LruCache<String, ImageSource> subsamplingCache = new LruCache<>(3);

    private Observable<File> subsamplingDownloadRequest(String url) {
        // Glide's downloadOnly fetches the file and get() blocks the subscribing thread until it
        // is ready; a failure is passed to onError only while the emitter is not disposed.
        return Observable.create(emitter -> {
            try {
                File file = Glide.with(AppContext.getContext())
                        .downloadOnly()
                        .load(url)
                        .submit()
                        .get();
                emitter.onNext(file);
                emitter.onComplete();
            } catch (Throwable t) {
                if (!emitter.isDisposed()) {
                    emitter.onError(t);
                }
            }
        });
    }

    @Override
    public void load(ImageView view, Photo media, RecyclerView.ViewHolder holder) {
        String path = ((ImagePreviewBean) media).getUrl();
        if (path == null)
            return;
        String url = AppContext.picUrl() + path;
        // The view's current drawable is the placeholder, so the previous picture stays visible
        // until the new one arrives.
        Glide.with(view).load(url).override(view.getWidth(), view.getHeight())
                .placeholder(view.getDrawable())
                .into(view);

    }

    @Override
    public void load(ExoVideoView2 view, Photo media, RecyclerView.ViewHolder holder) {
        ((ImagePreviewBean) media).getUrl();
    }

    @Override
    public void load(SubsamplingScaleImageView view, Photo media, RecyclerView.ViewHolder holder) {
        String url = ((ImagePreviewBean) media).getUrl();
        if (url == null)
            return;
        ImageSource imageSource = subsamplingCache.get(url);
            if (imageSource != null) {
                view.setImage(imageSource);
            }
    }
}
