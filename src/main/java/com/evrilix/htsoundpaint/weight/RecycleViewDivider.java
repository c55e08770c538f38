/*
 * Reserves room after every item except the last and paints a drawable in that space. In a
 * vertical list the drawable is as tall as its intrinsic height, or in any other orientation as
 * wide as its intrinsic width, and it spans the list's width or height inside the padding. The
 * same position check is used for reserving and painting, so painted dividers always sit in
 * reserved space.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：在相邻 item 之间画 drawable，粗细取 drawable 的固有高度（横向列表取宽度）。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final Drawable mDivider;
    /**
     * Divider thickness in pixels; 0 when the drawable could not be loaded.
     */
    private final int mDividerSize;

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        if (mDivider == null) {
            mDividerSize = 0;
        } else {
            int size = orientation == LinearLayoutManager.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
            // Drawables without an intrinsic size report -1, so the thickness is raised to at
            // least 1 px.
            mDividerSize = Math.max(size, 1);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Drawing checks the item against state.getItemCount(), which is the adapter's count at
        // layout time, not the number of attached children.
        int position = parent.getChildAdapterPosition(view);
        // 最后一个 item 后不画
        if (position < 0 || position >= state.getItemCount() - 1) {
            return;
        }
        // Any orientation value other than VERTICAL is treated as horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = mDividerSize;
        } else {
            outRect.right = mDividerSize;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // Only attached children are visited, so dividers are painted just for visible items.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Same rule as getItemOffsets: the last item and items without a position get no
            // divider.
            if (position < 0 || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation keeps the divider attached to an item while an item
                // animation moves it.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerSize);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDividerSize, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
