/*
 * Adds grid offsets with the same left/right split by column as the plain grid decoration, but
 * puts the full row gap above every item. The first row therefore also gets space above it, and
 * nothing is added below the last row.
 */
package com.evrilix.htsoundpaint.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格等间距，行间距放在每个 item 的上方（第一行上方也留出 topSpacing）。
 */
public class GridSpacingItemTopDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int topSpacing;
    private final boolean includeEdge;

    public GridSpacingItemTopDecoration(int spanCount, int horizontalSpacing, int topSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.topSpacing = topSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        // The column is the position modulo spanCount, which fits the layout only when every item
        // takes one span.
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 2 and spacing 20, columns 0 and 1 get left/right of 20/10 and 10/20,
            // so the inner gap is 10+10=20 and the outer edges are 20.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
        } else {
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        }
        // Set for every position, including the first row.
        outRect.top = topSpacing;
    }
}
