/*
 * Base view for a page-flip reader. It holds two screen-sized bitmaps, one for the current page
 * and one for the target page, each with its own Canvas that a PageFactory draws into. Subclasses
 * supply the fold geometry, animation and painting through the abstract methods. onDraw runs
 * calcPoints and then the four draw steps in a fixed order. touch and touchEvent turn a gesture
 * into a back or forward turn, render the target page, pass both bitmaps to the subclass and start
 * or leave the animation; turnPage and turnPrePage do the same without touch. The listener is told
 * about flips, reaching the last page and centre taps.
 */
package com.evrilix.htsoundpaint.weight.bookview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.model.bean.BookPage;

import java.util.List;

public abstract class BaseReadView extends View {
    public Scroller mScroller;
    public String bookId;
    public   String bookFolderPath;//书籍目录
    public Bitmap mCurPageBitmap, mNextPageBitmap;
    public int mScreenWidth, mScreenHeight;
    public Matrix mNextMatrix;
    public Matrix mCurrentMatrix;
    public Canvas mCurrentPageCanvas, mNextPageCanvas;
    public PointF mTouch = new PointF(); // 拖拽点
    public   float actiondownX;
    public   float actiondownY;
    /**
     * Horizontal distance from the press point to mTouch once a turn is prepared, and 0 otherwise.
     * NoAimWidget offsets its scroll by this value.
     */
    public float touch_down = 0;
    public PageFactory pagefactory = null;
    public boolean isPrepared = false;
    public OnReadStateChangeListener listener;
    /**
     * Time of the last ACTION_DOWN in milliseconds, used for the 1000 ms short-press test in
     * touchEvent.
     */
    private long downTime = 0;
    private boolean cancel = false;
    private boolean center = false;
    public boolean flag = false;
    /**
     * Slop in pixels: a gesture counts as a swipe once either axis moves more than this.
     */
    private float moveInstance = 10f;
    public BaseReadView mView = this;

    /**
     * The screen size is read once here, so both bitmaps keep these dimensions whatever the view
     * is later laid out to.
     */
    public BaseReadView(Context context, String bookFolderPath, OnReadStateChangeListener listener) {
        super(context);
        this.listener = listener;
       this.bookFolderPath=bookFolderPath;
        mScreenWidth = ScreenUtils.getAppScreenWidth();
        mScreenHeight = ScreenUtils.getScreenHeight();
        // Each ARGB_8888 bitmap uses width × height × 4 bytes; a 1080×2340 screen costs about 10
        // MB per bitmap, or 20 MB for the pair.
        mCurPageBitmap = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.ARGB_8888);
        mNextPageBitmap = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.ARGB_8888);
        mCurrentPageCanvas = new Canvas(mCurPageBitmap);
        mNextPageCanvas = new Canvas(mNextPageBitmap);
        mScroller = new Scroller(getContext());
        pagefactory = new PageFactory(getContext(), mView, mScreenWidth,
                mScreenHeight, bookFolderPath);
    }

    /**
     * Draws the current page only on the first call; later calls just leave isPrepared true. The
     * method is synchronized, so two callers cannot both pass the check and draw twice.
     */
    public synchronized void init() {
        if (!isPrepared) {
            pagefactory.onDraw(mCurrentPageCanvas);
            postInvalidate();
        }
        isPrepared = true;
    }

    public abstract void drawCurrentPageArea(Canvas canvas);

    public abstract void drawNextPageAreaAndShadow(Canvas canvas);

    public abstract void drawCurrentPageShadow(Canvas canvas);

    public abstract void drawCurrentBackArea(Canvas canvas);

    public abstract void calcCornerXY(float x, float y);

    public abstract void calcPoints();

    public abstract void startAnimation();

    public abstract void abortAnimation();

    public abstract void setBitmaps(Bitmap bm1, Bitmap bm2);

    public abstract void restoreAnimation();

    /**
     * Moves the flip point back to the corner and redraws both canvases from the factory's current
     * position, so the current and target bitmaps match again.
     */
    public void jumpToChapter() {
        resetTouchPoint();
        pagefactory.onDraw(mCurrentPageCanvas);
        pagefactory.onDraw(mNextPageCanvas);
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When the factory raises picRefresh, the current bitmap is cleared to transparent and
        // redrawn once. The flag is then lowered so later frames skip this step, and the touch
        // point returns to the corner.
        if (pagefactory.picRefresh) {
            //重新绘制一下mCurPageBitmap
            mCurrentPageCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            pagefactory.onDraw(mCurrentPageCanvas);
            pagefactory.picRefresh = false;
            //重置触摸点
            resetTouchPoint();
        }

        // 计算翻页各点
        calcPoints();

        //画当前页
        drawCurrentPageArea(canvas);
        // 画下一页和阴影
        drawNextPageAreaAndShadow(canvas);
        //画当前页点阴影
        drawCurrentPageShadow(canvas);
        //画当前页翻起时的背面阴影
        drawCurrentBackArea(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is handed to the factory; the gesture logic in touchEvent and touch runs
        // only when something else calls it.
        return pagefactory.onTouchEvent(event);
    }

    /**
     * Puts the touch point at (0.1, 0.1) near the top-left corner, recomputes the corner from that
     * point and zeroes touch_down.
     */
    public void resetTouchPoint() {
        mTouch.x = 0.1f;
        mTouch.y = 0.1f;
        touch_down = 0;
        calcCornerXY(0.1f, 0.1f);
    }

    public abstract void setTheme(int textColor);

    public void setList(List<BookPage> bookPageList) {
        pagefactory.setList(bookPageList);
        pagefactory.setOnReadStateChangeListener(listener);
    }

    private int mx, my;
    private int dx, dy;

    /**
     * Handles a finished gesture passed as two events: event1 gives the release point (mx, my) and
     * event2 gives the press point (dx, dy). It returns false only when the requested page could
     * not be loaded. Taps, zoomed views and successful turns all return true.
     */
    public boolean touch(MotionEvent event2, MotionEvent event1) {

        my = (int) event1.getY();
        mx = (int) event1.getX();
        dy = (int) event2.getY();
        dx = (int) event2.getX();
        mTouch.x = mx;
        mTouch.y = my;
        actiondownX = dx;
        actiondownY = dy;
        touch_down = 0;
        // 任一方向移动超过阈值即算滑动
        if (Math.abs(my - dy) > moveInstance
                || Math.abs(mx - dx) > moveInstance) {
            // Either axis must move more than moveInstance (10 px). A swipe of 40 px across and 2 px
            // down turns the page.
            flag = true;
        } else {
            flag = false;
        }

        // A page turns only when the factory scale is exactly 1.0; a zoomed page never flips
        // through this path.
        if (flag && (pagefactory.getScale() == 1.0f)) {
            pagefactory.onDraw(mCurrentPageCanvas);
            center = false;
            calcCornerXY(actiondownX, actiondownY);
            // The press point picks the direction, not the swipe direction. On a 1080 px screen, a
            // press at x 500 goes back even if the finger moved right.
            if (actiondownX < mScreenWidth / 2) {
                BookStatus result = pagefactory.prePage();
                if (result == BookStatus.NO_PRE_PAGE) {
                    ToastUtils.showShort("没有上一页啦");
                    return false;
                } else if (result != BookStatus.LOAD_SUCCESS) {
                    return false;
                }
                abortAnimation();
                pagefactory.onDraw(mNextPageCanvas);
            } else if (actiondownX >= mScreenWidth / 2) {
                BookStatus result = pagefactory.nextPage();
                if (result == BookStatus.NO_NEXT_PAGE) {
                    listener.onLoadCompleted();
                    return false;
                } else if (result != BookStatus.LOAD_SUCCESS) {
                    return false;
                }
                abortAnimation();
                pagefactory.onDraw(mNextPageCanvas);
            }
            listener.onFlip();
            // By this point both canvases hold their pages, so the subclass receives the current
            // image and the target image.
            setBitmaps(mCurPageBitmap, mNextPageBitmap);
            cancel = false;
            mTouch.x = mx;
            mTouch.y = my;
            // touch_down is the release x minus the press x; for example, a press at 900 and a
            // release at 700 give -200.
            touch_down = mTouch.x - actiondownX;

            startAnimation();
            postInvalidate();
        }
        return true;
    }

    /**
     * Handles raw events. DOWN records the time and the press point, MOVE is ignored, and UP tests
     * for a swipe, prepares the page pair, then runs the shared tail. Returns false for a centre
     * tap or when a page could not be loaded.
     */
    public boolean touchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                dx = (int) event.getX();
                dy = (int) event.getY();
                mTouch.x = dx;
                mTouch.y = dy;
                //设置点击点
                actiondownX = dx;
                actiondownY = dy;
                touch_down = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            // ACTION_CANCEL skips both the swipe test and the tail.
            case MotionEvent.ACTION_CANCEL:
                if (action == MotionEvent.ACTION_CANCEL) {
                    break;
                }

                // 只有抬起时才判断滑动并准备翻页
                if (action == MotionEvent.ACTION_UP) {
                    mx = (int) event.getX();
                    my = (int) event.getY();
                    if (Math.abs(my - dy) > moveInstance
                            || Math.abs(mx - dx) > moveInstance) {
                        flag = true;
                    } else {
                        flag = false;
                    }

                    // This branch only prepares the pages and does not start the animation; the
                    // tail below starts it.
                    if (flag && (pagefactory.getScale() == 1.0f)) {
                        pagefactory.onDraw(mCurrentPageCanvas);
                        center = false;
                        calcCornerXY(actiondownX, actiondownY);
                        if (actiondownX < mScreenWidth / 2) {
                            BookStatus result = pagefactory.prePage();
                            if (result == BookStatus.NO_PRE_PAGE) {
                                ToastUtils.showShort("没有上一页啦");
                                return false;
                            } else if (result != BookStatus.LOAD_SUCCESS) {
                                return false;
                            }
                            abortAnimation();
                            pagefactory.onDraw(mNextPageCanvas);
                        } else if (actiondownX >= mScreenWidth / 2) {
                            BookStatus result = pagefactory.nextPage();
                            if (result == BookStatus.NO_NEXT_PAGE) {
                                listener.onLoadCompleted();
                                return false;
                            } else if (result != BookStatus.LOAD_SUCCESS) {
                                return false;
                            }
                            abortAnimation();
                            pagefactory.onDraw(mNextPageCanvas);
                        }
                        listener.onFlip();
                        setBitmaps(mCurPageBitmap, mNextPageBitmap);
                        cancel = false;
                        mTouch.x = mx;
                        mTouch.y = my;
                        touch_down = mTouch.x - actiondownX;

                        postInvalidate();
                    }
                }
                long currentTimeMillis = System.currentTimeMillis();
                int tempX = (int) event.getX();
                int tempY = (int) event.getY();
                // The tail runs when the scale is 1.0 or double-click zoom is off. A zoomed view
                // with double-click on ends the gesture here and returns true.
                if (pagefactory.getScale() == 1.0f || !pagefactory.onDoubleClick) {
                    // A release within moveInstance of the press on both axes is reported as a
                    // centre tap, and no page was prepared for it.
                    if (!flag) {
                        listener.onCenterClick();
                        return false;
                    }
                    // 抬起点与按下点几乎重合
                    if (Math.abs(tempX - dx) < 10 && Math.abs(tempY - dy) < 10) {
                        // 短按翻页，长按取消
                        if (currentTimeMillis - downTime < 1000) {
                            if (this instanceof NoAimWidget) {
                                ((NoAimWidget) this).startAnimation(0);
                            } else {
                                startAnimation();
                            }
                        } else {
                            pagefactory.cancelPage();
                            restoreAnimation();
                        }
                        postInvalidate();
                        return true;
                    }

                    if (cancel) {//取消翻页
                        pagefactory.cancelPage();
                        restoreAnimation();
                        postInvalidate();
                    } else {//翻页
                        startAnimation();
                        postInvalidate();
                    }
                    cancel = false;
                    center = false;
                }
                break;
        }
        return true;
    }

    /**
     * Turns forward without a touch by placing the touch point 100 px in from the top-right
     * corner, for example (980, 100) on a 1080 px screen, so the fold starts there.
     */
    public void turnPage() {
        mTouch.x = mScreenWidth - 100;
        mTouch.y = 100;
        pagefactory.onDraw(mCurrentPageCanvas);
        calcCornerXY(mTouch.x, mTouch.y);
        BookStatus result = pagefactory.nextPage();
        if (result == BookStatus.NO_NEXT_PAGE) {
            listener.onLoadCompleted();
            return;
        } else if (result == BookStatus.LOAD_SUCCESS) {
            abortAnimation();
            pagefactory.onDraw(mNextPageCanvas);
        }
        // onFlip, setBitmaps and the animation run for any result except NO_NEXT_PAGE. Only
        // LOAD_SUCCESS redraws the next canvas.
        listener.onFlip();
        setBitmaps(mCurPageBitmap, mNextPageBitmap);
        startAnimation();
        postInvalidate();
        cancel = false;
    }

    /**
     * Backward version of turnPage that uses the point (100, 100). Every result except NO_PRE_PAGE
     * goes on to onFlip, setBitmaps and the animation.
     */
    public void turnPrePage() {
        mTouch.x = 100;
        mTouch.y = 100;
        pagefactory.onDraw(mCurrentPageCanvas);
        calcCornerXY(mTouch.x, mTouch.y);
        BookStatus result = pagefactory.prePage();
        if (result == BookStatus.NO_PRE_PAGE) {
            ToastUtils.showShort("没有上一页啦");
            return;
        } else if (result == BookStatus.LOAD_SUCCESS) {
            abortAnimation();
            pagefactory.onDraw(mNextPageCanvas);
        }
        listener.onFlip();
        setBitmaps(mCurPageBitmap, mNextPageBitmap);
        startAnimation();
        postInvalidate();
        cancel = false;
    }
}
