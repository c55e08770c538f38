/*
 * Spaces the cells of a four-span grid. Single-span items form four evenly spaced columns,
 * full-row items get no offsets, and other span sizes are left untouched. Views must carry
 * GridLayoutManager.LayoutParams for the cast to succeed.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MultiItemCatePadDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "MultiItemCateDecoration";

    private int space;

    public MultiItemCatePadDecoration(int space) {
        // Keeps a quarter of the requested gap, truncated, so 40 and 43 both give 10.
        this.space = space/4;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanSize = layoutParams.getSpanSize();
        int spanIndex = layoutParams.getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        if(spanSize == 4){
            return;
        }

        if(spanSize == 1){
            // Each column takes three units, so widths stay equal, and adjacent columns add up to
            // four units: with 10, the left|right offsets are 0|30, 10|20, 20|10 and 30|0, giving
            // gaps of 40 and a bottom of 40.
            switch (spanIndex){
                case 0:
                    outRect.left = 0;
                    outRect.right = space*3;

                    break;
                case 1:
                    outRect.left = space;
                    outRect.right = space*2;
                    break;
                case 2:
                    outRect.left = space*2;
                    outRect.right = space;
                    break;
                case 3:
                    outRect.left = space*3;
                    outRect.right = 0;
                    break;
            }
            outRect.bottom = space*4;

        }
    }
}
