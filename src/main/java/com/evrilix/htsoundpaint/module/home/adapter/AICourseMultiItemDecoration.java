/*
 * Adds spacing around course cards in a GridLayoutManager whose row is treated as 6 spans.
 * getItemOffsets reads each child's span size and span index. Half-row cards (span 3) get a
 * horizontal split of itemSpace plus top and bottom gaps, and full-row cards (span 6) get only a
 * top gap that depends on position, on the preceding item's type and on whether the device is a
 * tablet. spanCount is set inside getItemOffsets, so onDraw depends on getItemOffsets having run
 * first. onDraw fills the canvas white beneath the items when a visible child does not span the
 * full row.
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
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.List;

public class AICourseMultiItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "AICourseMultiItemDecoration";

    private int space;
    private int firstSpace;
    private int width;
    /**
     * Set to 6 on each getItemOffsets call and 0 until the first call.
     */
    private int spanCount;
    private int padding;
    private int itemSpace;
    /**
     * Span group where the current run of same-sized items began, kept between isFirstByGroup
     * calls.
     */
    private int firstSpanGroupIndex;
    /**
     * The caller's list is kept by reference and read at layout time, so its positions must match
     * the adapter's.
     */
    private List<ProviderMultiEntity> mList;

    public AICourseMultiItemDecoration(int width, List<ProviderMultiEntity> mList, int itemSpace) {
        this.width = width;
        this.mList = mList;
        this.itemSpace = itemSpace;
    }


    /**
     * Reports whether an item already has a row of same-sized items above it. For span 3, pos-1
     * and pos-2 must both span 3: in a run starting at position 5, items 5 and 6 form the first
     * row and return false, while item 7 returns true. For span 2 it checks the three previous
     * items, and for other sizes it checks whether the previous item spans 4.
     */
    private boolean hasLastLine(GridLayoutManager.SpanSizeLookup spanSizeLookup, int pos, int spanCount, int spanSize) {
        if (spanSize == 2) {
            for (int i = 1; i <= 3; i++) {
                if ((pos - 1) >= 0 && spanSizeLookup.getSpanSize(pos - i) == 2) {
                    continue;
                } else {
                    return false;
                }
            }
            return true;
        } else if (spanSize == 3) {
            //三列
            for (int i = 1; i <= 2; i++) {
                LogUtil.e(TAG, "hasLastLine: " + spanCount + "=>" + (pos - i) + "=>" + spanSizeLookup.getSpanSize(pos - i));
                if ((pos - i) >= 0 && spanSizeLookup.getSpanSize(pos - i) == 3) {
                    continue;
                } else {
                    return false;
                }
            }
            return true;
        } else {
            if (spanSizeLookup.getSpanSize(pos - 1) == 4) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Finds the first of the next spanCount-1 items that falls in a later span group and returns
     * whether it spans 2; if they all share this item's group, it returns true.
     */
    private boolean hasNextLine(GridLayoutManager.SpanSizeLookup spanSizeLookup, int pos, int spanCount) {
        int group = spanSizeLookup.getSpanGroupIndex(pos, spanCount);
        StringBuilder sb = new StringBuilder();
        sb.append("hasNextLine:position=> ").append(pos).append("=>").append(group).append("=>").append(spanSizeLookup.getSpanSize(pos));
        for (int i = 1; i < spanCount; i++) {
            if (spanSizeLookup.getSpanGroupIndex(pos + i, spanCount) != group) {
                //下一行的首项是否占两列
                if (spanSizeLookup.getSpanSize(pos + i) == 2) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Keeps state between calls: when the previous item's span size differs, the current group is
     * recorded as the start of a run and true is returned, and later items in that same group also
     * return true. Position 0 always returns false, and the results depend on the order of calls.
     */
    private boolean isFirstByGroup(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount, int spanSize) {
        int group = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        if (position - 1 >= 0) {
            if (spanSizeLookup.getSpanSize(position - 1) != spanSize) {
                firstSpanGroupIndex = group;
                return true;
            } else {
                if (group == firstSpanGroupIndex) {
                    return true;
                }
            }
        }

        return false;
    }

    //计算参数
    public int[] getItemDecorationParams(int spanSize, int width) {

        // Returns {gap, left padding, right padding, 6} for span sizes 1, 2 and 4, and null for
        // any other size.
        int[] params = null;
        // Span 1: with widthLeft 285 and widthRight 42 at width 1000, paddingLeft is 333 - 285 =
        // 48 and paddingRight is (1000 - 855 - 84) / 2 = 30.
        if (spanSize == 1) {
            //三列

            int widthLeft = ViewUtils.setWidth(0.285f, width);//左边宽度

            int widthRight = ViewUtils.setWidth(0.042f, width);//间隔宽度

            int paddingLeft = width / 3 - widthLeft;//左边padding

            int paddingRight = (width - widthLeft * 3 - widthRight * 2) / 2;//最右边padding
            LogUtil.e(TAG, "getNavInfoSuccess: " + paddingRight + "=>" + paddingLeft + "=>" + widthRight);
            params = new int[]{widthRight, paddingLeft, paddingRight, 6};
        } else if (spanSize == 2) {
            //两列
            int widthLeft = ViewUtils.setWidth(0.442f, width);//左边宽度
            int widthRight = ViewUtils.setWidth(0.042f, width);//间隔宽度
            int paddingLeft = width / 2 - widthLeft;
            // Span 2: with widthLeft 442 and widthRight 42 at width 1000, paddingLeft is 500 - 442
            // = 58 and paddingRight is 1000 - 884 - 84 = 32.
            int paddingRight = width - widthLeft * 2 - widthRight * 2;//最右边padding
            params = new int[]{widthRight, paddingLeft, paddingRight, 6};
        } else if (spanSize == 4) {
            //一列
            int padding = AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_24);//处理一行一列的padding
            // Span 4 reuses the current firstSpace and padding fields and puts the dp_24 offset in
            // the third slot.
            params = new int[]{firstSpace, this.padding, padding, 6};
        }
        return params;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanSize = layoutParams.getSpanSize();//列数
        int spanIndex = layoutParams.getSpanIndex();//列数 的角标
        int position = parent.getChildAdapterPosition(view);//当前位置

        LogUtil.e(TAG, "getItemOffsets: " + spanSize + "=>" + spanCount + "=>" + spanIndex + "=>" + layoutManager.getSpanCount() + "=>" + firstSpace + "=>" + position);
        // Span sizes 3 and 6 return null, so firstSpace and padding change only for other sizes.
        int[] itemParams = getItemDecorationParams(spanSize, width);
        if (itemParams != null) {
            firstSpace = itemParams[0];
            padding = itemParams[1];
        }

        space = itemSpace;
        spanCount = 6;

        switch (spanSize) {
            case 3:
                int columns = 6;
                // A span 3 card has spanIndex 0 or 3. With space 60, the left card gets left 0 and
                // right 50, and the right card gets left 30 and right 20.
                int currentColumns = spanIndex % columns;
                outRect.left = currentColumns * space / columns;
                outRect.right = space - (currentColumns + 1) * space / columns;
                // Cards in the first row of a half-row run get a top gap of 0.317 × space (19 for
                // space 60); later rows rely on the 0.56 × space bottom gap (33) of the row above.
                if (!hasLastLine(layoutManager.getSpanSizeLookup(), position, spanCount, spanSize)) {
                    outRect.top = (int) (space * 0.317f);
                }
                outRect.bottom = (int) (space * 0.56f);
                break;
            case 6:
                // With space 60, the first item gets 16 on tablets and 27 on phones, an item right
                // after a title gets 36, and other full-row items get 60 on phones and no top gap
                // on tablets.
                if(position == 0){
                    if(DensityUtil.isTablet(AppContext.getContext())){
                        outRect.top = (int) (space * 0.28f);
                    } else {
                        outRect.top = (int) (space * 0.466f);
                    }
                }else{
                    // The bounds checks keep the lookup inside mList; position - 1 is the item
                    // directly above.
                    if (mList!= null && position > 0 && (position - 1) < mList.size() && mList.get(position - 1).getItemType() == Constants.ItemType.ITEM_TYPE_TITLE) {
                        outRect.top = (int) (space * 0.6f);
                    } else {
                        if(!DensityUtil.isTablet(AppContext.getContext())) {
                            outRect.top = space;
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // ItemDecoration.onDraw paints before the items, so the white fill sits behind them;
        // drawColor covers the whole canvas each time a child's span size differs from spanCount.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager)parent.getLayoutManager()).getSpanSizeLookup();
            int spanSize = spanSizeLookup.getSpanSize(position);
            if (spanSize != spanCount) {
                c.drawColor(Color.WHITE);
            }
        }
    }
}
