// Stand-in for com.github.iielse.imageviewer.widgets.PhotoView2 (iielse ImageViewer, not served): the photo page's zoomable image (the PhotoView stand-in).
package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotoView2 extends PhotoView {
    public PhotoView2(Context context) {
        super(context);
    }

    public PhotoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
