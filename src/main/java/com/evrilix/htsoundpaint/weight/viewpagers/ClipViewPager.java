/*
 * A ViewPager that turns to whichever child page the finger lifts over. On each ACTION_UP it finds
 * the child view under the touch's raw screen coordinates. If that child's index differs from the
 * current item, it selects that index. The event then still passes through normal ViewPager
 * dispatch.
 */
package com.evrilix.htsoundpaint.weight.viewpagers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ClipViewPager extends ViewPager {

    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the first child whose on-screen rectangle strictly contains the raw touch point, or
     * null; a point lying exactly on an edge counts as outside.
     */
    private View viewoOfClickOnScreen(MotionEvent ev) {
        int childCount = this.getChildCount();
        int[] location = new int[2];
        View childView;
        for (int i = 0; i < childCount; i++) {
            childView = this.getChildAt(i);
            childView.getLocationOnScreen(location);

            int left = location[0];
            int top = location[1];
            int right = location[0] + childView.getWidth();
            int bottom = location[1] + childView.getHeight();
            float x = ev.getRawX();
            float y = ev.getRawY();
            if (x > left && x < right && y > top && y < bottom) {
                return childView;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked on every ACTION_UP, including the end of a swipe, not only on plain taps.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View clickedView = viewoOfClickOnScreen(ev);
            if (clickedView != null) {
                // The child's index among the pager's views is used directly as the item position.
                int position = indexOfChild(clickedView);
                int currIndex = getCurrentItem();

                if (currIndex != position) {
                    this.setCurrentItem(indexOfChild(clickedView));
                }
            }
        }

        // The event is always forwarded, so selecting a page above never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }
}
