/*
 * Adds spacing around RecyclerView items. Vertical mode (ori 1, the default) puts mSpace under
 * every item, including the last. Horizontal mode spaces items by mSpace on the right and takes
 * the outer gaps from the constructor's extra values.
 */
package com.evrilix.htsoundpaint.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WordPowerItemDecoration extends RecyclerView.ItemDecoration {
    public int mSpace;
    public int ori = 1;
    public int firstSpaceFlag = 0;
    public int firstSpace = 0;

    /**
     * @param space Item的间隔
     */
    public WordPowerItemDecoration(int space, int... orientation) {
        this.mSpace = space;
        if (orientation != null && orientation.length > 0) {
            ori = orientation[0];
        }
        // Both edge gaps are set together and only from three or more varargs values. For example,
        // (6, 0, 10, 20) gives a left edge of 10 and a right edge of 20, while (6, 0, 10) keeps
        // both at 0.
        if (orientation != null && orientation.length > 2) {
            firstSpaceFlag = orientation[1];
            firstSpace = orientation[2];
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (ori == 1) {//垂直方向

            outRect.bottom = mSpace;
        } else {
            // In horizontal mode firstSpaceFlag is the left gap of position 0, and firstSpace is
            // the right gap of the item at state.getItemCount() - 1.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = firstSpaceFlag;
            }
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.right = firstSpace;
            } else {
                outRect.right = mSpace;
            }
        }
    }
}
