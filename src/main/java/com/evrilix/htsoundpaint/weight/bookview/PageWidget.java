package com.evrilix.htsoundpaint.weight.bookview;

import android.content.Context;

/**
 * 绘本阅读控件：覆盖式翻页，可直接设置当前页。
 */
public class PageWidget extends OverlappedWidget {

    public PageWidget(Context context, String bookFolderPath, OnReadStateChangeListener listener) {
        super(context, bookFolderPath, listener);
    }

    /**
     * 设置当前页，之后的 turnPage / turnPrePage 从这一页翻起
     */
    public void setPage(int page) {
        pagefactory.setPage(page);
    }
}
