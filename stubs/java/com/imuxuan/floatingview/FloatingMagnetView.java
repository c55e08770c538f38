// Stand-in for com.imuxuan.floatingview.FloatingMagnetView (imuxuan FloatingView, not served): a FrameLayout that
// the user drags around its parent and that snaps to the nearer side edge when let go. Taps reach the children.
package com.imuxuan.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Follows a drag by translation, measured in raw screen coordinates from the down event. Only once
 * the touch moves past the touch slop does onInterceptTouchEvent take the gesture from the
 * children, so shorter touches stay taps. On release it animates for 200 ms to the nearer side
 * edge, keeping its top inside the parent.
 */
public class FloatingMagnetView extends FrameLayout {
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;
    private final int touchSlop;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return dragging || super.onTouchEvent(event);
    }

    private void track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setTranslationX(startX + dx);
                    setTranslationY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToEdge();
                }
                break;
            default:
                break;
        }
    }

    /** Slides the view to the left or right edge of its parent, whichever is nearer. */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float left = getLeft() + getTranslationX();
        float centre = left + getWidth() / 2f;
        float targetLeft = centre < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        float top = getTop() + getTranslationY();
        float targetTop = Math.max(0, Math.min(top, parent.getHeight() - getHeight()));
        animate().translationX(getTranslationX() + targetLeft - left)
                .translationY(getTranslationY() + targetTop - top)
                .setDuration(200).start();
    }
}
