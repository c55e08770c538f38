/*
 * Handles one-finger gestures on a page. A confirmed single tap and a double tap go to the
 * CustomFrameLayout, and a drag pans the target only while the stored scale is above 1. That scale
 * is never changed here, so the owner must keep it current through setScale; both the pan limit
 * and the notifications read it. After a double tap and on touchUp, the read-state listener hears
 * whether the view is zoomed and whether auto paging should run.
 */
package com.evrilix.htsoundpaint.weight.card3d.scale;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evrilix.htsoundpaint.weight.CustomFrameLayout;
import com.evrilix.htsoundpaint.weight.bookview.OnReadStateChangeListener;

/**
 * 单指手势：单击交给 CustomFrameLayout.onClick，双击在 1 倍和 2 倍之间切换，放大时拖动平移 target。
 * 缩放状态变化时通知 OnReadStateChangeListener：放大时停止自动翻页，回到原大小时恢复。
 */
public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final View target;
    private final CustomFrameLayout layout;
    private final OnReadStateChangeListener listener;
    private float scale = 1;
    private boolean fullGroup;

    public ScrollGestureListener(View target, CustomFrameLayout layout, OnReadStateChangeListener listener) {
        this.target = target;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The true result lets a caller that returns the detector's result keep receiving the
        // gesture's later events.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        layout.onClick();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        layout.onDoubleClick(e);
        notifyScale();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (scale <= 1 || target == null) {
            return false;
        }
        float maxX = Math.max(0, (width() * scale - layout.getWidth()) / 2);
        float maxY = Math.max(0, (height() * scale - layout.getHeight()) / 2);
        // distanceX is the old position minus the new one, so it is subtracted. The result is
        // clamped to half the overflow, as in the pinch listener.
        target.setTranslationX(Math.max(-maxX, Math.min(target.getTranslationX() - distanceX, maxX)));
        target.setTranslationY(Math.max(-maxY, Math.min(target.getTranslationY() - distanceY, maxY)));
        return true;
    }

    /**
     * 单指抬起
     */
    public void touchUp() {
        notifyScale();
    }

    private void notifyScale() {
        if (listener != null) {
            // The two flags are always opposite: zoomed means auto paging is off.
            listener.onScale(scale > 1);
            listener.onPageAuto(scale <= 1);
        }
    }

    private float width() {
        return fullGroup ? layout.getWidth() : target.getWidth();
    }

    private float height() {
        return fullGroup ? layout.getHeight() : target.getHeight();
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
