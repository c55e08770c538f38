/*
 * Holds the page list and the current index for a picture book and draws the current page's image
 * fitted and centred on a white screen. The decoded image is cached by page index and loaded again
 * only when the index changes or the bitmap was recycled. Touch events go first to a double-tap
 * detector that switches the view between 1x and 2x scale, and then to the view's touchEvent.
 * nextPage and prePage save the old index so cancelPage can return to it, and every index change
 * from these methods is reported to the listener.
 */
package com.evrilix.htsoundpaint.weight.bookview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.blankj.utilcode.util.ImageUtils;
import com.evrilix.htsoundpaint.model.bean.BookPage;

import java.util.List;

/**
 * 绘本页的数据与绘制：把当前页的背景图按比例居中画到画布上，管理翻页的页码，
 * 双击在 1 倍和 2 倍之间缩放，其余触摸交给 BaseReadView 判断翻页。
 */
public class PageFactory {
    private final BaseReadView mView;
    private final int mScreenWidth;
    private final int mScreenHeight;
    private final String bookFolderPath;
    private final GestureDetector gestureDetector;
    /**
     * The filter flag smooths the image when it is drawn at a scale other than 1.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();

    private List<BookPage> mPageList;
    private int currentPage;
    // 翻页前的页码，取消翻页时恢复
    private int tempPage;
    private OnReadStateChangeListener listener;
    private Bitmap pageBitmap;
    /**
     * Page index of pageBitmap; -1 means no page is cached.
     */
    private int bitmapPage = -1;

    /**
     * Set to true by OverlappedWidget when a page turn finishes.
     */
    public boolean picRefresh = false;
    /**
     * True while the view is zoomed to 2x by a double tap.
     */
    public boolean onDoubleClick = false;

    public PageFactory(Context context, BaseReadView view, int screenWidth, int screenHeight, String bookFolderPath) {
        this.mView = view;
        this.mScreenWidth = screenWidth;
        this.mScreenHeight = screenHeight;
        this.bookFolderPath = bookFolderPath;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any scale up to 1 goes to 2, and anything above 1 goes back to 1.
                float scale = getScale() <= 1 ? 2 : 1;
                // The pivot is placed at the tap point so that point stays under the finger while
                // zooming.
                mView.setPivotX(e.getX());
                mView.setPivotY(e.getY());
                mView.setScaleX(scale);
                mView.setScaleY(scale);
                onDoubleClick = scale > 1;
                if (listener != null) {
                    listener.onScale(onDoubleClick);
                }
                return true;
            }
        });
    }

    /**
     * 把当前页画到画布上
     */
    public void onDraw(Canvas canvas) {
        // Filling with white first means an empty list or an out-of-range page shows a blank page.
        canvas.drawColor(Color.WHITE);
        Bitmap bitmap = getPageBitmap();
        if (bitmap == null) {
            return;
        }
        // 按比例缩放到能放进屏幕的最大尺寸并居中
        float scale = Math.min((float) mScreenWidth / bitmap.getWidth(), (float) mScreenHeight / bitmap.getHeight());
        // On a 1080x1920 screen a 1000x1000 image gets scale min(1.08, 1.92) = 1.08, so it is
        // drawn 1080x1080 with a top of 420.
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = (mScreenWidth - width) / 2;
        float top = (mScreenHeight - height) / 2;
        dst.set(left, top, left + width, top + height);
        canvas.drawBitmap(bitmap, null, dst, bitmapPaint);
    }

    private Bitmap getPageBitmap() {
        // Returns null when there is no list or the index is outside it.
        if (mPageList == null || currentPage < 0 || currentPage >= mPageList.size()) {
            return null;
        }
        if (bitmapPage != currentPage || pageBitmap == null || pageBitmap.isRecycled()) {
            if (pageBitmap != null && !pageBitmap.isRecycled()) {
                // The previous page's bitmap is recycled before the new one loads, so anyone still
                // holding it must not draw it after a page change.
                pageBitmap.recycle();
            }
            // The folder path and file name are joined as they are, so bookFolderPath must end
            // with a separator. ImageUtils samples the image down to fit within the screen size.
            pageBitmap = ImageUtils.getBitmap(bookFolderPath + mPageList.get(currentPage).getBg(), mScreenWidth, mScreenHeight);
            bitmapPage = currentPage;
        }
        return pageBitmap;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, but its result is ignored; the return value comes from
        // the view's touchEvent.
        gestureDetector.onTouchEvent(event);
        return mView.touchEvent(event);
    }

    public float getScale() {
        return mView.getScaleX();
    }

    public void setList(List<BookPage> pageList) {
        mPageList = pageList;
        // Clearing the cached index makes the new list load its image even if the current index is
        // the same.
        bitmapPage = -1;
    }

    public void setPage(int page) {
        // Changes only the index, without notifying the listener or redrawing.
        currentPage = page;
    }

    public void setOnReadStateChangeListener(OnReadStateChangeListener listener) {
        this.listener = listener;
    }

    public BookStatus nextPage() {
        // On the last page, or with no list, the index is left unchanged.
        if (mPageList == null || currentPage >= mPageList.size() - 1) {
            return BookStatus.NO_NEXT_PAGE;
        }
        tempPage = currentPage;
        // For example, from page 3 of 5 the index becomes 4 and the listener gets 4.
        onPageChanged(++currentPage);
        return BookStatus.LOAD_SUCCESS;
    }

    public BookStatus prePage() {
        // On the first page the index is left unchanged.
        if (currentPage <= 0) {
            return BookStatus.NO_PRE_PAGE;
        }
        tempPage = currentPage;
        onPageChanged(--currentPage);
        return BookStatus.LOAD_SUCCESS;
    }

    /**
     * 取消刚才的翻页，回到翻页前的页
     */
    public void cancelPage() {
        // After nextPage from 2 to 3, cancelPage goes back to 2 and reports 2. A second cancelPage
        // does nothing because the index already equals tempPage.
        if (currentPage != tempPage) {
            currentPage = tempPage;
            onPageChanged(currentPage);
        }
    }

    private void onPageChanged(int page) {
        if (listener != null) {
            // The first argument is always 0 here; only the page index changes.
            listener.onPageChanged(0, page);
        }
    }
}
