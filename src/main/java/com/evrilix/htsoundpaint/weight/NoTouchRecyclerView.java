/*
 * A RecyclerView that only displays items. It neither intercepts nor handles touches, so events go
 * to its children and any event it does not take goes back up to its parent, for example an outer
 * item's click.
 */
package com.evrilix.htsoundpaint.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 只展示、不响应触摸的列表：触摸交给父控件（如外层 item 的点击）。
 */
public class NoTouchRecyclerView extends RecyclerView {

    public NoTouchRecyclerView(Context context) {
        super(context);
    }

    public NoTouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Never intercepting lets child views still get touches first.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false makes the list decline the gesture, so it never scrolls by touch.
        return false;
    }
}
