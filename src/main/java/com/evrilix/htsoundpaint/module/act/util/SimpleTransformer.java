/*
 * Keeps a static map from on-screen ImageViews to item ids so the image viewer can look up the
 * source view for an id. Each view leaves the map when it detaches from its window.
 */
package com.evrilix.htsoundpaint.module.act.util;

import android.view.View;
import android.widget.ImageView;

import com.github.iielse.imageviewer.core.Transformer;

import java.util.HashMap;

public class SimpleTransformer implements Transformer {
    private static HashMap<ImageView, Long> transition = new HashMap<>();

    /**
     * Scans every entry and returns null when no view has the id; with duplicate ids the pick
     * follows HashMap iteration order.
     */
    private static ImageView provide(long id){
        ImageView view = null;
        for (ImageView child : transition.keySet()) {
            if (transition.get(child) == id) {
                view = child;
                break;
            }
        }
        return view;
    }

    public static void put(long id, ImageView imageView){
        // Only attached views are stored, and the detach listener below removes each one again.
        if (!imageView.isAttachedToWindow()) {
            return;
        }
        imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                transition.remove(imageView);
                imageView.removeOnAttachStateChangeListener(this);
            }
        });
        transition.put(imageView, id);
    }

    @Override
    public ImageView getView(long id) {
        return SimpleTransformer.provide(id);
    }
}
