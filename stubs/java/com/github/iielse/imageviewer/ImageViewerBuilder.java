// Stand-in for com.github.iielse.imageviewer.ImageViewerBuilder (iielse ImageViewer, not served): gathers the viewer's items, loader, thumbnail lookup and
// customizers, and show() opens the full-screen ImageViewerDialogFragment on the given activity.
package com.github.iielse.imageviewer;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import com.github.iielse.imageviewer.core.ImageLoader;
import com.github.iielse.imageviewer.core.OverlayCustomizer;
import com.github.iielse.imageviewer.core.SimpleDataProvider;
import com.github.iielse.imageviewer.core.Transformer;
import com.github.iielse.imageviewer.core.VHCustomizer;
import com.github.iielse.imageviewer.core.ViewerCallback;

public class ImageViewerBuilder {
    /** The builder of the viewer being shown; the dialog fragment reads it when it is created. */
    static ImageViewerBuilder showing;

    final Context context;
    final ImageLoader imageLoader;
    final SimpleDataProvider dataProvider;
    final Transformer transformer;
    OverlayCustomizer overlayCustomizer;
    VHCustomizer vhCustomizer;
    ViewerCallback viewerCallback;
    private ImageViewerDialogFragment.Factory factory;

    public ImageViewerBuilder(Context context, ImageLoader imageLoader, SimpleDataProvider dataProvider, Transformer transformer) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.dataProvider = dataProvider;
        this.transformer = transformer;
    }

    public ImageViewerBuilder setOverlayCustomizer(OverlayCustomizer overlayCustomizer) {
        this.overlayCustomizer = overlayCustomizer;
        return this;
    }

    public ImageViewerBuilder setVHCustomizer(VHCustomizer vhCustomizer) {
        this.vhCustomizer = vhCustomizer;
        return this;
    }

    public ImageViewerBuilder setViewerCallback(ViewerCallback viewerCallback) {
        this.viewerCallback = viewerCallback;
        return this;
    }

    public ImageViewerBuilder setViewerFactory(ImageViewerDialogFragment.Factory factory) {
        this.factory = factory;
        return this;
    }

    public void show() {
        Context c = context;
        while (!(c instanceof FragmentActivity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof FragmentActivity)) {
            throw new IllegalStateException("the image viewer needs a FragmentActivity context");
        }
        showing = this;
        ImageViewerDialogFragment fragment = factory != null ? factory.build() : new ImageViewerDialogFragment();
        fragment.show(((FragmentActivity) c).getSupportFragmentManager(), "ImageViewerDialogFragment");
    }
}
