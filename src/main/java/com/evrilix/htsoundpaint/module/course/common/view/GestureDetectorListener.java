/*
 * Callback for scroll and single-tap-up gestures from the drag views; the tap callback also
 * receives the view that was tapped.
 */
package com.evrilix.htsoundpaint.module.course.common.view;

import android.view.MotionEvent;
import android.view.View;

public interface GestureDetectorListener {
    boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    boolean onSingleTapUp(MotionEvent e, View view);
}
