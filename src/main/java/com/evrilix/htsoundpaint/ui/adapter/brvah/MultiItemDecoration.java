/*
 * Sets offsets for GridLayoutManager rows that hold either three span-2 items or two span-3 items,
 * so that the outer margins are equal and the gaps between columns are equal. getItemOffsets works
 * out these values from the fixed width through getItemDecorationParams and caches them in fields.
 * It then uses the cached spanCount to skip items that fill a whole row. onDraw paints the canvas
 * white when any visible child is not full width.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class MultiItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "MultiItemDecoration";
    private int width;
    /**
     * These four fields hold the last getItemDecorationParams result. spanCount starts at 0 and
     * becomes 6 only after the first span-2 or span-3 item has been offset.
     */
    private int firstSpace;
    private int space;
    private int padding;
    private int spanCount;
    private int firstSpanGroupIndex;

    public MultiItemDecoration(int width) {
        this.width = width;
    }

    /**
     * Returns true when the items just before this one (three for span 2, or two for any other
     * span) all have the same span. It does not check that those items share a row.
     */
    private boolean hasLastLine(GridLayoutManager.SpanSizeLookup lookup, int position, int spanCount, int itemSpan) {
        if (itemSpan == 2) {
            for (int i = 1; i <= 3; i++) {
                if (lookup.getSpanSize(position - i) != 2) return false;
            }
            return true;
        } else {
            for (int i = 1; i <= 2; i++) {
                if (lookup.getSpanSize(position - i) != 3) return false;
            }
            return true;
        }
    }

    private boolean hasNextLine(GridLayoutManager.SpanSizeLookup lookup, int position, int spanCount) {
        int groupIndex = lookup.getSpanGroupIndex(position, spanCount);
        for (int i = 1; i < spanCount; i++) {
            if (lookup.getSpanGroupIndex(position + i, spanCount) != groupIndex) {
                return lookup.getSpanSize(position + i) == 2;
            }
        }
        return true;
    }

    private boolean isFirstByGroup(GridLayoutManager.SpanSizeLookup lookup, int position, int spanCount, int itemSpan) {
        int groupIndex = lookup.getSpanGroupIndex(position, spanCount);
        if (position - 1 >= 0) {
            if (lookup.getSpanSize(position - 1) != itemSpan) {
                firstSpanGroupIndex = groupIndex;
                return true;
            }
            if (groupIndex == firstSpanGroupIndex) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the outer margin, the per-column slack, the column gap and the span count, or null
     * for other spans. For example, if setWidth gives 285 and 42 on a 1000 page, the slack is 333
     * - 285 = 48 and the leftover 1000 - 855 - 84 = 61 splits into gaps of 30.
     */
    public int[] getItemDecorationParams(int itemSpan, int pageWidth) {
        if (itemSpan == 2) {
            int itemWidth = ViewUtils.setWidth(0.285f, pageWidth);
            int paddingLeft = ViewUtils.setWidth(0.042f, pageWidth);
            int padding = (pageWidth / 3 - itemWidth);
            int counts = pageWidth - itemWidth * 3 - paddingLeft * 2;
            int space = counts / 2;
            LogUtil.e(TAG, "getNavInfoSuccess: " + space + "=>" + padding + "=>" + paddingLeft);
            return new int[]{paddingLeft, padding, space, 6};
        } else if (itemSpan == 3) {
            int itemWidth = ViewUtils.setWidth(0.442f, pageWidth);
            int paddingLeft = ViewUtils.setWidth(0.042f, pageWidth);
            // For span 3 the whole leftover is the one gap. With a 442 item and a 42 margin on
            // 1000, the slack is 58 and the gap is 32.
            int padding = (pageWidth / 2 - itemWidth);
            int counts = pageWidth - itemWidth * 2 - paddingLeft * 2;
            return new int[]{paddingLeft, padding, counts, 6};
        }
        return null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int itemSpan = lp.getSpanSize();
        int spanIndex = lp.getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        LogUtil.e(TAG, "getItemOffsets: " + itemSpan + "=>" + spanIndex + "=>" + layoutManager.getSpanCount() + "=>" + firstSpace + "=>" + position);
        // Before spanCount is first cached it is 0, so a full-row item gets past this check.
        // getItemDecorationParams then returns null and no branch matches, so outRect is left as
        // it was.
        if (itemSpan == spanCount) return;
        int[] itemDecorationParams = getItemDecorationParams(itemSpan, width);
        if (itemDecorationParams != null) {
            firstSpace = itemDecorationParams[0];
            padding = itemDecorationParams[1];
            space = itemDecorationParams[2];
            spanCount = itemDecorationParams[3];
        }
        // Each item's left plus right equals the slack. With the numbers above, spans 0, 2 and 4
        // get 42/6, 24/24 and 6/42, which gives gaps of 6 + 24 = 30.
        if (itemSpan == 2) {
            switch (spanIndex) {
                case 0:
                    outRect.left = firstSpace;
                    outRect.right = padding - firstSpace;
                    break;
                case 2:
                    outRect.left = space - padding + firstSpace;
                    outRect.right = 2 * padding - space - firstSpace;
                    break;
                case 4:
                    outRect.left = padding - firstSpace;
                    outRect.right = firstSpace;
                    break;
            }
            if (!hasLastLine(layoutManager.getSpanSizeLookup(), position, spanCount, itemSpan))
                outRect.top = (int) (space * 0.72f);
            outRect.bottom = space;
        } else if (itemSpan == 3) {
            // With slack 58, margin 42 and gap 32, the two columns get 42/16 and 16/42, which meet
            // in a 32 gap.
            switch (spanIndex) {
                case 0:
                    outRect.left = firstSpace;
                    outRect.right = padding - firstSpace;
                    break;
                case 3:
                    outRect.left = padding - firstSpace;
                    outRect.right = firstSpace;
                    break;
            }
            if (!hasLastLine(layoutManager.getSpanSizeLookup(), position, spanCount, itemSpan))
                outRect.top = (int) (space * 0.72f);
            outRect.bottom = space;
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
            int itemSpan = lookup.getSpanSize(position);
            if (itemSpan != spanCount) {
                int color = Color.WHITE;
                // drawColor fills the whole canvas clip, not just the child's bounds, so one such
                // child paints everything behind the items white.
                c.drawColor(color);
            }

        }
    }

}
