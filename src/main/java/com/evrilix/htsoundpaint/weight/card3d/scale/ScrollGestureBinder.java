/*
 * A GestureDetector that feeds single taps, double taps and drags to one ScrollGestureListener,
 * registered as both gesture and double-tap listener.
 */
package com.evrilix.htsoundpaint.weight.card3d.scale;

import android.content.Context;
import android.view.GestureDetector;

/**
 * 把单指的点击、双击和拖动交给 ScrollGestureListener。
 */
public class ScrollGestureBinder extends GestureDetector {

    public ScrollGestureBinder(Context context, ScrollGestureListener listener) {
        super(context, listener);
        setOnDoubleTapListener(listener);
    }
}
