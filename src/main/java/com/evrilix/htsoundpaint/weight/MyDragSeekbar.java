/*
 * A SeekBar whose touch handling can be switched off while it keeps showing progress.
 */
package com.evrilix.htsoundpaint.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * 可关闭拖动的进度条：setTouch(false) 后只显示进度，不响应触摸。
 */
public class MyDragSeekbar extends SeekBar {
    private boolean touch = true;

    public MyDragSeekbar(Context context) {
        super(context);
    }

    public MyDragSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDragSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touch is off, super is never called, so the thumb does not move and the event is
        // reported as not handled.
        return touch && super.onTouchEvent(event);
    }
}
