package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomScrollViewpager extends ViewPager {
    private boolean canScroll = true;

    public CustomScrollViewpager(Context context) {
        super(context);
    }

    public CustomScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Skips ViewPager's own intercept logic. True takes every gesture from the pages, starting
        // at ACTION_DOWN; false never intercepts.
        return canScroll;
    }

    public void setCanScroll(boolean status){
        this.canScroll=status;
    }
}
