package com.evrilix.htsoundpaint.weight.scale;

/**
 * CustomGestureDetector 的回调：单指拖动、抛掷，双指缩放及其结束。
 */
public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    /**
     * @param scaleFactor 相对上一次回调的缩放比例
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * @param dx 焦点相对上一次回调的横向移动
     * @param dy 焦点相对上一次回调的纵向移动
     */
    void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy);

    void onScaleEnd();
}
