// Stand-in for com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout (not served): a NestedScrollView whose
// children are stacked in one vertical column and scrolled together (nested lists scroll with the page).
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

public class ConsecutiveScrollerLayout extends NestedScrollView {
    private final LinearLayout column;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        super.addView(column, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // NestedScrollView takes one child, so every child added (by inflation or code) goes into the column.
    @Override
    public void addView(View child) {
        addView(child, -1);
    }

    @Override
    public void addView(View child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        addView(child, index, params != null ? params
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (column == null) {
            super.addView(child, index, params);
            return;
        }
        column.addView(child, index, params instanceof MarginLayoutParams
                ? new LinearLayout.LayoutParams((MarginLayoutParams) params)
                : new LinearLayout.LayoutParams(params));
    }
}
