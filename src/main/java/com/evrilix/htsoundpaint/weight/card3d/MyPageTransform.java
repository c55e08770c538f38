/*
 * Turns ViewPager2 offsets into a book-page flip. The page at (-1, 0] swings about its left edge,
 * away from the viewer and above the next page. The page at (0, 1) is held in place under it.
 * Pages a full width or more away are reset and hidden.
 */
package com.evrilix.htsoundpaint.weight.card3d;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 翻书效果：离开的页面以左边为轴向后转出，下一页停在原处被露出来。
 */
public class MyPageTransform implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setCameraDistance(page.getWidth() * 20f);
        if (position <= -1 || position >= 1) {
            page.setRotationY(0);
            page.setTranslationX(0);
            page.setTranslationZ(0);
            page.setAlpha(0);
            return;
        }
        page.setAlpha(1);
        // 抵消 ViewPager2 的滚动位移，两页都停在屏幕上
        page.setTranslationX(-position * page.getWidth());
        if (position <= 0) {
            page.setPivotX(0);
            page.setPivotY(page.getHeight() / 2f);
            // At position -0.5 the leaving page is turned 45 degrees; at -1 it would reach 90 and
            // be edge-on.
            page.setRotationY(90f * position);
            page.setTranslationZ(1);
        } else {
            page.setRotationY(0);
            page.setTranslationZ(0);
        }
    }
}
