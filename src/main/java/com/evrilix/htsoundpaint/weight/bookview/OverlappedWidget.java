/*
 * Page turn in which a whole page slides over another instead of curling. calcCornerXY picks the
 * direction from which half of the screen the touch starts on, and calcPoints clamps the moving
 * edge to the screen. setBitmaps supplies the two pages and marks a turn as running. The draw
 * methods then stack the bitmaps by direction. The Scroller drives mTouch.x through computeScroll
 * until the animation ends or is aborted, and finishTurn then clears the turning state.
 */
package com.evrilix.htsoundpaint.weight.bookview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;

/**
 * 覆盖式翻页：向后翻时当前页向左滑走露出下一页，向前翻时上一页从左边滑入盖住当前页。
 * mTouch.x 是滑动那一页的右边缘。
 */
public abstract class OverlappedWidget extends BaseReadView {
    /**
     * Width in pixels of the shadow drawn to the right of the moving edge.
     */
    private static final int SHADOW_WIDTH = 30;

    private final GradientDrawable shadow;
    private Bitmap currentBitmap;
    private Bitmap nextBitmap;
    private boolean turning;
    private boolean forward;
    private float edgeX;

    public OverlappedWidget(Context context, String bookFolderPath, OnReadStateChangeListener listener) {
        super(context, bookFolderPath, listener);
        // The gradient runs left to right, from the first colour at the moving edge to the second.
        shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66111111, 0x00111111});
        currentBitmap = mCurPageBitmap;
        nextBitmap = mNextPageBitmap;
    }

    @Override
    public void calcCornerXY(float x, float y) {
        // On a 1080 px wide screen, a touch at x 600 is a forward turn and a touch at x 400 is a
        // backward one.
        forward = x >= mScreenWidth / 2f;
    }

    @Override
    public void calcPoints() {
        // Clamping keeps the edge between 0 and the screen width even when the finger or the
        // animation goes past either side.
        edgeX = Math.max(0, Math.min(mTouch.x, mScreenWidth));
    }

    @Override
    public void drawCurrentPageArea(Canvas canvas) {
        if (!turning) {
            canvas.drawBitmap(currentBitmap, 0, 0, null);
        } else if (forward) {
            // 下一页在下面，当前页在上面滑走
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            // The page is offset so its right edge sits at edgeX. With a width of 1080 and edgeX
            // 300, it is drawn at x -780.
            canvas.drawBitmap(currentBitmap, edgeX - mScreenWidth, 0, null);
        } else {
            // When turning backward the current page stays still; the incoming page is drawn over
            // it in drawNextPageAreaAndShadow.
            canvas.drawBitmap(currentBitmap, 0, 0, null);
        }
    }

    @Override
    public void drawNextPageAreaAndShadow(Canvas canvas) {
        if (turning && !forward) {
            // When turning backward, the second bitmap is the page sliding in, placed the same way
            // so its right edge is at edgeX.
            canvas.drawBitmap(nextBitmap, edgeX - mScreenWidth, 0, null);
            drawEdgeShadow(canvas);
        }
    }

    @Override
    public void drawCurrentPageShadow(Canvas canvas) {
        if (turning && forward) {
            drawEdgeShadow(canvas);
        }
    }

    @Override
    public void drawCurrentBackArea(Canvas canvas) {
        // 覆盖式翻页没有卷起的背面
    }

    private void drawEdgeShadow(Canvas canvas) {
        // No shadow is drawn when the edge is at or past either side of the screen.
        if (edgeX <= 0 || edgeX >= mScreenWidth) {
            return;
        }
        shadow.setBounds((int) edgeX, 0, (int) edgeX + SHADOW_WIDTH, mScreenHeight);
        shadow.draw(canvas);
    }

    @Override
    public void setBitmaps(Bitmap bm1, Bitmap bm2) {
        currentBitmap = bm1;
        nextBitmap = bm2;
        // Every call starts turning mode; it stays on until finishTurn.
        turning = true;
    }

    @Override
    public void startAnimation() {
        // A forward turn animates mTouch.x from mScreenWidth plus touch_down down to 0, so the
        // current page leaves to the left. A backward turn goes from touch_down up to
        // mScreenWidth, so the page sliding in covers the screen. Both take 500 ms.
        if (forward) {
            mScroller.startScroll((int) (mScreenWidth + touch_down), (int) mTouch.y,
                    (int) -(mScreenWidth + touch_down), 0, 500);
        } else {
            mScroller.startScroll((int) touch_down, (int) mTouch.y,
                    (int) (mScreenWidth - touch_down), 0, 500);
        }
    }

    /**
     * 滑动的那一页回到翻页前的位置
     */
    @Override
    public void restoreAnimation() {
        int x = (int) edgeX;
        // From edgeX 400 on a 1080 px screen, a forward turn moves back by 680 to 1080, and a
        // backward turn moves by -400 to 0, in 300 ms.
        mScroller.startScroll(x, (int) mTouch.y, forward ? mScreenWidth - x : -x, 0, 300);
    }

    @Override
    public void abortAnimation() {
        // Ending an animation early still calls finishTurn, so the view does not stay in turning
        // mode.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            finishTurn();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the Scroller is running, its position becomes the touch point that calcPoints
        // turns into the edge.
        if (mScroller.computeScrollOffset()) {
            mTouch.x = mScroller.getCurrX();
            mTouch.y = mScroller.getCurrY();
            if (mScroller.isFinished()) {
                finishTurn();
            }
            // Requesting another frame makes computeScroll run again until the Scroller reports it
            // is done.
            postInvalidate();
        }
    }

    // 动画结束：按页码重画当前页
    private void finishTurn() {
        // Once turning is false, drawCurrentPageArea draws only currentBitmap, and picRefresh is
        // set on the page factory.
        turning = false;
        pagefactory.picRefresh = true;
    }

    @Override
    public void setTheme(int textColor) {
        // 绘本页是整张图片，没有需要改颜色的文字
    }
}
