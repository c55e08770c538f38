/*
 * LinearLayoutManager with vertical scrolling turned off by default; setScrollEnable switches it
 * back on, and horizontal scrolling is not affected.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    //是否可滚动
    private boolean isScrollEnabled = false;

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, int orientation) {
        // Layout direction is never reversed with this constructor.
        super(context, orientation, false);
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag and a vertical orientation are required for vertical scrolling.
        return isScrollEnabled && super.canScrollVertically();
    }

    //设置RecyclerView是否可滚动
    public void setScrollEnable(boolean flag) {
        this.isScrollEnabled = flag;
    }
}
