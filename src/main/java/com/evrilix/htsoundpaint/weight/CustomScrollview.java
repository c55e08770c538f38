/*
 * ScrollView that takes over a touch gesture from its children once the finger has moved
 * vertically more than the system touch slop since the press. Horizontal movement is not checked,
 * so children keep drags that stay within the vertical slop.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class CustomScrollview extends ScrollView {
    private int downX;
    private int downY;
    private int mTouchSlop;

    public CustomScrollview(Context context) {
        super(context);
        // The slop is a density-scaled pixel distance from the system configuration.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are stored, so the distance does not change when this
                // view scrolls during the gesture.
                downX = (int) e.getRawX();
                downY = (int) e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) e.getRawY();
                // Example: slop 8, press at y = 100; a move to y = 109 is 9 > 8, so the gesture is
                // intercepted, while y = 107 is not.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
                // Moves inside the slop fall through to here, and the ScrollView's own logic
                // decides.
                default:
                    break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
