/*
 * Item decoration for a 6-column GridLayoutManager list that mixes rows of one-, two- and
 * three-column items. For each child, getItemOffsets looks up the span size and loads that span's
 * spacing from getItemDecorationParams into the shared fields firstSpace, padding, space and
 * spanCount. It then sets the left and right gaps by column, and adds a top gap only where
 * hasLastLine finds no full row of the same span directly above. onDraw fills the bounds of each
 * visible child that is not full width with white.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class MultiItemAudioDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "MultiItemDecoration";

    /**
     * Group index recorded by isFirstByGroup when a run of a new span size begins; later items in
     * that same group also count as first.
     */
    private int firstSpanGroupIndex;
    /**
     * Zero until the first offset pass loads parameters, then 6.
     */
    private int spanCount;
    /**
     * List width given at construction; every spacing value is derived from it.
     */
    private int width;

    private int firstSpace;
    private int padding;
    private int space;

    /**
     * 记录列表宽度，用于计算子项边距
     *
     * @param width 列表总宽度
     */
    public MultiItemAudioDecoration(int width) {
        this.width = width;
    }

    /**
     * 判断前面的子项是否与当前子项占同样的列数，通过 GridLayoutManager 的 SpanSizeLookup
     */
    private boolean hasLastLine(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount, int itemSpanSize) {
        // Returns true only when the previous row's worth of items (spanCount / itemSpanSize) all
        // have the same span size, meaning a full row of the same kind sits above.
        if(itemSpanSize == 2) {
            // Two-column rows hold three items, so the three items before position must all span
            // 2; any other span returns false.
            for (int i = 1; i <= 3; ++i) {
                int prevPosition = position - i;
                if (spanSizeLookup.getSpanSize(prevPosition) != 2) {
                    return false;
                }
            }
        } else {
            // With spanCount 6 this checks two predecessors for span 3 and six for span 1.
            for (int i = 1; i <= spanCount / itemSpanSize; ++i) {
                int prevPosition = position - i;
                if (spanSizeLookup.getSpanSize(prevPosition) != itemSpanSize) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 判断下一组的首个子项是否占两列，通过 GridLayoutManager 的 SpanSizeLookup
     */
    private boolean hasNextLine(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount) {
        // Walks forward until an item falls in a different span group, then returns whether that
        // item spans 2. Returns true if all spanCount − 1 following items stay in the current
        // group.
        int group = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        int pos2;
        for (int i = 1; i < spanCount; ++i) {
            pos2 = position + i;
            int tempGroup = spanSizeLookup.getSpanGroupIndex(pos2, spanCount);
            if (tempGroup != group) {
                if(spanSizeLookup.getSpanSize(pos2) == 2) {
                    return true;
                }

                return false;
            }
        }

        return true;
    }

    /**
     * 判断是否是第一行，通过 GridLayoutManager 的 SpanSizeLookup
     */
    private boolean isFirstByGroup(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount, int itemSpanSize) {
        // Position 0 yields false. If the previous item has a different span size, this group is
        // stored as the start of a new block and the result is true. If it has the same span, the
        // result is true only while still in that stored group.
        int group = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        int pos1 = position - 1;
        if (pos1 >= 0) {
            if (spanSizeLookup.getSpanSize(pos1) != itemSpanSize) {
                firstSpanGroupIndex = group;
                return true;
            }

            if (group == firstSpanGroupIndex)
                return true;
        }

        return false;
    }

    /**
     * 计算不同 ItemSpan 情况下，各元素所对应的边距参数
     *
     * @param size 列表总宽度
     */
    public int[] getItemDecorationParams(int type, int size) {
        int itemWidth;
        int firstLeftSpace, centerMargin, itemSpace, spanCount;
        // Returns {firstLeftSpace, centerMargin, itemSpace, spanCount}. For span 2 with size 1000,
        // if setWidth yields 270 and 40, then centerMargin = 333 − 270 = 63 and itemSpace = (1000
        // − 810 − 80) / 2 = 55.
        if(type == 2) {
            itemWidth = ViewUtils.setWidth(0.270f, size);
            firstLeftSpace = ViewUtils.setWidth(0.040f, size);
            centerMargin = size / 3 - itemWidth;
            itemSpace = (size - itemWidth * 3 - firstLeftSpace * 2) / 2;
            LogUtil.e(TAG, "getNavInfoSuccess: " + itemSpace + "=>" + centerMargin + "=>" + firstLeftSpace);
            spanCount = 6;
            return new int[]{firstLeftSpace, centerMargin, itemSpace, spanCount};
        } else if(type == 3) {
            itemWidth = ViewUtils.setWidth(0.442f, size);
            firstLeftSpace = ViewUtils.setWidth(0.042f, size);
            centerMargin = size / 2 - itemWidth;
            itemSpace = size - itemWidth * 2 - firstLeftSpace * 2;
            spanCount = 6;
            return new int[]{firstLeftSpace, centerMargin, itemSpace, spanCount};
        } else if(type == 1) {
            itemWidth = ViewUtils.setWidth(0.136f, size);
            // Unlike the other span sizes, this edge space is computed from a fixed 1180 rather
            // than from size.
            firstLeftSpace = ViewUtils.setWidth(0.042f, 1180);
            centerMargin = size / 6 - itemWidth;
            itemSpace = ViewUtils.setWidth(0.021f, size);
            spanCount = 6;
            return new int[]{firstLeftSpace, centerMargin, itemSpace, spanCount};
        }

        // Any other span size gets null, so the caller keeps the previous field values.
        return null;
    }

    /**
     * 根据子项所占列数及所在列设置边距
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();

        int itemSpanSize = lp.getSpanSize();
        int originSpan = lp.getSpanIndex();
        int position = parent.getChildAdapterPosition(view);

        LogUtil.e(TAG, "getItemOffsets: " + itemSpanSize + "=>" + originSpan + "=>" + manager.getSpanCount() + "=>" + firstSpace + "=>" + position);

        // Once spanCount holds 6, a full-row item returns here with zero offsets.
        if(itemSpanSize == spanCount) return;

        int[] decorationParams = getItemDecorationParams(itemSpanSize, width);
        if(decorationParams != null) {
            firstSpace = decorationParams[0];
            padding = decorationParams[1];
            space = decorationParams[2];
            spanCount = decorationParams[3];
        }

        // Three items per row sit at span indices 0, 2 and 4. With firstSpace 40, padding 63 and
        // space 55, their left/right gaps are 40/23, 32/31 and 23/40, so both outer edges get
        // firstSpace.
        if(itemSpanSize == 2) {
            switch (originSpan) {
                case 0:
                    outRect.left = firstSpace;
                    outRect.right = padding - firstSpace;
                    break;
                case 2:
                    outRect.left = space - padding + firstSpace;
                    outRect.right = padding * 2 - space - firstSpace;
                    break;
                case 4:
                    outRect.left = padding - firstSpace;
                    outRect.right = firstSpace;
                    break;
            }

            // Top gap only when the three items above are not all two-column, i.e. on the first
            // row of the block; every row gets the bottom gap.
            if(!hasLastLine(manager.getSpanSizeLookup(), position, spanCount, itemSpanSize)) {
                outRect.top = (int) (space * 0.65f);
            }

            outRect.bottom = (int) (space * 0.65f);
        } else if(itemSpanSize == 3) {
            // Two items per row at span indices 0 and 3, mirrored so each outer edge gets
            // firstSpace and each inner edge gets padding − firstSpace.
            switch (originSpan) {
                case 0:
                    outRect.left = firstSpace;
                    outRect.right = padding - firstSpace;
                    break;

                case 3:
                    outRect.left = padding - firstSpace;
                    outRect.right = firstSpace;
                    break;
            }

            if(!hasLastLine(manager.getSpanSizeLookup(), position, spanCount, itemSpanSize)) {
                outRect.top = (int) (space * 0.72f);
            }

            outRect.bottom = space;
        } else if(itemSpanSize == 1) {
            spanCount = 6;

            // Spreads space over six columns so that one column's right gap plus the next column's
            // left gap equals space. With space 21, column 0 gets 0/18, column 1 gets 3 on the
            // left, and column 5 gets 17/0.
            int col = originSpan % spanCount;
            outRect.left = space * col / spanCount;
            outRect.right = space - (col + 1) * space / spanCount;

            if(!hasLastLine(manager.getSpanSizeLookup(), position, spanCount, itemSpanSize)) {
                outRect.top = (int) (space * 0.72f);
            }

            outRect.bottom = space;
        }

    }

    /**
     * 绘制子项背景
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawn under the children. For every visible child that is not full-width, its area is
        // filled white. On tablets the child at adapter position 0 is skipped.
        final int childCount = parent.getChildCount();
        // One white paint is shared by all children in this pass.
        final Paint whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            // The span size comes from the lookup by adapter position, not from the child's layout
            // params as in getItemOffsets.
            final int itemSpanSize = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(position);

            if(DensityUtil.isTablet(AppContext.getContext())) {
                if(itemSpanSize == 1) {
                    c.drawRect(200, 0, 200, 0, new Paint());
                }

                // On tablets the item at adapter position 0 gets no white fill.
                if (position != 0) {
                    if(itemSpanSize != spanCount) {
                        c.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), whitePaint);
                    }
                }
            } else {
                if(itemSpanSize != spanCount) {
                    c.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), whitePaint);
                }
            }
        }
    }
}
