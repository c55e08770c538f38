// Stand-in for com.github.iielse.imageviewer.core.Transformer (iielse ImageViewer, not served): the on-screen thumbnail of an item, which the viewer opens from.
package com.github.iielse.imageviewer.core;

import android.widget.ImageView;

public interface Transformer {
    ImageView getView(long key);
}
