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
        // ViewPager takes a sideways swipe from the pages while it may scroll; false never intercepts.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    public void setCanScroll(boolean status){
        this.canScroll=status;
    }
}
