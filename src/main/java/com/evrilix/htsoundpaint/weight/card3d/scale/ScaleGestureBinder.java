/*
 * A ScaleGestureDetector whose only addition is a constructor taking a ScaleGestureListener, so
 * pinch events reach that listener.
 */
package com.evrilix.htsoundpaint.weight.card3d.scale;

import android.content.Context;
import android.view.ScaleGestureDetector;

/**
 * 把双指缩放手势交给 ScaleGestureListener。
 */
public class ScaleGestureBinder extends ScaleGestureDetector {

    public ScaleGestureBinder(Context context, ScaleGestureListener listener) {
        super(context, listener);
    }
}
