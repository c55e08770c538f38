/*
 * Computes item offsets for a GridLayoutManager list that full-width items split into sections.
 * getItemOffsets scans the span lookup backwards and forwards to find the section around an item.
 * It takes the item's row and column from its offset inside that section and splits the edge
 * padding and gaps so each column ends up with equal width.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组网格的平均间距：占满一行的 item 是分组头，不加间距；
 * 每组内列与列之间 gapHorizontal、行与行之间 gapVertical，
 * 组内左右两边留 sectionEdgeHPadding，组的第一行上方和最后一行下方留 sectionEdgeVPadding。
 * 每列得到的宽度相同。单位 px。
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    private final int gapHorizontal;
    private final int gapVertical;
    private final int sectionEdgeHPadding;
    private final int sectionEdgeVPadding;

    public GridSectionAverageGapItemDecoration(int gapHorizontal, int gapVertical, int sectionEdgeHPadding, int sectionEdgeVPadding) {
        this.gapHorizontal = gapHorizontal;
        this.gapVertical = gapVertical;
        this.sectionEdgeHPadding = sectionEdgeHPadding;
        this.sectionEdgeVPadding = sectionEdgeVPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Other layout managers get no offsets.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanCount = manager.getSpanCount();
        // Full-width items get zero offsets. With one column every item counts as full-width, so
        // each falls through as a one-item section and gets both vertical edge paddings.
        if (isHeader(lookup, position, spanCount) && spanCount > 1) {
            return;
        }
        // 本组的起止位置
        int start = position;
        while (start > 0 && !isHeader(lookup, start - 1, spanCount)) {
            start--;
        }
        int end = position;
        int itemCount = state.getItemCount();
        while (end < itemCount - 1 && !isHeader(lookup, end + 1, spanCount)) {
            end++;
        }
        // Row and column come from the offset within the section, which matches the layout only
        // when each non-header item spans one column.
        int index = position - start;
        int column = index % spanCount;
        int row = index / spanCount;
        int lastRow = (end - start) / spanCount;

        // 每个 item 分到的左右间距之和
        int eachSpace = (2 * sectionEdgeHPadding + (spanCount - 1) * gapHorizontal) / spanCount;
        // Take 3 columns, edge 12 and gap 6: eachSpace is 12, so the columns get left/right of
        // 12/0, 6/6 and 0/12. That leaves 6 between neighbours and 12 at each edge. Integer
        // division can drop a remainder pixel.
        outRect.left = sectionEdgeHPadding + column * (gapHorizontal - eachSpace);
        outRect.right = eachSpace - outRect.left;
        outRect.top = row == 0 ? sectionEdgeVPadding : gapVertical;
        outRect.bottom = row == lastRow ? sectionEdgeVPadding : 0;
    }

    private static boolean isHeader(GridLayoutManager.SpanSizeLookup lookup, int position, int spanCount) {
        return lookup.getSpanSize(position) >= spanCount;
    }
}
