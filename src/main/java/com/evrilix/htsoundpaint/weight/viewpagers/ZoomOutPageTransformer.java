/*
 * Scales and fades each page linearly with its distance from the centre, without moving it.
 */
package com.evrilix.htsoundpaint.weight.viewpagers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 两侧页面缩小、变淡，当前页为原大小。
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Clamped to 1, so pages further off stay at 0.85 scale and 0.6 alpha. At position 0.5 the
        // scale is 0.925 and the alpha 0.8.
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1 - (1 - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - (1 - MIN_ALPHA) * offset);
    }
}
