/*
 * Vertical NestedScrollView that stops intercepting a gesture once it moves past the touch slop
 * more horizontally than vertically, so a horizontally scrolling child keeps those events. All
 * other gestures use NestedScrollView's normal intercept logic.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 竖向滚动容器：横向为主的滑动不拦截，留给里面的 ViewPager 翻页。
 */
public class MyNestedScrollLayout extends NestedScrollView {
    /**
     * The system's minimum distance in pixels before a move counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public MyNestedScrollLayout(Context context) {
        this(context, null);
    }

    public MyNestedScrollLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNestedScrollLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded on every down so each gesture is measured from its own start point;
                // super still sees the down below.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // For example, with a slop of 16, a move of dx 40 and dy 10 returns false and the
                // child keeps the gesture, while dx 10 and dy 40 goes to the normal vertical
                // check.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
