/*
 * A RecyclerView smooth scroller that lines up the target item's start edge with the list's start
 * on both axes.
 */
package com.evrilix.htsoundpaint.module.audio.util;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 平滑滚动到目标位置，并让目标 item 停在列表开头（顶部或左边）。slow 为 true 时滚得慢一些。
 */
public class TopSmoothScroller extends LinearSmoothScroller {
    private final boolean slow;

    public TopSmoothScroller(Context context, boolean slow) {
        super(context);
        this.slow = slow;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        float speed = super.calculateSpeedPerPixel(displayMetrics);
        // The value is time per pixel, so doubling it makes the same scroll take twice as long.
        return slow ? speed * 2 : speed;
    }
}
