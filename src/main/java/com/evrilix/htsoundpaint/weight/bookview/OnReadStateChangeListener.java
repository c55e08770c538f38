/*
 * Callbacks from the reading views to their host. BaseReadView calls onFlip for each prepared
 * turn, onLoadCompleted past the last page and onCenterClick on taps.
 */
package com.evrilix.htsoundpaint.weight.bookview;

public interface OnReadStateChangeListener {
    void onChapterChanged(int chapter);//选择的章节

    void onPageChanged(int chapter, int page);//选择的页

    void onLoadChapterFailure(int chapter);//加载错误

    void onCenterClick();//点击中间位置

    void onFlip();//翻页

    void onLoadCompleted();//加载完毕

    void onPageAuto(boolean autoPage);

    void onScale(boolean onDoubleClick);
}
