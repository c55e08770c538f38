/*
 * Computes per-item offsets for a six-span GridLayoutManager whose items span 2 (three per row), 3
 * (two per row) or 6 (full width), and paints white behind the list. getItemOffsets asks
 * getItemDecorationParams for edge space, per-cell padding and gap for the item's span size. It
 * stores them in shared fields, sets left and right by the item's span index, and sets top and
 * bottom by whether hasLastLine finds a full row of the same span size just before it. Because the
 * fields are rewritten on each call, the span-6 case returns whatever firstSpace and padding an
 * earlier call left behind.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.List;

public class MultiItemActDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "MultiItemActDecoration";
    private int width;
    private int spanCount;
    /**
     * firstSpace, padding, space and spanCount hold the latest getItemDecorationParams result;
     * getItemOffsets, onDraw and the span-6 case read them, so their values depend on which item
     * was measured last.
     */
    private int firstSpace;
    private int padding;
    private int space;
    /**
     * Written and read only by isFirstByGroup; marks the span group where the current run of equal
     * span sizes began.
     */
    private int firstSpanGroupIndex;
    /**
     * Kept by reference, so later changes to the caller's list are seen when full-width items are
     * measured.
     */
    private List<ProviderMultiEntity> mList;

    public MultiItemActDecoration(int width, List<ProviderMultiEntity> list) {
        this.width = width;
        this.mList = list;
    }

    /**
     * Returns true when the items just before position fill a complete row of the same span size:
     * the three previous items for span 2, the two previous for span 3, or, for any other size,
     * whether the previous item spans 6. For example, a span-2 item at position 7 with positions 4
     * to 6 all spanning 2 gives true; if position 5 spans 6 it gives false. getItemOffsets treats
     * false as the first row of a group. The spanCount argument is only logged.
     */
    private boolean hasLastLine(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount, int spanSize) {
        //判断前面是否已有同类型的一整行
        if (spanSize == 2) {
            //每行最多3个
            for (int i = 1; i <= 3; i++) {
                if (spanSizeLookup.getSpanSize(position - i) != 2) {
                    return false;
                }
            }
            return true;
        } else if (spanSize == 3) {
            //每行最多2个
            for (int i = 1; i <= 2; i++) {
                LogUtil.e(TAG, "hasLastLine: " + spanCount + "=>" + (position - i) + "=>" + spanSizeLookup.getSpanSize(position - i));
                if (spanSizeLookup.getSpanSize(position - i) != 3) {
                    return false;
                }
            }
            return true;
        } else {
            //每行最多一个
            return spanSizeLookup.getSpanSize(position - 1) == 6;
        }
    }


    /**
     * Scans up to spanCount - 1 later positions for the first one in a different span group and
     * returns whether that item spans 2; if every scanned position shares this item's group it
     * returns true.
     */
    private boolean hasNextLine(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount) {
        //检查同组后续项及下一组首项的占位
        //组id
        int spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        StringBuilder tag = new StringBuilder("hasNextLine:position=> ");
        tag.append(position).append("=>").append(spanGroupIndex).append("=>").append(spanSizeLookup.getSpanSize(position));
        for (int i = 1; i < spanCount; i++) {
            if (spanSizeLookup.getSpanGroupIndex(position + i, spanCount) != spanGroupIndex) {
                return spanSizeLookup.getSpanSize(position + i) == 2;
            }
        }
        return true;
    }

    /**
     * Returns false at position 0. Otherwise, when the previous item has a different span size it
     * records this item's span group and returns true; when the sizes match it returns true only
     * if this item is still in the group recorded at the start of the run.
     */
    private boolean isFirstByGroup(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount, int spanSize) {
        //判断是否为同类占位组的第一行
        int spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        position -= 1;
        if (position >= 0) {
            if (spanSizeLookup.getSpanSize(position) != spanSize) {
                firstSpanGroupIndex = spanGroupIndex;
                return true;
            }
            return spanGroupIndex == firstSpanGroupIndex;
        } else {
            return false;
        }
    }

    /**
     * Returns {edge space, padding, gap, span count}, or null for sizes other than 2, 3 and 6.
     * padding is the cell width (width / 3 or width / 2) minus the item width, i.e. the total
     * horizontal offset each cell must absorb; the gap is what is left between items after two
     * edge spaces. Example for span 2 with width 1000, assuming setWidth yields size 285 and
     * firstSpace 42: padding = 333 - 285 = 48, space = (1000 - 855 - 84) / 2 = 30.
     */
    public int[] getItemDecorationParams(int spanSize, int width) {
        if (spanSize == 2) {
            int size = ViewUtils.setWidth(0.285f, width);//Item实际宽度
            int firstSpace = ViewUtils.setWidth(0.042f, width);//首位间隔
            int padding = width / 3 - size;
            int space = (width - size * 3 - firstSpace * 2) / 2;

            LogUtil.e(TAG, "getNavInfoSuccess: " + space + "=>" + padding + "=>" + firstSpace);
            //每行三个
            return new int[]{firstSpace, padding, space, 6};
        } else if (spanSize == 3) {
            int size = ViewUtils.setWidth(0.442f, width);
            int firstSpace = ViewUtils.setWidth(0.042f, width);
            // Two per row: with width 1000, size 442 and firstSpace 42 give padding 500 - 442 = 58
            // and gap 1000 - 884 - 84 = 32.
            return new int[]{firstSpace, width / 2 - size, width - size * 2 - firstSpace * 2, 6};
        } else if (spanSize == 6) {
            // Full-width items only get a vertical gap from the dp_24 dimension; the firstSpace
            // and padding returned next are the field values left by the previous call.
            int space = AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_24);
            return new int[]{firstSpace, padding, space, 6};
        }

        return null;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The casts require the RecyclerView to use a GridLayoutManager; span size and span index
        // come from the layout params assigned during layout.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanSize = lp.getSpanSize();
        int spanIndex = lp.getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        LogUtil.e(TAG, "getItemOffsets: " + spanSize + "=>" + spanCount + "=>" + spanIndex + "=>" + layoutManager.getSpanCount() + "=>" + firstSpace + "=>" + position);

        // A null result (span sizes other than 2, 3 and 6) leaves the fields as they were, so
        // spanCount stays 6 once any known item has been measured.
        int[] params = getItemDecorationParams(spanSize, width);
        if (params != null) {
            firstSpace = params[0];
            padding = params[1];
            space = params[2];
            spanCount = params[3];
        }
        //间隔占位按照actItem来

        if (spanSize != spanCount) {
            if (spanSize == 2) {
                // The left and right offsets of each cell add up to padding, so every item shrinks
                // to the same width. With firstSpace 42, padding 48 and space 30: column one gets
                // 42/6, column two 24/24 and column three 6/42, which leaves 42 at both outer
                // edges and 6 + 24 = 30 between neighbours.
                switch (spanIndex) {
                    case 0:
                        //第一列
                        outRect.left = firstSpace;
                        outRect.right = padding - outRect.left;
                        break;
                    case 2:
                        //第二列
                        outRect.left = space - padding + firstSpace;
                        outRect.right = 2 * padding - space - firstSpace;
                        break;
                    case 4:
                        //第三列
                        outRect.left = padding - firstSpace;
                        outRect.right = firstSpace;
                        break;
                }
                boolean hasLastLine = hasLastLine(layoutManager.getSpanSizeLookup(), position, spanCount, spanSize);
                // The first span-2 row after a different span gets a top gap of 72% of space (30
                // gives 21); every span-2 row gets space below.
                if (!hasLastLine) {
                    outRect.top = (int) (space * 0.72f);
                }
                outRect.bottom = space;
            } else if (spanSize == 3) {
                switch (spanIndex) {
                    // Two columns: with firstSpace 42 and padding 58 the offsets are 42/16 and
                    // 16/42, so the gap between them is 32, equal to space.
                    case 0:
                        //第一列
                        outRect.left = firstSpace;
                        outRect.right = padding - outRect.left;
                        break;
                    case 3:
                        //第二列
                        outRect.left = padding - firstSpace;
                        outRect.right = firstSpace;
                        break;
                }
                boolean hasLastLine = hasLastLine(layoutManager.getSpanSizeLookup(), position, spanCount, spanSize);
                // Unlike span 2, the first span-3 row gets no top gap, each later row gets 72% of
                // space, and no bottom offset is set.
                if (!hasLastLine) {
                    outRect.top = 0;
                } else {
                    outRect.top = (int) (space * 0.72f);
                }
            }
        } else {
            //宫格中间的分割线
            if (mList != null && position > 0 && position - 1 < mList.size()) {
                ProviderMultiEntity multiEntity = mList.get(position - 1);
                //相邻宫格之间加分割线
                if (multiEntity.getItemType() == Constants.ItemType.H_ITEM_TYPE_ONE_COLUMN_ACT) {
                    if (position < mList.size()) {
                        ProviderMultiEntity multiEntityCur = mList.get(position);
                        if (multiEntityCur.getItemType() == Constants.ItemType.H_ITEM_TYPE_ONE_COLUMN_ACT) {
                            outRect.bottom = space;
                        }
                    }
                }
            }
        }
    }

    /**
     * Item decorations draw before the children, so this fill sits under the items. Whenever a
     * visible child has a span size other than spanCount, the whole canvas is filled white, once
     * for each such child.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(position) != spanCount) {
                c.drawColor(Color.WHITE);
            }
        }
    }
}
