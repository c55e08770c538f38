/*
 * A RecyclerView that paints an image from assets behind its items. The image is scaled to the
 * view's height and repeated across the width. Its tiles are shifted by the horizontal scroll
 * offset, so the background moves with the list. Drawing is switched on only after an image has
 * loaded.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 横向地图列表：assets 里的背景图按控件高度缩放、横向平铺，并随列表一起滚动。
 */
public class IrregularRecyclerview extends RecyclerView {
    /**
     * Null until setImgPath loads an image, and also after a failed load; onDraw then draws no
     * background.
     */
    private Bitmap bgBitmap;
    private final RectF dst = new RectF();

    public IrregularRecyclerview(Context context) {
        super(context);
    }

    public IrregularRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IrregularRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param imgPath assets 目录下的图片文件名
     */
    public void setImgPath(String imgPath) {
        // try-with-resources closes the asset stream whether or not decoding succeeds.
        try (InputStream in = getContext().getAssets().open(imgPath)) {
            bgBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            bgBitmap = null;
        }
        // A ViewGroup does not call onDraw while willNotDraw is set, so drawing is turned on only
        // when there is an image to paint.
        setWillNotDraw(bgBitmap == null);
        invalidate();
    }

    @Override
    public void onDraw(Canvas c) {
        if (bgBitmap != null && bgBitmap.getHeight() > 0 && getHeight() > 0) {
            // The tile width keeps the image's aspect ratio at the view's height. For example, a
            // 400x200 image in a 100 px tall view gives 200 px tiles.
            float width = bgBitmap.getWidth() * (float) getHeight() / bgBitmap.getHeight();
            if (width > 0) {
                // With a scroll offset of 450 and 200 px tiles, x starts at -50 and tiles are
                // drawn at -50, 150, 350 and so on until the view width is covered.
                float x = -(computeHorizontalScrollOffset() % width);
                for (; x < getWidth(); x += width) {
                    dst.set(x, 0, x + width, getHeight());
                    c.drawBitmap(bgBitmap, null, dst, null);
                }
            }
        }
        // super.onDraw runs after the tiles, so the item decorations' onDraw, which RecyclerView
        // calls from there, paints over the background.
        super.onDraw(c);
    }
}
