/*
 * Gives each grid item left, right, top and bottom offsets so that columns and rows have even
 * gaps. The horizontal gap is split between the two neighbouring items by column index, so every
 * item gets about the same total width reduction and the columns stay equal. The column comes from
 * the position modulo spanCount, which matches the layout only when every item takes a single
 * span.
 */
package com.evrilix.htsoundpaint.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格等间距：列间距 horizontalSpacing，行间距 verticalSpacing。
 * includeEdge 为 true 时四周也留同样的间距。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position, such as one being removed, gets no added offset.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left/right of 30/10,
            // 20/20 and 10/30, so each inner gap is 10+20=30 and each edge is 30. Integer division
            // can make a gap one pixel off when spacing is not a multiple of spanCount.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            // Only the first row gets a top gap here; every row gets a bottom gap, so row gaps and
            // the top and bottom edges all equal verticalSpacing.
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // Without edges the same example gives 0/20, 10/10 and 20/0: the outer sides stay
            // flush and each inner gap is still 30.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Every row except the first gets the row gap above it, so nothing is added at the top
            // or bottom edge.
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
