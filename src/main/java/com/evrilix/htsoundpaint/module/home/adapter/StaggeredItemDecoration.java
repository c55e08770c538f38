/*
 * Gives staggered-grid items spacing and paints the gaps. getItemOffsets splits the between-span
 * space so every span gets an equal share while the outer edges get none, and adds a full space
 * after each item along the scroll axis. onDraw calls getItemOffsets again for each child and
 * fills its four margin strips with the paint colour.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流间距：列与列之间留 space，每个 item 下方留 space，间隙用 color 填充。
 * orientation 为 0（横向）时行列互换。
 */
public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int space;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StaggeredItemDecoration(Context context, int orientation, int space, int color) {
        this.orientation = orientation;
        this.space = space;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items that are not in a staggered grid get no spacing.
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)
                || !(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // A full-span item counts as starting at span 0 and covering all spans, which gives it
        // zero side offsets.
        int spanIndex = params.isFullSpan() ? 0 : params.getSpanIndex();
        int span = params.isFullSpan() ? spanCount : 1;
        // 与网格等分相同：第一列左边、最后一列右边不留
        int before = spanIndex * space / spanCount;
        // With 3 spans and space 30: span 0 gets 0 and 20, span 1 gets 10 and 10, span 2 gets 20
        // and 0, so each gap between spans adds up to 30.
        int after = space - (spanIndex + span) * space / spanCount;
        if (orientation == StaggeredGridLayoutManager.HORIZONTAL) {
            outRect.top = before;
            outRect.bottom = after;
            outRect.right = space;
        } else {
            outRect.left = before;
            outRect.right = after;
            outRect.bottom = space;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A fully transparent colour would draw nothing, so the loop is skipped.
        if (paint.getAlpha() == 0) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            // Left, right, top and bottom strips; the side strips extend over the top and bottom
            // margins to cover the corners.
            c.drawRect(l - offsets.left, t - offsets.top, l, b + offsets.bottom, paint);
            c.drawRect(r, t - offsets.top, r + offsets.right, b + offsets.bottom, paint);
            c.drawRect(l, t - offsets.top, r, t, paint);
            c.drawRect(l, b, r, b + offsets.bottom, paint);
        }
    }
}
