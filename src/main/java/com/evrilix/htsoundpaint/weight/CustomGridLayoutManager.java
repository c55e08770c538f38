/*
 * GridLayoutManager whose vertical scrolling stays off until setScrollEnable(true) is called;
 * horizontal scrolling keeps the normal behaviour.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {
    //是否可滚动
    private boolean isScrollEnabled = false;

    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling needs both the flag and the base class's own check, which is true
        // only for vertical orientation.
        return isScrollEnabled && super.canScrollVertically();
    }

    //设置RecyclerView是否可滚动
    public void setScrollEnable(boolean flag) {
        // canScrollVertically reads the flag each time it is called, so the new value applies to
        // the next scroll or fling.
        this.isScrollEnabled = flag;
    }
}
