/*
 * Scales and fades each page by its distance from the centre, then shifts it towards the centre by
 * the width it lost.
 */
package com.evrilix.htsoundpaint.weight.viewpagers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 平板用的缩放效果：两侧页面缩到 0.85，并向当前页靠拢，使三页都在屏幕内。
 */
public class ZoomOutPagePadTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1 - (1 - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - (1 - MIN_ALPHA) * offset);
        // 缩小后留下的空隙由旁边的页面补上
        float gap = page.getWidth() * (1 - scale) / 2;
        page.setTranslationX(position < 0 ? gap : -gap);
    }
}
