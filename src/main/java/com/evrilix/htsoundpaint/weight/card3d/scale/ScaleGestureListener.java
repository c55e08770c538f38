/*
 * Applies pinch gestures to a target view's scale and, when the fingers lift, either snaps it back
 * or clamps its pan offset. onScale keeps a running scale between 0.8 and 3 and scales around the
 * gesture focus. onScaleEnd does nothing, so the owner must call onActionUp once all pointers are
 * up. The scale can be read and overwritten from outside. fullGroup picks whether pan limits use
 * the container's size or the target's.
 */
package com.evrilix.htsoundpaint.weight.card3d.scale;

import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

/**
 * 双指缩放 target，范围 1~MAX_SCALE；松手时缩小到 1 以下的回到原大小。
 * fullGroup 为 true 时 target 铺满容器，平移范围按容器大小算。
 */
public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    private static final float MAX_SCALE = 3f;
    private static final float MIN_SCALE = 0.8f;

    private final View target;
    private final ViewGroup container;
    private float scale = 1;
    private boolean fullGroup;

    public ScaleGestureListener(View target, ViewGroup container) {
        this.target = target;
        this.container = container;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Each event multiplies in the incremental factor: two steps of 1.5 from 1 give 2.25, and
        // a third is cut to 3.
        scale = Math.max(MIN_SCALE, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
        // The focus minus the target's left and top edges gives the pivot in the target's own
        // coordinates.
        target.setPivotX(detector.getFocusX() - target.getLeft());
        target.setPivotY(detector.getFocusY() - target.getTop());
        target.setScaleX(scale);
        target.setScaleY(scale);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    /**
     * 双指手势全部抬起
     */
    public void onActionUp() {
        // A scale of 1 or below, down to 0.8, is undone entirely, including any pan.
        if (scale <= 1) {
            setScale(1);
            target.setScaleX(1);
            target.setScaleY(1);
            target.setTranslationX(0);
            target.setTranslationY(0);
        } else {
            // The allowed pan is half of how far the scaled size overflows the container. A
            // 1000-wide target at 2x in a 1000-wide container gives maxX 500. No overflow gives 0,
            // which re-centres it.
            float maxX = Math.max(0, (width() * scale - container.getWidth()) / 2);
            float maxY = Math.max(0, (height() * scale - container.getHeight()) / 2);
            target.setTranslationX(Math.max(-maxX, Math.min(target.getTranslationX(), maxX)));
            target.setTranslationY(Math.max(-maxY, Math.min(target.getTranslationY(), maxY)));
        }
    }

    private float width() {
        return fullGroup ? container.getWidth() : target.getWidth();
    }

    private float height() {
        return fullGroup ? container.getHeight() : target.getHeight();
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setFullGroup(boolean fullGroup) {
        this.fullGroup = fullGroup;
    }
}
