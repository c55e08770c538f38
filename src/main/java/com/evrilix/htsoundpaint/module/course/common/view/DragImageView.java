/*
 * An image view that passes every touch event to a GestureDetector and forwards only scroll and
 * single-tap-up gestures to an optional GestureDetectorListener. Taps also carry this view, so one
 * listener can serve several views and tell them apart. Until a listener is set, gestures are
 * still consumed but go nowhere.
 */
package com.evrilix.htsoundpaint.module.course.common.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import android.view.GestureDetector;

public class DragImageView extends AppCompatImageView {
    private GestureDetector gestureDetector;
    private GestureDetectorListener gestureDetectorListener;

    public DragImageView(@NonNull Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (gestureDetectorListener != null){
                    gestureDetectorListener.onScroll(e1,e2,distanceX,distanceY);
                }
                // Returning true marks the scroll as handled whether or not a listener is set.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (gestureDetectorListener != null){
                    // DragImageView.this is used because plain this would refer to the anonymous
                    // gesture listener, not the view.
                    gestureDetectorListener.onSingleTapUp(e,DragImageView.this);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Always returning true keeps this view as the touch target after ACTION_DOWN, so the
        // detector sees the MOVE and UP events it needs to recognise scrolls and taps.
        return true;
    }

    public void setGestureDetectorListener(GestureDetectorListener gestureDetectorListener) {
        this.gestureDetectorListener = gestureDetectorListener;
    }
}
