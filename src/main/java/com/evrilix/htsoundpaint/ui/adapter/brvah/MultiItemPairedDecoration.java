/*
 * Spaces and paints a six-span grid in which span-2 items sit three to a row and span-3 items two
 * to a row. getItemOffsets asks getItemDecorationParams for edge, per-cell and gap sizes and
 * caches them in fields, so an item that gets no params reuses the previous item's values. onDraw
 * paints white panels behind rows of span-3 items whose preceding list entry has type 2, choosing
 * the corner rounding from hasLastLine and hasNextLine. onDrawOver adds a top-rounded strip above
 * the first such row. The list is always read at adapter position minus one.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.List;

public class MultiItemPairedDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "MultiItemDecoration";

    /**
     * Radius in pixels for every rounded corner; it is read each time a panel is built, so a
     * change shows on the next draw pass.
     */
    public float mCornerRadius = 30;

    /**
     * Content width used for all offset sizes in place of the RecyclerView's own width.
     */
    private int width;
    /**
     * Cached from the last non-null getItemDecorationParams result and shared by every later
     * getItemOffsets call.
     */
    private int padding;
    private int space;
    private int firstSpace;
    /**
     * Stays 0 until the first params arrive, so the full-width early return in getItemOffsets
     * cannot fire before a span-2 or span-3 item has been measured.
     */
    private int spanCount;


    /**
     * Distance that panels reach left of the left-column child in onDraw and onDrawOver.
     */
    private int leftMargin;
    private List<ProviderMultiEntity> mList;

    private int firstSpanGroupIndex;

    public MultiItemPairedDecoration(int mScreenWidth, List<ProviderMultiEntity> list) {
        int paddingWidth = ViewUtils.setWidth(0.042f);
        // Screen width minus the ViewUtils.setWidth(0.042f) margin on each side.
        width = mScreenWidth - (paddingWidth * 2);

        mList = list;
        leftMargin = ViewUtils.setWidth(0.032f, mScreenWidth);
    }

    /**
     * Builds a white fill whose corners depend on type: 0 rounds all four, 1 the top two, 3 the
     * bottom two, and 2 or any other value none. Radii go in (x, y) pairs clockwise from top-left,
     * as GradientDrawable expects.
     */
    private GradientDrawable generateDrawable(int type) {
        GradientDrawable drawable = new GradientDrawable();
        switch (type) {
            //1、上面有白色
            case 0:
                drawable.setCornerRadii(new float[]{mCornerRadius, mCornerRadius,
                        mCornerRadius, mCornerRadius,
                        mCornerRadius, mCornerRadius,
                        mCornerRadius, mCornerRadius});
                break;
            //2、上下没有白
            case 1:
                drawable.setCornerRadii(new float[]{mCornerRadius, mCornerRadius,
                        mCornerRadius, mCornerRadius,
                        0, 0,
                        0, 0});
                break;
            //3、上下都有白
            case 2:
                float[] fs = new float[8];
                fs[0] = 0;
                fs[1] = 0;
                fs[2] = 0;
                fs[3] = 0;
                fs[4] = 0;
                fs[5] = 0;
                fs[6] = 0;
                fs[7] = 0;
                drawable.setCornerRadii(fs);
                break;
            //4、上面不规则，下面有白色
            case 3:
                float[] fs2 = new float[8];
                fs2[0] = 0;
                fs2[1] = 0;
                fs2[2] = 0;
                fs2[3] = 0;
                fs2[4] = mCornerRadius;
                fs2[5] = mCornerRadius;
                fs2[6] = mCornerRadius;
                fs2[7] = mCornerRadius;
                drawable.setCornerRadii(fs2);
                break;
            //5、默认无圆角
            default:
                float[] fs3 = new float[8];
                fs3[0] = 0;
                fs3[1] = 0;
                fs3[2] = 0;
                fs3[3] = 0;
                fs3[4] = 0;
                fs3[5] = 0;
                fs3[6] = 0;
                fs3[7] = 0;
                drawable.setCornerRadii(fs3);
                break;
        }
        drawable.setColor(Color.WHITE);
        return drawable;
    }

    private boolean isFirstByGroup(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount, int sizeSpan) {
        int groupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        int previous = position - 1;
        if (previous >= 0) {
            if (spanSizeLookup.getSpanSize(previous) != sizeSpan) {
                firstSpanGroupIndex = groupIndex;
                return true;
            }
            return groupIndex == firstSpanGroupIndex;
        }
        return false;
    }

    /**
     * True only when both preceding positions have span 3; a span-2 or full-width neighbour makes
     * it false. The spanCount argument is not read.
     */
    private boolean hasLastLine(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount) {

        for (int i = 1; i <= 2; i++) {
            if (spanSizeLookup.getSpanSize(position - i) != 3) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks at the next one or two positions and, at the first that starts a new span group,
     * reports whether it has span 3. When position + 1 shares the group, position + 2 decides, and
     * if both share it the result is true.
     */
    private boolean hasNextLine(GridLayoutManager.SpanSizeLookup spanSizeLookup, int position, int spanCount) {
        int groupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        int group1 = spanSizeLookup.getSpanGroupIndex(position + 1, spanCount);
        if (group1 != groupIndex) {
            return spanSizeLookup.getSpanSize(position + 1) == 3;
        }
        int group2 = spanSizeLookup.getSpanGroupIndex(position + 2, spanCount);
        if (group2 != groupIndex) {
            return spanSizeLookup.getSpanSize(position + 2) == 3;
        }
        return true;
    }

    /*
     *@name getItemDecorationParams 获取item所有参数
     * 0.首个间距,1.padding,2.space间距,3.spancount;
     * */
    public int[] getItemDecorationParams(int sizeSpan, int parentWidth, int position) {
        // Three span-2 items share the width: padding is what each third loses beyond itemWidth,
        // and space is the gap between neighbours. With parentWidth 990, itemWidth 280 and
        // firstPadding 40, padding = 330 - 280 = 50 and space = (990 - 840 - 80) / 2 = 35.
        if (sizeSpan == 2) {
            int itemWidth = ViewUtils.setWidth(0.285f, parentWidth);

            int firstPadding = ViewUtils.setWidth(0.042f, parentWidth);
            int padding = (parentWidth / 3) - itemWidth;

            int space = (parentWidth - itemWidth * 3 - firstPadding * 2) / 2;
            LogUtil.e(TAG, "getNavInfoSuccess: " + space + "=>" + padding + "=>" + firstPadding);
            // The last element, 6, is what getItemOffsets stores as spanCount.
            return new int[]{firstPadding, padding, space, 6};
        }
        else if (sizeSpan == 3 && position > 0) {
            int index = position - 1;
            if (index < mList.size()) {
                ProviderMultiEntity entity = mList.get(index);
                int padding = entity.getDimens()[0];
                int padding1 = ViewUtils.setWidth(0.032f, parentWidth);
                //判断是否是type=1,不留间距

                if (entity.getType() == 1) {
                    padding1 = 0;
                }
                // With parentWidth 1000, dimens[0] 400 and edge 30, the result is {30, 100, 140,
                // 6}. Each half loses 100, split into 30 outside and 70 inside, which leaves a 140
                // gap between the two items.
                return new int[]{padding1, parentWidth / 2 - padding, parentWidth - padding * 2 - (padding1 * 2), 6};
            }

        }
        // A null result leaves the cached fields in getItemOffsets unchanged.
        return null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanSize = lp.getSpanSize();//外形宽度跨越的个数
        int spanIndex = lp.getSpanIndex();//跨越的索引开始位置
        int position = parent.getChildAdapterPosition(view);
        LogUtil.e(TAG, "getItemOffsets: " + spanSize + "=>" + spanIndex + "=>" + layoutManager.getSpanCount() + "=>" + firstSpace + "=>" + position);
        // Full-width items get no offsets; the check uses the cached spanCount, not the layout
        // manager's.
        if (spanSize == spanCount) {
            return;
        }
        // Sizes come from the inset content width, not from the parent's width.
        int[] params = getItemDecorationParams(spanSize, width, position);
        if (params != null) {
            firstSpace = params[0];
            padding = params[1];
            space = params[2];
            spanCount = params[3];
        }
        if (spanSize == 2) {
            // Continuing the 990 example (firstSpace 40, padding 50, space 35): column 0 gets 40
            // left and 10 right, column 2 gets 25 and 25, and column 4 gets 10 and 40. Each cell
            // loses 50, and each gap between items is 10 + 25 = 35.
            if (spanIndex == 0) {
                outRect.left = firstSpace;
                outRect.right = padding - outRect.left;
            } else if (spanIndex == 2) {
                outRect.left = space - padding + firstSpace;
                outRect.right = (padding * 2) - space - firstSpace;
            } else if (spanIndex == 4) {
                outRect.left = padding - firstSpace;
                outRect.right = firstSpace;
            }
            // A row not preceded by two span-3 items gets 72% of the gap above it; with space 35
            // that is 25.
            if (!hasLastLine(layoutManager.getSpanSizeLookup(), position, spanCount)) {
                outRect.top = (int) (space * 0.72f);
            }
            outRect.bottom = space;

        } else if (spanSize == 3) {
            // Left and right items mirror each other around padding, for example 30 and 70, then
            // 70 and 30, in the 1000 example.
            if (spanIndex == 0) {
                outRect.left = firstSpace;
                outRect.right = padding - outRect.left;
            } else if (spanIndex == 3) {
                outRect.left = padding - firstSpace;
                outRect.right = firstSpace;
            }
            // The 72% top space applies only when the preceding entry has type 1 and the two items
            // before are not both span 3.
            if (!hasLastLine(layoutManager.getSpanSizeLookup(), position, spanCount)) {
                if (position > 0) {
                    int index = position - 1;
                    if (index < mList.size()) {
                        //上一个是大的布局
                        if (mList.get(index).getType() == 1) {
                            outRect.top = (int) (space * 0.72f);
                        } else {
                            outRect.top = 0;
                        }
                    }
                }
            }
            // Bottom space is 72% of the gap after a type 1 entry and half of it otherwise; with
            // space 140 that gives 100 or 70.
            if (position > 0) {
                int index = position - 1;
                if (index < mList.size()) {
                    //上一个是大的布局
                    if (mList.get(index).getType() == 1) {
                        outRect.bottom = (int) (space * 0.72f);
                    } else {
                        outRect.bottom = ((int) (space * 0.5f));
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Runs before the children draw, so panels end up behind the items.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(child);
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            int spanSize = spanSizeLookup.getSpanSize(index);
            int sizeIndex = spanSizeLookup.getSpanIndex(index, spanCount);

            if (spanSize == 3) {
                // Only the left-column item of a row paints, and its panel spans the row using the
                // entry's dimens[3] width.
                if (sizeIndex == 0) {
                    if (index < 1) {
                        continue;
                    }
                    // 只为上一项类型为2的条目绘制背景
                    if (mList.get(index - 1).getType() != 2) {
                        continue;
                    }
                    boolean hasNext = hasNextLine(spanSizeLookup, index, spanCount);
                    boolean hasLast = hasLastLine(spanSizeLookup, index, spanCount);
                    // A lone row is rounded all round (0) and a middle row stays square (2). The
                    // last row is rounded at the bottom (3). A first row with more rows to follow
                    // stays square (2), because onDrawOver supplies its rounded top.
                    int type = 0;
                    if (hasLast) {
                        if (!hasNext) {
                            type = 3;
                        } else {
                            type = 2;
                        }
                    } else {
                        if (!hasNext) {

                            type = 0;
                        } else {
                            type = 2;
                        }
                    }

                    GradientDrawable drawable = generateDrawable(type);
                    // Panels need at least four dimens; entries with fewer are skipped.
                    if (index - 1 < 0 || index - 1 >= mList.size() || mList.get(index - 1).getDimens().length < 4) {
                        continue;
                    }
                    // A first row's panel starts 20 px above the item; later rows start flush so
                    // that the panels join.
                    int top = !hasLast ? child.getTop() - 20 : child.getTop();
                    // When another row follows, the panel reaches down by dimens[2] to meet the
                    // next panel; otherwise it ends 20 px below the item.
                    int bottom = child.getBottom() + (hasNext ? mList.get(index - 1).getDimens()[2] : 20);

                    // The left edge sits leftMargin left of the child, and the width is dimens[3]
                    // plus 5.
                    drawable.setBounds(child.getLeft() - leftMargin, top,
                            child.getLeft() - leftMargin + mList.get(index - 1).getDimens()[3] + 5, bottom);
                    drawable.draw(c);
                }
            }

        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Runs after the children draw.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(child);
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            int spanSize = spanSizeLookup.getSpanSize(index);
            int sizeIndex = spanSizeLookup.getSpanIndex(index, spanCount);

            if (spanSize == 3) {
                if (sizeIndex == 0) {
                    // This ends the whole loop rather than skipping one child, so children later
                    // in the loop get no strip on that pass.
                    if (mList == null || index - 1 >= mList.size()) {
                        break;
                    }
                    // Only the first two-item row of a run, whose list entry is type 2, gets the
                    // top-rounded strip.
                    if (index < 1 || mList.get(index - 1).getType() != 2 || hasLastLine(spanSizeLookup, index, spanCount)) {
                        continue;
                    }
                    // Type 1 rounds only the top corners.
                    int type = 1;

                    GradientDrawable drawable = generateDrawable(type);

                    // The strip sits just above the child and is 0.168 of dimens[2] tall (16 px
                    // for dimens[2] 100). It lines up horizontally with the onDraw panel.
                    drawable.setBounds(child.getLeft() - leftMargin,
                            child.getTop() - ((int) (mList.get(index - 1).getDimens()[2] * 0.168)),
                            child.getLeft() - leftMargin + mList.get(index - 1).getDimens()[3] + 5,
                            child.getTop());
                    drawable.draw(c);
                }
            }

        }
    }
}
