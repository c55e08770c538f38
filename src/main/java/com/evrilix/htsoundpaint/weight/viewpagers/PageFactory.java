/*
 * Abstract page source that returns a bitmap for a page index and draws the current, previous or
 * next page into a target bitmap; subclasses fill in hasData and pageTotal.
 */
package com.evrilix.htsoundpaint.weight.viewpagers;

import android.graphics.Bitmap;

public abstract class PageFactory {
    public boolean hasData = false;
    /**
     * Stays zero until a subclass sets it.
     */
    public int pageTotal = 0;

    /**
     * 获取指定页的图片
     */
    public abstract Bitmap getBitmapByIndex(int index);


    /**
     * 画当前页入canvas
     */
    public abstract void drawCurrentBitmap(Bitmap canvas, int idx);

    /**
     * 画上一页入canvas
     */
    public abstract void drawPreviousBitmap(Bitmap canvas, int idx);

    /**
     * 画下一页入canvas
     */
    public abstract void drawNextBitmap(Bitmap canvas, int idx);

}
