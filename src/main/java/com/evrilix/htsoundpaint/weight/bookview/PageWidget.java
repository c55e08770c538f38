package com.evrilix.htsoundpaint.weight.bookview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 绘本阅读控件：覆盖式翻页，可直接设置当前页。
 */
public class PageWidget extends OverlappedWidget {

    /** Inflated from a layout (ActivityBookReadBinding's bookpage): no book folder or listener yet. */
    public PageWidget(Context context, AttributeSet attrs) {
        this(context, (String) null, null);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.id});
        setId(a.getResourceId(0, NO_ID));
        a.recycle();
    }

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
