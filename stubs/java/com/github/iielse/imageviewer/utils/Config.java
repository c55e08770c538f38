// Stand-in for com.github.iielse.imageviewer.utils.Config (iielse ImageViewer, not served): viewer settings; the transition offsets shift the thumbnail's
// screen position into the viewer window's coordinates (a window under a notch or status bar starts lower).
package com.github.iielse.imageviewer.utils;

public final class Config {
    public static final Config INSTANCE = new Config();
    private int transitionOffsetX;
    private int transitionOffsetY;

    private Config() {
    }

    public int getTRANSITION_OFFSET_X() {
        return transitionOffsetX;
    }

    public void setTRANSITION_OFFSET_X(int offset) {
        transitionOffsetX = offset;
    }

    public int getTRANSITION_OFFSET_Y() {
        return transitionOffsetY;
    }

    public void setTRANSITION_OFFSET_Y(int offset) {
        transitionOffsetY = offset;
    }
}
