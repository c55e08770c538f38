package com.evrilix.htsoundpaint.weight.practice.listener;

import android.view.View;

/**
 * on drag action listener
 *
 */
public abstract class OnItemDragListener {

    /**
     * draw the floating view when you drag the item view over the original view, and then you can custom the floating view
     *
     * @param floatView the floating view
     */
    public void onDrawFloatView(View floatView) {
        // Default look while dragging: 95% size, tilted 0.9 degrees, 80% opaque. Override to style
        // the floating view differently.
        floatView.setScaleX(0.95f);
        floatView.setScaleY(0.95f);
        floatView.setRotation(0.9f);
        floatView.setAlpha(0.8f);
    }

    public float getMoveLimit(){
        return 0.5f;
    }

    /**
     * Finished the drag-sort
     */
    public void onDragFinish(boolean[] correctFlags,int targetCorrectCount,int isWrongCount) {
    }

}
