/*
 * Layout manager for a linear list whose smooth scroll to an adapter position runs in bounded
 * time. The anonymous LinearSmoothScroller passes at most 3000 pixels into the duration
 * calculation and takes its scroll direction from this manager.
 */
package com.evrilix.htsoundpaint.weight.layoutmanager;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class FastScrollManger  extends LinearLayoutManager {
    public FastScrollManger(Context context) {
        super(context);
    }

    public FastScrollManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return super.calculateSpeedPerPixel(displayMetrics);   //返回的是移动1px的时间
            }

            @Override
            public int calculateTimeForScrolling(int dx) {
                // Longer distances are clamped, so a 9000 px jump takes as long as a 3000 px one
                // and simply moves faster.
                if (dx > 3000) {
                    dx = 3000;    //大于3000个像素的，固定返回3000,避免特别长的滑行时间
                }
                return super.calculateTimeForScrolling(dx);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return FastScrollManger.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        // The target must be set before startSmoothScroll hands the scroller to the RecyclerView.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
