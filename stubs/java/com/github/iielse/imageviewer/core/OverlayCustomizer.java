// Stand-in for com.github.iielse.imageviewer.core.OverlayCustomizer (iielse ImageViewer, not served): a view laid over the whole viewer (an indicator, say).
package com.github.iielse.imageviewer.core;

import android.view.View;
import android.view.ViewGroup;

public interface OverlayCustomizer {
    View provideView(ViewGroup parent);
}
