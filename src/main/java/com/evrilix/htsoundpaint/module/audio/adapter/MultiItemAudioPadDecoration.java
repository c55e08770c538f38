/*
 * Variant of MultiItemAudioDecoration for a 6-column GridLayoutManager list mixing one-, two- and
 * three-column items. Its offset logic is the same: getItemOffsets loads per-span spacing from
 * getItemDecorationParams into shared fields and adds a top gap only where hasLastLine finds no
 * same-span row above. onDraw differs: instead of filling each child's own bounds, it draws white
 * bands across the full list width behind rows. For one-column items these bands are stretched by
 * space above and below; for other spans they start dp_10 below the top. onDrawOver keeps the
 * default behaviour.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class MultiItemAudioPadDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "MultiItemDecoration";

    /**
     * Set by isFirstByGroup to the span group where a run of a new span size starts.
     */
    private int firstSpanGroupIndex;
    /**
     * Zero until getItemOffsets first loads parameters, then 6; getItemOffsets compares it with
     * each item's span size to detect full-row items.
     */
    private int spanCount;
    private int width;

    private int firstSpace;
    private int padding;
    private int space;

    private float wScalePad;

    /**
     * 记录列表宽度，用于计算子项边距
     *
     * @param width 列表总宽度
     */
    public MultiItemAudioPadDecoration(int width) {
        this.width = width;

        wScalePad = ViewUtils.getWidthScaleForPad(1180);
    }

    /**
     * 判断前面的子项是否与当前子项占同样的列数，通过 GridLayoutManager 的 SpanSizeLookup
     */
    private boolean hasLastLine(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount, int itemSpanSize) {
        // True only when the previous row's worth of items (spanCount / itemSpanSize) have the
        // same span size, so no top gap is added under a full row of the same kind.
        if(itemSpanSize == 2) {
            // A two-column row holds three items, so the top gap is dropped only when all three
            // predecessors span 2.
            for (int i = 1; i <= 3; ++i) {
                int prevPosition = position - i;
                if (spanSizeLookup.getSpanSize(prevPosition) != 2) {
                    return false;
                }
            }
        } else {
            // spanCount / itemSpanSize predecessors are checked: two for span 3 and six for span
            // 1.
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
        // Returns whether the first item of the next span group spans 2, or true when no group
        // change occurs within the next spanCount − 1 positions.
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
        // Position 0 returns false. A span change from the previous item marks a new block start
        // group; a same-span predecessor returns true only inside that recorded group.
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
        // The three branches return {firstLeftSpace, centerMargin, itemSpace, 6}. For span 3 with
        // size 1000, if setWidth yields 442 and 42, then centerMargin = 500 − 442 = 58 and
        // itemSpace = 1000 − 884 − 84 = 32.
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
            // For span 1 with size 1000, if setWidth yields 136, then centerMargin = 166 − 136 =
            // 30, and itemSpace is setWidth(0.021, size).
            itemWidth = ViewUtils.setWidth(0.136f, size);
            firstLeftSpace = ViewUtils.setWidth(0.042f, 1180);
            centerMargin = size / 6 - itemWidth;
            itemSpace = ViewUtils.setWidth(0.021f, size);
            spanCount = 6;
            return new int[]{firstLeftSpace, centerMargin, itemSpace, spanCount};
        }

        // Spans other than 1, 2 or 3 get null, leaving the previous spacing fields in place.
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

        // Full-row items get zero offsets once spanCount has been set to 6.
        if(itemSpanSize == spanCount) return;

        int[] decorationParams = getItemDecorationParams(itemSpanSize, width);
        if(decorationParams != null) {
            firstSpace = decorationParams[0];
            padding = decorationParams[1];
            space = decorationParams[2];
            spanCount = decorationParams[3];
        }

        // The gaps at span indices 0, 2 and 4 are chosen so that the outer edges get firstSpace
        // and the middle item is shifted by space − padding.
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

            if(!hasLastLine(manager.getSpanSizeLookup(), position, spanCount, itemSpanSize)) {
                outRect.top = (int) (space * 0.65f);
            }

            outRect.bottom = (int) (space * 0.65f);
        } else if(itemSpanSize == 3) {
            // Two items per row: index 0 gets firstSpace on the left, and index 3 mirrors it on
            // the right.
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

            // With space 12 the six columns get left/right gaps of 0/10, 2/8, 4/6, 6/4, 8/2 and
            // 10/0.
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
     * 绘制子项的白色背景
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            final int itemSpanSize = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(position);

            Paint paint = new Paint();

            GradientDrawable gradientDrawable = null;
            // One-column items get a band across the whole list width, from space above the
            // child's top to space below its bottom, so the gaps between small items are painted
            // white too.
            if (itemSpanSize == 1) {
                paint.setColor(AppContext.getContext().getColor(R.color.white));
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(AppContext.getContext().getColor(R.color.white));
                gradientDrawable.setBounds(0, child.getTop() - space, parent.getWidth(), child.getTop() + child.getHeight() + space);
            } else {
                // Other spans, except adapter position 0, get a full-width band from dp_10 below
                // the child's top to its bottom; unlike MultiItemAudioDecoration, full-row items
                // are included.
                if (position != 0) {
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(AppContext.getContext().getColor(R.color.white));
                    gradientDrawable.setBounds(0, child.getTop() + AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10), parent.getWidth(), child.getTop() + child.getHeight());
                }
            }

            // A non-one-column item at position 0 has no drawable, so nothing is drawn for it.
            if (gradientDrawable != null) {
                gradientDrawable.draw(c);
            }
        }
    }

    /**
     * Draws nothing above the children beyond the default behaviour.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
