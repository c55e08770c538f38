/*
 * Page changes by index are made without the sliding animation, and finger swipes are ignored
 * unless setScroll(true) has been called.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollAnimViewPager extends ViewPager {


    public NoScrollAnimViewPager(Context context) {
        super(context);
    }

    public NoScrollAnimViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * False by default, so swiping starts disabled.
     */
    private boolean isScroll=false;

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Routes the one-argument form to the two-argument one with smooth scrolling off.
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, returning true consumes the touch without paging.
        if(isScroll)
            return super.onTouchEvent(ev);
        else
            return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, never intercepts, so child views still get their touches.
        if(isScroll)
            return super.onInterceptTouchEvent(ev);
        else
            return false;

    }
}
