package com.evrilix.htsoundpaint.weight.viewpagers;

import androidx.viewpager.widget.ViewPager;

/**
 * 绘本翻页的页面切换监听，只按需覆写 ViewPager 的回调。
 */
public class BookPagerChangeListener extends ViewPager.SimpleOnPageChangeListener {
}
