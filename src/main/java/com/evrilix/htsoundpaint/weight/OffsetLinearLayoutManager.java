package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 记录各条目的宽度，用于计算横向滚动偏移
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    /**
     * Holds the sum of child widths from the last layout.
     */
    public int listHeight = 0;
    /**
     * Adapter position mapped to the width its item had when last laid out.
     */
    private Map<Integer, Integer> heightMap = new HashMap<>();
    /**
     * Ratio to 370 rounded to 4 places; if ScreenUtils.getScreenHeight() returns 1080, this is 2.9189.
     */
    public float wScale = new BigDecimal((float) ScreenUtils.getScreenHeight() / 370).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();

    public OffsetLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    /**
     * Horizontal offset is the sum of the stored widths of items before the first visible one,
     * plus wScale*69 for each, plus how far the first child has moved left.
     */
    public int computeHorizonOffset() {
        if (getChildCount() == 0) {
            return 0;
        }
        try {
            int first_position = findFirstVisibleItemPosition();
            View child_0 = findViewByPosition(first_position);
            int offset = -(int) child_0.getX();
            for (int i = 0; i < first_position; i++) {
                offset += (heightMap.get(i) == null ? 0 : heightMap.get(i)) + (int) (wScale * 69);
            }
            return offset;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int childCount = getChildCount();
        listHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // Entries of positions not laid out this time are kept, for the items scrolled past.
            heightMap.put(getPosition(childAt), childAt.getWidth());
            listHeight += childAt.getWidth();
        }
    }
}
