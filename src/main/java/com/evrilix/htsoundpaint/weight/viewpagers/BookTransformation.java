/*
 * A ViewPager page transformer whose transform step leaves every page exactly as laid out.
 */
package com.evrilix.htsoundpaint.weight.viewpagers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BookTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
