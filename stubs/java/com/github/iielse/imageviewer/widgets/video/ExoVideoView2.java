// Stand-in for com.github.iielse.imageviewer.widgets.video.ExoVideoView2 (iielse ImageViewer, not served): the video page's surface; the ImageLoader puts the
// video on it.
package com.github.iielse.imageviewer.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class ExoVideoView2 extends TextureView {
    public ExoVideoView2(Context context) {
        super(context);
    }

    public ExoVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
