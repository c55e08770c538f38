/*
 * Sets spacing and background for a GridLayoutManager list whose items have different span sizes.
 * getItemOffsets asks getItemDecorationParams for the values that go with an item's span size. It
 * stores the first two values in firstSpace and padding, sets the gap space and a span count of 8,
 * and then gives offsets only to items of span size 2. The span-size-6 values are read back from
 * those fields as the last call left them, so they depend on the order in which items are
 * measured. onDraw compares each child against the span count that getItemOffsets stored.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.List;

public class MultiItemZoneDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "MultiItemZoneDecoration";
    private int width;
    private int padding;
    private int firstSpace;
    /**
     * This is 0 until getItemOffsets meets an item of span size 2, 3 or 6, and 8 from then on;
     * both getItemOffsets and onDraw compare span sizes against it.
     */
    private int spanCount;
    private int space;
    private int firstSpanGroupIndex;
    private List<ProviderMultiEntity> mList;

    public MultiItemZoneDecoration(int width, List<ProviderMultiEntity> mList) {
        this.width = width;
        this.mList = mList;
    }

    /**
     * 判断上一行是否由相同spanSize的item组成
     *
     * @param spanSize 当前位置的spanSize
     */
    private boolean hasLastLine(GridLayoutManager.SpanSizeLookup spanSizeLookup,
                                int currentPosition, int spanCount, int spanSize) {
        // Checks that the four items just before all have span size 2; in an 8-span grid that is
        // one full row of them.
        if (spanSize == 2) {
            for (int i = 1; i <= 4; i++) {
                if (spanSizeLookup.getSpanSize(currentPosition - i) != 2) {
                    return false;
                }
            }
            return true;
        } else if (spanSize == 3) {
            for (int i = 1; i <= 2; i++) {
                int index = currentPosition - i;
                LogUtil.e(TAG, "hasLastLine: " + spanCount + "=>" + index + "=>" + spanSizeLookup.getSpanSize(index));
                if (spanSizeLookup.getSpanSize(index) != 3) {
                    return false;
                }
            }
            return true;
        }
        // Any other span size counts as having a line above only when the previous item has span
        // size 6; the spanCount argument is used only in the log.
        return (spanSizeLookup.getSpanSize(currentPosition - 1) == 6);
    }

    /**
     * 判断下一个Item是不是处于同一行
     */
    private boolean hasNextLine(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount) {
        int groupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        boolean isLastGroup = true;
        StringBuilder sb = new StringBuilder();
        sb.append("hasNextLine:position=> ").append(position)
                .append("=>").append(groupIndex).append("=>").append(spanSizeLookup.getSpanSize(position));
        int i = 1;
        // Looks at the next spanCount - 1 positions. At the first one in another span group, the
        // result is false unless that item has span size 2, and it is true if none leaves the
        // group. For example, with spanCount 8, a span-3 item starting a new group at position + 2
        // gives false.
        while (true) {
            if (i < spanCount) {
                if (spanSizeLookup.getSpanGroupIndex(position + i, spanCount) != groupIndex) {
                    isLastGroup = false;
                    if (spanSizeLookup.getSpanSize(position + i) != 2) {
                        return false;
                    } else {
                        break;
                    }
                }
                i++;
            } else {
                break;
            }
        }
        return true;
    }

    /**
     * 判断当前Item是不是所处行中的第一个
     */
    private boolean isFirstByGroup(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount, int spanSize) {
        int groupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        if (position - 1 >= 0) {
            // A change of span size from the previous item starts a new run, and its group index
            // is stored. Later items of the same size in that row then also return true, which
            // holds only when positions are checked in ascending order; position 0 always returns
            // false.
            if (spanSizeLookup.getSpanSize(position - 1) != spanSize) {
                firstSpanGroupIndex = groupIndex;
                return true;
            } else if (groupIndex == firstSpanGroupIndex) {
                return true;
            }

        }
        return false;
    }

    public int[] getItemDecorationParams(int spanSize, int width) {
        int[] params;
        if (spanSize == 2) {
            // Three images per row: lastColumnSpace is a third of the width minus one image, and
            // lastLineSpace splits what is left after two paddings and three images into two gaps.
            // If setWidth gave 300 and 40 for a width of 1080, that is 360 - 300 = 60 and (1080 -
            // 80 - 900) / 2 = 50.
            int imgSize = ViewUtils.setWidth(0.285f, width);
            int padding = ViewUtils.setWidth(0.042f, width);
            //计算最后一行
            int lastColumnSpace = width / 3 - imgSize;
            int lastLineSpace = (width - padding * 2 - imgSize * 3) / 2;
            LogUtil.e(TAG, "getNavInfoSuccess: " + lastLineSpace + "=>" + lastColumnSpace + "=>" + padding);
            params = new int[4];
            params[0] = padding;
            params[1] = lastColumnSpace;
            params[2] = lastLineSpace;
            params[3] = 6;

        } else if (spanSize == 3) {
            int imgSize = ViewUtils.setWidth(0.442f, width);
            int padding = ViewUtils.setWidth(0.042f, width);
            int lastColumnSpace = width / 2 - imgSize;
            int lastLineSpace = width - imgSize * 2 - padding * 2;
            params = new int[4];
            params[0] = padding;
            params[1] = lastColumnSpace;
            params[2] = lastLineSpace;
            params[3] = 6;

        } else if (spanSize == 6) {
            // Full-width items reuse firstSpace and padding from the last stored call, together
            // with a bottom of dp_24 in pixels.
            int bottom = AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_24);
            params = new int[4];
            params[0] = firstSpace;
            params[1] = padding;
            params[2] = bottom;
            params[3] = 6;
        } else {
            params = null;
        }
        return params;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanSize = params.getSpanSize();
        int index = params.getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        LogUtil.e(TAG, "getItemOffsets: " + spanSize + "=>" + spanCount + "=>" + index
                + "=>" + manager.getSpanCount() + "=>" + firstSpace + "=>" + position);
        int[] decorationParams = getItemDecorationParams(spanSize, width);
        if (decorationParams != null) {
            firstSpace = decorationParams[0];
            padding = decorationParams[1];
            //item之间的间距
            space = (int) (ViewUtils.getWidthScale() * 20);
            spanCount = 8;
        }

        GridLayoutManager.SpanSizeLookup spanSizeLookup;
        // Items whose span size equals the stored span count, and any span size other than 2, get
        // no offsets from this method.
        if (spanSize != spanCount) {
            if (spanSize == 2) {
                spanSizeLookup = manager.getSpanSizeLookup();
                // Splits the gap by column so that neighbouring items share it. With space 20,
                // span index 2 gives left 2*20/8 = 5 and right 20 - 3*20/8 = 13, and span index 6
                // gives 15 and 3.
                int columnIndex = index % spanCount;
                outRect.left = (columnIndex * space / spanCount);
                outRect.right = space - ((columnIndex + 1) * space / spanCount);
                // Adds a top gap only when the item does not follow a full row of span-2 items, so
                // only the start of a run gets it.
                if (!hasLastLine(spanSizeLookup, position, 8, spanSize)) {
                    outRect.top = (int) (space * 0.72f);
                }
                outRect.bottom = space;
            }

        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();


        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = manager.getSpanSizeLookup();
            int szie = spanSizeLookup.getSpanSize(position);
            // drawColor fills the whole canvas, so a single visible child that is not full width
            // makes the background under every item white.
            if (szie != spanCount) {
                c.drawColor(Color.WHITE);
            }

        }
    }
}
