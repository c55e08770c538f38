/*
 * Offsets items in a six-span GridLayoutManager of span-2, span-3 and full-width items and paints
 * white bands behind selected rows. getItemOffsets takes edge space, padding and gap from
 * getItemDecorationParams, where phones and tablets (per DensityUtil.isTablet) get different edge
 * spaces. It stores those values in shared fields and applies them by span index, adding a top gap
 * to every row that follows a full row of the same span size. onDraw reuses the stored space to
 * extend a white background above items whose mList entry at position - 1 is flagged as course
 * top.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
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

public class MultiItemFoundDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "MultiItemDecoration";
    private int width;
    /**
     * Overwritten on each getItemOffsets call; onDraw reads space as left by the last measured
     * item, which need not be the item being drawn.
     */
    private int spanCount;
    private int firstSpace;
    private int padding;
    private int space;
    private int firstSpanGroupIndex;
    /**
     * Held by reference; onDraw indexes it with position - 1, and getItemOffsets reads the entries
     * at position - 1 and position.
     */
    private List<ProviderMultiEntity> mList;

    public MultiItemFoundDecoration(int width, List<ProviderMultiEntity> list) {
        this.width = width;
        this.mList = list;
    }

    /**
     * True only if the previous 3 items (span 2) or previous 2 items (span 3) have the same span
     * size, or, for any other size, if the previous item spans 6. Position 4 with positions 1 to 3
     * spanning 2 returns true, so that row gets a top gap.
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
     * Scans forward up to spanCount - 1 positions for the first item in another span group and
     * compares its span size with 6 / spanCount, which is 1 when spanCount is 6. Returns true if
     * no group change is found in that range.
     */
    private boolean hasNextLine(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount) {
        //检查同组后续项及下一组首项的占位
        //组id
        int spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        StringBuilder tag = new StringBuilder("hasNextLine:position=> ");
        tag.append(position).append("=>").append(spanGroupIndex).append("=>").append(spanSizeLookup.getSpanSize(position));
        for (int i = 1; i < spanCount; i++) {
            if (spanSizeLookup.getSpanGroupIndex(position + i, spanCount) != spanGroupIndex) {
                return spanSizeLookup.getSpanSize(position + i) == 6 / spanCount;
            }
        }
        return true;
    }

    /**
     * Returns false at position 0 and true when the previous item's span size differs, recording
     * this span group; for later rows of the same span it returns true only while they stay in
     * that recorded group.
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
     * Phones use an edge space of 0.053 of width and tablets 0.042, for both column types. With
     * width 1080, assuming setWidth gives size 302 and firstSpace 57: padding = (int)(1080 / 3.0f)
     * - 302 = 58 and space = (1080 - 906 - 114) / 2 = 30.
     */
    public int[] getItemDecorationParams(int spanSize, int width) {
        if (spanSize == 2) {
            int size = ViewUtils.setWidth(0.28f, width);//Item实际宽度
            int firstSpace = ViewUtils.setWidth(0.053f, width);//首位间隔
            if (DensityUtil.isTablet(AppContext.getContext())) {
                firstSpace = ViewUtils.setWidth(0.042f, width);//首位间隔
            }
            int padding = ((int) (width / 3.0f)) - size;
            int space = (width - size * 3 - firstSpace * 2) / 2;

            LogUtil.e(TAG, "getNavInfoSuccess: " + space + "=>" + padding + "=>" + firstSpace);
            return new int[]{firstSpace, padding, space, 6};
        } else if (spanSize == 3) {
            // Two per row: padding = width / 2 - size, gap = width - 2 * size - 2 * firstSpace.
            int size = ViewUtils.setWidth(0.421f, width);
            int firstSpace = ViewUtils.setWidth(0.053f, width);
            if (DensityUtil.isTablet(AppContext.getContext())) {
                firstSpace = ViewUtils.setWidth(0.042f, width);//首位间隔
            }
            return new int[]{firstSpace, width / 2 - size, width - size * 2 - firstSpace * 2, 6};
        } else if (spanSize == 6) {
            // Full-width items take their vertical space from dp_24; firstSpace and padding repeat
            // the values left by the previous call.
            int space = AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_24);
            return new int[]{firstSpace, padding, space, 6};
        }
        return null;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanSize = lp.getSpanSize();
        int spanIndex = lp.getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        LogUtil.e(TAG, "getItemOffsets: " + spanSize + "=>" + spanCount + "=>" + spanIndex + "=>" + layoutManager.getSpanCount() + "=>" + firstSpace + "=>" + position);

        // The fields written here are read later by onDraw; a null result for other span sizes
        // keeps the old values.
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
                // The offsets of each cell add up to padding, so all three items end up the same
                // width; for example firstSpace 57, padding 58 and space 30 yield 57/1, 29/29 and
                // 1/57, giving 30 between items.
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
                // The first row after a change of span size gets no top offset, each following
                // span-2 row gets the full space above it, and no bottom offset is set.
                if (!hasLastLine) {
                    outRect.top = 0;
                } else {
                    outRect.top = space;
                }
            } else if (spanSize == 3) {
                switch (spanIndex) {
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
                // Span-3 rows follow the same top rule as span-2 rows, using the span-3 gap.
                if (!hasLastLine) {
                    outRect.top = 0;
                } else {
                    outRect.top = space;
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
     * Draws beneath the children. Position 0 gets a white fill matching its own bounds. Any other
     * child whose mList entry at position - 1 is course top gets a full-width white band that
     * starts 1.1 × space above it (space 30 starts it 33 px higher) and so covers the gap above.
     * Other children leave the drawable with empty bounds, so nothing shows for them.
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            View view = parent.getChildAt(i);
            GradientDrawable gradientDrawable = new GradientDrawable();
            if (position == 0) {
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setBounds(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            } else if (mList != null && position > 0 && mList.get(position - 1).isCourseTop()) {
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setBounds(0, (int) (view.getTop() - 1.1f * space), width, view.getBottom());
            }
            gradientDrawable.draw(canvas);
        }
    }
}
