/*
 * Sets RecyclerView item gaps. With ori 1 (the default), each item gets mSpace below it. Any other
 * ori gives mSpace to the right of each item, and position 0 also gets firstSpace on its left. In
 * both modes the item at the last adapter position gets zero on the spaced side.
 */
package com.evrilix.htsoundpaint.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a gap after each item except the one at position state.getItemCount() - 1, so the last item gets no
 * trailing gap.
 */
public class SpaceItemBetweenDecoration extends RecyclerView.ItemDecoration {
    public int mSpace;
    public int ori = 1;
    public int firstSpaceFlag = 0;
    public int firstSpace = 0;


    /**
     * @param space Item的间隔
     */
    public SpaceItemBetweenDecoration(int space, int... orientation) {
        this.mSpace = space;
        if (orientation != null && orientation.length > 0) {
            ori = orientation[0];
        }
        // Only a third varargs value sets the first-item gaps. For example, (8, 0, 4) sets ori to
        // 0 and leaves firstSpace at 0, while (8, 0, 4, 12) also sets firstSpace to 12.
        if (orientation != null && orientation.length > 2) {
            firstSpaceFlag = orientation[1];
            firstSpace = orientation[2];
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (ori == 1) {//垂直方向
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 0;
            } else {
                outRect.bottom = mSpace;
            }


        } else {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = firstSpace;
            }
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.right = 0;
            } else {
                outRect.right = mSpace;
            }
        }
    }
}
