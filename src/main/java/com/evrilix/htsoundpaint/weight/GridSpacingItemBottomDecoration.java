/*
 * Gives grid items left and right offsets so the horizontal gaps come out equal, and puts
 * bottomSpacing under every item, the last row included. The column comes from the adapter
 * position modulo spanCount, so every item is assumed to fill one span.
 */
package com.evrilix.htsoundpaint.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格等间距，行间距放在每个 item 的下方（最后一行下方也留出 bottomSpacing）。
 */
public class GridSpacingItemBottomDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int bottomSpacing;
    private final boolean includeEdge;

    public GridSpacingItemBottomDecoration(int spanCount, int horizontalSpacing, int bottomSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.bottomSpacing = bottomSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1), for example for a view being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // With edges, spanCount 3 and spacing 30 give left/right offsets of 30/10, 20/20 and
            // 10/30 for columns 0 to 2, so the outer edges get 30 and each inner gap is 10 + 20 =
            // 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
        } else {
            // Without edges the same numbers give 0/20, 10/10 and 20/0, leaving only inner gaps of
            // 30; integer division can lose a pixel when the spacing isn't a multiple of
            // spanCount.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        }
        outRect.bottom = bottomSpacing;
    }
}
