/*
 * Spaces the cells of a grid where six spans make a row. Items spanning two become three evenly
 * spaced columns, while full-width items and any other span size get no offsets. Every view must
 * carry GridLayoutManager.LayoutParams, since the cast is unchecked.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MultiItemCateDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "MultiItemCateDecoration";

    private int space;

    /**
     * Keeps a third of the requested gap, truncated, so 30 and 31 both give 10.
     */
    public MultiItemCateDecoration(int space) {
        this.space = space/3;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanSize = layoutParams.getSpanSize();
        int spanIndex = layoutParams.getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        if(spanSize == 6){
            return;
        }

        // Each column takes two units in total, so widths stay equal, and neighbours add up to
        // three units: with 10, the columns get 0|20, 10|10 and 20|0, gaps of 30 and a bottom of
        // 30.
        if(spanSize == 2){
            switch (spanIndex){
                case 0:
                    outRect.left = 0;
                    outRect.right = space*2;

                    break;
                case 2:
                    outRect.left = outRect.right = space;
                    break;
                case 4:
                    outRect.left = space*2;
                    outRect.right = 0;
                    break;
            }
            outRect.bottom = space*3;

        }
    }
}
