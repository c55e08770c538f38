/*
 * Spaces items of a two-column staggered grid: even span indexes get half the gap on their right,
 * odd ones half on their left, and every item gets the full gap below. The two halves meet to form
 * the gap between columns while the outer edges stay flush.
 */
package com.evrilix.htsoundpaint.module.course.common.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public StaggeredDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The cast requires the list to use a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        // With space 20 the left column gets right 10 and the right column left 10, so 20 px
        // between them; an odd space such as 21 gives only 20 because of integer division.
        if (spanIndex % 2 == 0) {
            //左边
            outRect.left = 0;
            outRect.right = space / 2;
        } else {
            //右边
            outRect.left = space / 2;
            outRect.right = 0;
        }
        // Each item gets the full gap below it, which separates rows within a column.
        outRect.bottom = space;
    }
}
