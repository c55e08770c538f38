/*
 * Callbacks a paging view fires when it finishes setting up, releases a page, and selects one.
 */
package com.evrilix.htsoundpaint.module.audio.ui;

public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放
     *
     * @param isNext   是否是下一個
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中
     */
    void onPageSelected(int position, boolean isBottom, int dy);
}
