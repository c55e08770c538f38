/*
 * Turns raw touch events into drag, fling, scale and scale-end callbacks on one OnGestureListener.
 * Every event goes first to a platform ScaleGestureDetector, whose callbacks report how far the
 * focus moved between scale steps. The switch then tracks a single finger. It uses lastTouchX/Y as
 * the reference for drag deltas and a VelocityTracker that lives from ACTION_DOWN until ACTION_UP
 * or ACTION_CANCEL. The owner must forward each MotionEvent of a gesture, beginning with
 * ACTION_DOWN, to onTouchEvent.
 */
package com.evrilix.htsoundpaint.weight.scale;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 双指缩放和单指拖动/抛掷手势识别，结果交给 OnGestureListener。
 */
public class CustomGestureDetector {
    private final OnGestureListener listener;
    private final ScaleGestureDetector scaleDetector;
    /**
     * The distance in pixels, from the system configuration, that a finger must move from the
     * reference point before a drag starts.
     */
    private final float touchSlop;
    /**
     * The fling threshold in pixels per second, compared with the larger of the two velocity
     * components.
     */
    private final float minimumVelocity;
    private VelocityTracker velocityTracker;
    /**
     * False until the slop is crossed in the current gesture, and reset on every ACTION_DOWN.
     */
    private boolean dragging;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * The focus point at the previous scale callback, from which the dx/dy passed with each scale
     * is measured.
     */
    private float lastFocusX;
    private float lastFocusY;

    public CustomGestureDetector(Context context, OnGestureListener listener) {
        this.listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Returning false makes the platform detector keep accumulating instead of
                // treating the step as handled, so a NaN or infinite factor is dropped and the
                // stored focus stays put.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                // The focus is stored below whether or not the callback ran, so the next dx/dy is
                // measured from this point.
                if (factor >= 0) {
                    CustomGestureDetector.this.listener.onScale(factor, focusX, focusY, focusX - lastFocusX, focusY - lastFocusY);
                }
                lastFocusX = focusX;
                lastFocusY = focusY;
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Seeds the focus so the first onScale reports movement since this pinch began,
                // not since an earlier pinch.
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                CustomGestureDetector.this.listener.onScaleEnd();
            }
        });
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // Runs before the switch so that isScaling already reflects this event when ACTION_MOVE
        // checks it.
        scaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(ev);
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // While pinching, only the reference point follows the first pointer, so the drag
                // delta does not jump when single-finger movement resumes.
                if (isScaling() || ev.getPointerCount() > 1) {
                    lastTouchX = ev.getX();
                    lastTouchY = ev.getY();
                    break;
                }
                float dx = ev.getX() - lastTouchX;
                float dy = ev.getY() - lastTouchY;
                // With a slop of 16, a move of (10, 12) has a hypot of about 15.6 and does not
                // start a drag. A move of (12, 12), about 17, does start one, and that first delta
                // is reported whole.
                if (!dragging) {
                    dragging = Math.hypot(dx, dy) >= touchSlop;
                }
                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastTouchX = ev.getX();
                    lastTouchY = ev.getY();
                    // Apart from the down event, movements enter the tracker only while dragging,
                    // so the fling velocity comes from the drag itself.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The reference moves to whichever of pointers 0 and 1 stays down, so the next
                // delta is measured from a finger that is still touching.
                int remainingIndex = ev.getActionIndex() == 0 ? 1 : 0;
                lastTouchX = ev.getX(remainingIndex);
                lastTouchY = ev.getY(remainingIndex);
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity();
                    float vy = velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity) {
                        // Velocities are in pixels per second because of
                        // computeCurrentVelocity(1000), and are passed negated. A fling follows
                        // only a gesture that became a drag.
                        listener.onFling(lastTouchX, lastTouchY, -vx, -vy);
                    }
                }
                // The tracker is recycled on both up and cancel, and the next ACTION_DOWN obtains
                // a new one.
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
