/*
 * LinearLayoutManager whose smooth scrolling stops with the target item centred in the
 * RecyclerView instead of just brought into view.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    /**
     * @param recyclerView       LayoutManager对应的RecyclerView
     * @param state              RecyclerView的状态
     * @param position           要滚动到的位置
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on every call; it targets the adapter position, and
        // startSmoothScroll stops any smooth scroll still running.
        RecyclerView.SmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /**
     * 使item居中显示
     */
    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        /**
         *
         * @param viewStart  子视图的开始坐标，如果是垂直滚动，则是顶部坐标，否则是左边
         * @param viewEnd     子视图的结束坐标
         * @param boxStart   父容器的开始坐标
         * @param boxEnd     父容器的结束坐标
         * @param snapPreference     对齐方式
         * @return 使子视图居中需要滚动的距离
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the offset that moves the view's centre onto the box's centre and ignores
            // snapPreference. Example: box 0..1000, view 100..300 gives 0 + 500 − (100 + 100) =
            // 300, so the view moves 300 px toward the end and its centre goes from 200 to 500.
            // Integer division drops half-pixels.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
