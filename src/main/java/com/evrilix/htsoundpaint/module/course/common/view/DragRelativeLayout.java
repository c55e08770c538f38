/*
 * A RelativeLayout that passes every touch event to a GestureDetector and forwards only scroll and
 * single-tap-up gestures to an optional GestureDetectorListener. Taps also carry this layout, so
 * one listener can serve several views and tell them apart. Until a listener is set, gestures are
 * still consumed but go nowhere.
 */
package com.evrilix.htsoundpaint.module.course.common.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import android.view.GestureDetector;

public class DragRelativeLayout extends RelativeLayout {
    private GestureDetector gestureDetector;
    private GestureDetectorListener gestureDetectorListener;

    public DragRelativeLayout(@NonNull Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (gestureDetectorListener != null){
                    gestureDetectorListener.onScroll(e1,e2,distanceX,distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (gestureDetectorListener != null){
                    // DragRelativeLayout.this is used because plain this would refer to the
                    // anonymous gesture listener, not the layout.
                    gestureDetectorListener.onSingleTapUp(e,DragRelativeLayout.this);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Always returning true keeps this layout as the touch target after ACTION_DOWN, so the
        // detector sees the MOVE and UP events it needs; because touches are consumed here, child
        // views do not receive them through this method.
        return true;
    }

    public void setGestureDetectorListener(GestureDetectorListener gestureDetectorListener) {
        this.gestureDetectorListener = gestureDetectorListener;
    }
}
