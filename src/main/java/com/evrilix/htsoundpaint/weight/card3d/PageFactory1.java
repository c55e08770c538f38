/*
 * Handles touch, zoom and page stepping for a NumCardView that shows one page of a chapter. Every
 * event goes through onTouchEvent to both a two-finger scale detector and a one-finger
 * GestureDetector. Pinch and double tap change the view's own scale, while one-finger scroll
 * either pans the view's canvasMatrix when zoomed or hands the stored down event to the view to
 * turn the page at scale 1. The callbacks share the fields scale, scaleTemp and picScale to decide
 * which of these applies. The listener must be set before touches arrive, because several
 * callbacks call it without a null check, and setList must be given a page list before any page is
 * stepped with nextPage or prePage.
 */
package com.evrilix.htsoundpaint.weight.card3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.weight.bookview.BookStatus;
import com.evrilix.htsoundpaint.weight.bookview.OnReadStateChangeListener;
import com.evrilix.htsoundpaint.weight.scale.CustomGestureDetector;
import com.evrilix.htsoundpaint.weight.scale.OnGestureListener;

import java.util.List;

/**
 * 书籍页面的手势、缩放与翻页处理
 */
public class PageFactory1 {
    private static final String TAG = "PageFactory";
    /*────────────────────────────绘制所需要的类────────────────────────────*/
    private NumCardView mView;          // 绘制使用的自定义View。
    /**
     * Screen size passed to the constructor; it is the bound that fullGroup fits the view into,
     * the pivot for recentring, and the target size for background bitmaps.
     */
    public int mSceenWidth = 0;                    // 可绘制的View的宽度。
    public int mSceenHeight = 0;                   // 可绘制的View的高度。

    /*────────────────────────────书籍的所需资源────────────────────────────*/
    public String bookFolderPath;             // 书籍资源的根目录。
    /**
     * Display size of the background bitmap, computed in setBookPageBgBitMap.
     */
    private int bitMapWidth;
    private int bitMapHeight;

    /**
     * startTime is taken on every other onDown; the next onDown stores the time since then in
     * second.
     */
    public long startTime;
    public long endTime;
    /**
     * Private copy of the latest down event, made with MotionEvent.obtain; it is recycled before
     * each new copy and is the event handed to mView.downView and mView.touch.
     */
    public MotionEvent mEvent;

    private Bitmap bgBitMap = null;// 背景图片
    public Rect bgdst = new Rect();// 背景区域
    private BookPage bookPage = null;// 需要绘制的页

    private Bitmap mBookPageBg;

    /**
     * Index into mPageList; nextPage and prePage keep it within 0 to size - 1 through hasNextPage
     * and hasPrePage.
     */
    private int currentPage;                // 记录用户浏览的当前页数。
    public int currentChapter = 0;           // 记录用户浏览的章节。
    /**
     * 换页时需要暂时记录原始章节
     */
    public int tempChapter;
    /**
     * Page saved by nextPage and prePage so cancelPage can go back to it.
     */
    private int tempPage;

    public List<BookPage> mPageList; // 一章的页列表

    private OnReadStateChangeListener listener; // 状态监听

    /*────────────────────────────滑动所需要的类────────────────────────────*/
    public CustomGestureDetector mScaleDragDetector; // 多点触摸手势识别。
    public GestureDetector gestureDetector;          // 单点触摸手势识别。

    private PaintFlagsDrawFilter mDrawFilter;        // 绘图的抗锯齿标志。

    private Matrix matrix;

    /**
     * Shared scratch array that getScale, onScroll and translate all overwrite, so its contents
     * are valid only right after a getValues call.
     */
    private final float[] mMatrixValues = new float[9];
    private static float DEFAULT_MIN_SCALE = 1.0f;
    private float mMinScale = DEFAULT_MIN_SCALE;
    private static float DEFAULT_MAX_SCALE = 3.0f;
    private float mMaxScale = DEFAULT_MAX_SCALE;
    /**
     * Set to true after a pan in translate and after a double tap.
     */
    public boolean picRefresh = false;// 绘制图片刷新的标志位
    public boolean onDoubleClick = false;
    /**
     * True while a pinch or double-tap zoom is in effect; onScroll only pans or turns pages when
     * it is false.
     */
    public boolean picScale = false;//两种放大
    public boolean isGesture = false;//双击缩放的标志

    private boolean isScale = false;
    /**
     * Scale applied to the view through setScaleX and setScaleY by pinch and double tap; getScale
     * reads canvasMatrix, which is a separate transform.
     */
    public float scale = 1.0f;
    /**
     * Scale kept when the last pinch or double tap ended; it is the base that the next pinch
     * multiplies.
     */
    private float scaleTemp = 1.0f;

    /**
     * When true, a scale below 1 is put back to 1 at the end of a pinch and in onActionUp.
     */
    private boolean isFullGroup = true;  // 缩放结束时小于1则复位到原始大小
    /**
     * Callbacks for the two-finger detector; onDrag and onFling are empty, so two-finger movement
     * only scales.
     */
    private OnGestureListener onGestureScaleListener = new OnGestureListener() {//二指

        @Override
        public void onDrag(float dx, float dy) {
        }
        @Override
        public void onFling(float startX, float startY, float velocityX, float velocityY) {
        }

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            onScale(scaleFactor, focusX, focusY, 0, 0);
        }

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy) {
            picScale = true;
            // Pinch scale is relative to scaleTemp, the scale saved when the previous pinch or double tap ended.
            // For example, scaleTemp 1.5 and scaleFactor 2.0 give 3.0.
            scale = scaleTemp * scaleFactor;
            mView.setScaleX(scale);
            mView.setScaleY(scale);
        }

        // For example, a pinch that ends at 0.8 is reset to 1, and canvasMatrix.setScale replaces
        // the whole matrix, so any pan offset is discarded as well.
        @Override
        public void onScaleEnd() {
            scaleTemp = scale;
            if (isFullGroup && scaleTemp < 1) {
                scale = 1;
                mView.setScaleX(scale);
                mView.setScaleY(scale);
                mView.canvasMatrix.setScale(scale, scale, mSceenWidth / 2, mSceenHeight / 2);
                mView.invalidate();
                scaleTemp = scale;
            }
            // picScale is cleared only when scale is exactly 1, which lets one-finger scrolls turn
            // pages again.
            if (scale == 1) {
                picScale = false;
            } else {
                picScale = true;
            }
        }
    };

    public boolean scroll = true;// 是否允许滚动
    /**
     * 区分翻页和放大手势
     */
    public float distanX = 0.0f;
    /**
     * second is the time in ms between the two downs of a pair; its start value of 2000 is above
     * minTimeSpace, so page turns are allowed before any pair has been measured.
     */
    public long second = 2000;
    public long minTimeSpace = 1000;
    public boolean isFirst = true;

    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.OnGestureListener() {// 一指
        // Each gesture sends onPageAuto(false) in onDown, and a tap up or a fling sends true
        // again.
        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            listener.onPageAuto(true);
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // A press held still for a moment clears picScale, so scrolling can work again after a
            // pinch.
            picScale = false;

        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            listener.onPageAuto(true);
            return false;
        }

        /**
         * 拖动,移动
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX1, float distanceY1) {
            // Measured from e1, the gesture's first down, so it is the total drag and not the step
            // since the last callback.
            distanX = e2.getX() - e1.getX();
            // Zoomed in with no scale gesture active, it pans; at exactly 1 it may turn the page;
            // below 1 neither branch runs.
            if (scale > 1 && picScale == false) {   //放大模式下，连续滑动
                // Reads the current matrix values into the cache before translating.
                mView.canvasMatrix.getValues(mMatrixValues);
                translate(distanceX1, distanceY1);
            } else if (scale == 1 && second > minTimeSpace && picScale == false) {// 普通状态
                //相邻两次按下的间隔足够长时才翻页，防止双指滑动时候阻塞
                float speed = calcSpeed(e2);
                // The view gets the stored down copy together with the total drag, not the current
                // move event.
                mView.touch(mEvent, distanX);

            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            // Downs alternate between starting and measuring an interval; for example, downs at 0
            // ms and 400 ms set second to 400, which is under 1000, so scroll page turns stay
            // blocked until a later pair measures a longer gap.
            if (isFirst) {
                startTime = System.currentTimeMillis();
                isFirst = false;
            } else {
                second = System.currentTimeMillis() - startTime;
                isFirst = true;
            }
            // Obtained events come from a pool and are recycled here before the field is replaced.
            if (mEvent != null) {
                mEvent.recycle();
            }
            mEvent = MotionEvent.obtain(event);
            scroll = true;
            mView.downView(mEvent);
            listener.onPageAuto(false);
            // Returning true from onDown makes GestureDetector keep delivering the rest of the
            // gesture (scroll, fling, taps).
            return true;
        }
    };

    /**
     * Feeds only e2 into a new tracker, computes velocity in pixels per second (units of 1000 ms),
     * and returns the absolute x velocity.
     */
    private float calcSpeed(MotionEvent e2) {
        VelocityTracker tracker = VelocityTracker.obtain();
        tracker.addMovement(e2);
        tracker.computeCurrentVelocity(1000);
        float speed = Math.abs(tracker.getXVelocity());
        tracker.recycle();
        return speed;
    }

    /**
     * 按屏幕尺寸等比调整View的大小
     */
    private void fullGroup() {
        // Runs once on the next pre-draw, when the view has its size; the listener removes itself
        // first so the relayout caused by setLayoutParams does not run it again. For example, a
        // 500x800 view in a 1000x1800 screen gives realHeight 1000/500*800 = 1600, which fits, so
        // the view becomes 1000x1600.
        mView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mView.getViewTreeObserver().removeOnPreDrawListener(this);
                float vWidth = mView.getWidth();
                float vHeight = mView.getHeight();
                float groupWidth = mSceenWidth;
                float groupHeight = mSceenHeight;
                ViewGroup.LayoutParams params = mView.getLayoutParams();
                // A local that shadows the scale field: the factor that fits the view to the
                // screen height.
                float scale = groupHeight / vHeight;
                float realHeight;
                if (vWidth < groupWidth && (realHeight = groupWidth / vWidth * vHeight) <= groupHeight) {
                    params.width = (int) groupWidth;
                    params.height = (int) realHeight;
                } else if (vHeight < groupHeight) {
                    float realWidth = scale * vWidth;
                    if (realWidth <= groupWidth) {
                        params.height = (int) groupHeight;
                        params.width = (int) realWidth;
                    }
                }
                mView.setLayoutParams(params);
                // Returning true lets this draw pass go ahead.
                return true;
            }
        });
    }

    private boolean isCalculate = false;
    private int viewWidthNormal = 0;
    private int viewHeightNormal = 0;

    /**
     * Scaled view size, and its value from the previous setScaleView call, used to work out how
     * much the size changed.
     */
    private float viewWidthReal = 0;
    private float viewHeightReal = 0;
    private float viewWidthRealTemp = 0;
    private float viewHeightRealTemp = 0;
    private int groupWidth = 0;
    private int groupHeight = 0;
    /**
     * Pan offsets built up on each axis; the maxTranslation fields bound them on each side.
     */
    private float distanceXTemp = 0;
    private float distanceYTemp = 0;
    private float maxTranslationLeft = 0;
    private float maxTranslationTop = 0;
    private float maxTranslationRight = 0;
    private float maxTranslationBottom = 0;

    /**
     * 背景图是否以左对齐
     */
    private int isLeftMargin = 0;

    /**
     * 切换scale时候，位移缓冲
     *
     * @param scale 新的缩放比例
     */
    public void setScaleView(float scale) {
        viewWidthReal = viewWidthNormal * scale;
        viewHeightReal = viewHeightNormal * scale;
        if (viewWidthReal < groupWidth) {
            maxTranslationLeft = mView.getLeft() - (viewWidthReal - viewWidthNormal) / 2f;
            maxTranslationRight = mSceenWidth - mView.getRight() - (viewWidthReal - viewWidthNormal) / 2f;
            if (isFullGroup) {
                distanceXTemp = 0;
                mView.canvasMatrix.postTranslate(0, 0);
                mView.invalidate();
            }
            // this.scale still holds the old scale here, so these tests tell whether the view grew
            // or shrank; it is only updated at the end.
            if (scale > this.scale && distanceXTemp < 0 && -distanceXTemp > maxTranslationLeft) {
                float tempLeft = (viewWidthReal - viewWidthRealTemp) / 2f;
                mView.canvasMatrix.postTranslate(mView.getTranslationX() + tempLeft, 0);
                mView.invalidate();
                distanceXTemp += tempLeft;
            } else if (scale > this.scale && distanceXTemp > 0 && distanceXTemp > maxTranslationRight) {
                float tempRight = (viewWidthReal - viewWidthRealTemp) / 2f;
                mView.canvasMatrix.postTranslate(mView.getTranslationX() - tempRight, 0);
                mView.invalidate();
                distanceXTemp -= tempRight;
            }
        } else {
            maxTranslationLeft = (viewWidthReal - viewWidthNormal) / 2 - (mSceenWidth - mView.getRight());
            maxTranslationRight = ((viewWidthReal - viewWidthNormal) / 2f - (float) mView.getLeft());
            if (scale < this.scale && distanceXTemp < 0 && -distanceXTemp > maxTranslationLeft) {
                float tempLeft = (viewWidthRealTemp - viewWidthReal) / 2f;
                mView.canvasMatrix.postTranslate(mView.getTranslationX() + tempLeft, 0);
                mView.invalidate();
                distanceXTemp += tempLeft;
            } else if (scale < this.scale && distanceXTemp > 0 && distanceXTemp > maxTranslationRight) {
                float tempRight = (viewWidthRealTemp - viewWidthReal) / 2f;
                mView.canvasMatrix.postTranslate(mView.getTranslationX() - tempRight, 0);
                mView.invalidate();
                distanceXTemp -= tempRight;
            }
        }
        if (viewHeightReal < groupHeight) {
            maxTranslationTop = mView.getTop() - (viewHeightReal - viewHeightNormal) / 2;
            maxTranslationBottom = mSceenHeight - mView.getBottom() - (viewHeightReal - viewHeightNormal) / 2f;
            if (isFullGroup) {
                distanceYTemp = 0;
                mView.canvasMatrix.postTranslate(0, 0);
                mView.invalidate();

            }
            if (scale > this.scale && distanceYTemp < 0 && -distanceYTemp > maxTranslationTop) {
                float tempTop = (viewHeightReal - viewHeightRealTemp) / 2f;
                mView.canvasMatrix.postTranslate(0, mView.getTranslationY() + tempTop);
                mView.invalidate();
                distanceYTemp += tempTop;
            } else if (scale > this.scale && distanceYTemp > 0 && distanceYTemp > maxTranslationBottom) {
                float tempBottom = (viewHeightReal - viewHeightRealTemp) / 2f;
                mView.canvasMatrix.postTranslate(0, mView.getTranslationY() - tempBottom);
                mView.invalidate();
                distanceYTemp -= tempBottom;
            }
        } else {
            maxTranslationTop = (viewHeightReal - viewHeightNormal) / 2 - (mSceenHeight - mView.getBottom());
            maxTranslationBottom = ((viewHeightReal - viewHeightNormal) / 2f - (float) mView.getTop());
            if (scale < this.scale && distanceYTemp < 0 && -distanceYTemp > maxTranslationTop) {
                float tempTop = (viewHeightRealTemp - viewHeightReal) / 2f;
                mView.canvasMatrix.postTranslate(0, mView.getTranslationY() + tempTop);
                mView.invalidate();
                distanceYTemp += tempTop;
            } else if (scale < this.scale && distanceYTemp > 0 && distanceYTemp > maxTranslationBottom) {
                float tempBottom = (viewHeightRealTemp - viewHeightReal) / 2f;
                mView.canvasMatrix.postTranslate(0, mView.getTranslationY() - tempBottom);
                mView.invalidate();
                distanceYTemp -= tempBottom;
            }
        }
        // Kept so the next call can measure the change in size from this one.
        viewWidthRealTemp = viewWidthReal;
        viewHeightRealTemp = viewHeightReal;
        this.scale = scale;
    }

    /**
     * fullGroup is registered before the detectors are made, so the view is resized on its first
     * draw.
     */
    public PageFactory1(Context context, NumCardView mView, int mSceenWidth, int mSceenHeight, String bookfolder) {

        this.mView = mView;
        this.mSceenWidth = mSceenWidth;
        this.mSceenHeight = mSceenHeight;
        this.bookFolderPath = bookfolder;

        // Filter that turns on anti-aliasing and bitmap filtering when set on a canvas.
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        matrix = new Matrix();
        fullGroup();
        mScaleDragDetector = new CustomGestureDetector(context, onGestureScaleListener);
        gestureDetector = new GestureDetector(context, onGestureListener);
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Runs only when no second tap follows, and counts as a center click only when
                // canvasMatrix is at scale 1.
                if (getScale() == 1) listener.onCenterClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                isGesture = true;
                picScale = true;
                try {
                    // Double tap toggles the view's own scale between 1 and 2 and does not touch
                    // canvasMatrix. scaleTemp follows it, so the next pinch starts from the new scale.
                    if (scale <= 1) {
                        mView.setScaleX(2);
                        mView.setScaleY(2);
                        scale = 2;
                    } else {
                        mView.setScaleX(1);
                        mView.setScaleY(1);
                        scale = 1;
                    }
                    scaleTemp = scale;
                    onDoubleClick = true;
                    picRefresh = true;
                } catch (ArrayIndexOutOfBoundsException ignored) {
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }


        });

    }

    /**
     * The gesture detector call is on the left of ||, so it runs on every event whatever the scale
     * detector returned; the result is true if either one used the event.
     */
    public boolean onTouchEvent(MotionEvent e) {
        boolean result;
        result = mScaleDragDetector.onTouchEvent(e);
        result = gestureDetector.onTouchEvent(e) || result;
        return result;
    }

    /**
     * Applies the same reset below 1 as onScaleEnd, but leaves canvasMatrix and picScale as they
     * are.
     */
    public void onActionUp() {
        if (isFullGroup && scaleTemp < 1) {
            scale = 1;
            mView.setScaleX(scale);
            mView.setScaleY(scale);
            scaleTemp = scale;
        }
    }

    /**
     * 设置一章的页列表
     */
    public void setList(List<BookPage> pageList) {
        // Must be called before hasNextPage, nextPage or setBookPageBgBitMap, which all read the
        // list.
        this.mPageList = pageList;
    }

    /**
     * Keeps distanceXTemp within -maxTranslationLeft to maxTranslationRight; for example, with a
     * limit of 100, an offset of -80 and a step of -30, the total would be -110, so it is clamped
     * to -100.
     */
    private void translationXOnScrollEvent(float distanceX) {
        if (distanceX < 0 && Math.abs(distanceXTemp + distanceX) < maxTranslationLeft ||
                distanceX > 0 && distanceXTemp + distanceX < maxTranslationRight) {
            distanceXTemp += distanceX;
            mView.canvasMatrix.postTranslate(distanceXTemp, 0);
            mView.invalidate();
        } else {
            if (distanceX < 0 && Math.abs(distanceXTemp + distanceX) > maxTranslationLeft) {
                distanceXTemp = -maxTranslationLeft;
                mView.canvasMatrix.postTranslate(distanceXTemp, 0);
                mView.invalidate();
            } else if (distanceX > 0 && distanceXTemp + distanceX > maxTranslationRight) {
                distanceXTemp = maxTranslationRight;
                mView.canvasMatrix.postTranslate(distanceXTemp, 0);
                mView.invalidate();
            }
        }
    }

    /**
     * The vertical version of the clamp above, using maxTranslationTop and maxTranslationBottom.
     */
    private void translationYOnScrollEvent(float distanceY) {
        if (distanceY < 0 && Math.abs(distanceYTemp + distanceY) < maxTranslationTop ||
                distanceY > 0 && distanceYTemp + distanceY < maxTranslationBottom) {
            distanceYTemp += distanceY;
            mView.canvasMatrix.postTranslate(0, distanceYTemp);
            mView.invalidate();
        } else {
            if (distanceY < 0 && Math.abs(distanceYTemp + distanceY) > maxTranslationTop) {
                distanceYTemp = -maxTranslationTop;
                mView.canvasMatrix.postTranslate(0, -maxTranslationTop);
                mView.invalidate();
            } else if (distanceY > 0 && distanceYTemp + distanceY > maxTranslationBottom) {
                distanceYTemp = maxTranslationBottom;
                mView.canvasMatrix.postTranslate(0, maxTranslationBottom);
                mView.invalidate();
            }
        }
    }

    private Rect restrictBound;

    /**
     * GestureDetector scroll distances are the old position minus the new one, so the matrix is
     * moved by their negatives to make the content follow the finger; when a restricting rect is
     * set, each distance is first cut down so the edges stay inside it.
     */
    private void translate(float distanceX, float distanceY) {
        mView.canvasMatrix.getValues(mMatrixValues);
        Matrix canvasMatrix = mView.canvasMatrix;
        float x = mMatrixValues[Matrix.MTRANS_X];
        float y = mMatrixValues[Matrix.MTRANS_Y];
        Rect restrictBound = getRestrictedBound();
        if (restrictBound != null) {
            // Right and bottom edges in content units; for example, a 1080-wide screen at scale 2
            // gives 540 + x.
            float right = (int) (mSceenWidth / scale) + x;
            float bottom = (int) (mSceenHeight / scale) + y;
            if (x - distanceX > restrictBound.left) {
                distanceX = x - (float) restrictBound.left;
            }
            if (y - distanceY > restrictBound.top) {
                distanceY = y - (float) restrictBound.top;
            }

            if (distanceX > 0 && right - distanceX < restrictBound.right) {
                distanceX = right - (float) restrictBound.right;
            }
            if (distanceY > 0 && bottom - distanceY < restrictBound.bottom) {
                distanceY = bottom - (float) restrictBound.bottom;

            }
        }
        canvasMatrix.postTranslate(-distanceX, -distanceY);
        picRefresh = true;
        mView.invalidate();
    }

    /**
     * A null result means translate does not clamp.
     */
    private Rect getRestrictedBound() {
        return restrictBound;
    }

    private void makeDrawableCenter() {
        new RectF();
    }

    /**
     * Steps the canvasMatrix zoom about the screen center: below 1 the factor is 1 (no change),
     * from 1 up to 2 it doubles, and at 2 or more it halves; for example, 1 becomes 2, 1.5 becomes
     * 3, and 2 becomes 1.
     */
    private void scale(MotionEvent event) {
        float toScale = 1.0f;
        float x = event.getX();
        float y = event.getY();
        float current_scale = getScale();
        if (current_scale < 1.0f) {
            toScale = 1.0f;

        } else if (current_scale >= 1.0f && current_scale < 2.0f) {//如果比放大的小 就继续
            toScale = 2.0f;
        } else {
            toScale = 0.5f;
        }
        mView.canvasMatrix.postScale(toScale, toScale, mSceenWidth / 2, mSceenHeight / 2);
        // getScale has just refilled mMatrixValues after postScale, so the translation removed
        // below is the current one and the image returns to its origin.
        if (getScale() == 1) {//当前等于1的时候，图片回到原始状态
            float[] values = mMatrixValues;
            mView.canvasMatrix.postTranslate(-values[Matrix.MTRANS_X], -values[Matrix.MTRANS_Y]);
            picScale = false;
        } else {
            picScale = true;
            int centerX = mSceenWidth / 2;
            int centerY = mSceenHeight / 2;

        }
    }

    /**
     * Width after scaling the picture to the screen height, rounded; for example, 800x600 on a
     * 1080x1920 screen gives 1920/600 = 3.2 and a width of 2560.
     */
    private float getBitMapWidth(int picWidth, int picHeight) {
        float picbitMapWidth;
        float bitScale = (float) mSceenHeight / (float) picHeight;
        picbitMapWidth = Math.round((float) picWidth * bitScale);
        return picbitMapWidth;
    }

    /**
     * Height after scaling the picture to the screen width, rounded.
     */
    private float getBitMapHeight(int picWidth, int picHeight) {
        float picbitMapHeight;
        float bitScale = (float) mSceenWidth / (float) picWidth;
        picbitMapHeight = Math.round((float) picHeight * bitScale);
        return picbitMapHeight;

    }

    /**
     * Offset that centers the given size, using integer division; it is negative when the size is
     * larger than the screen.
     */
    private int getMarginLeft(int bitMapWidth) {
        return (mSceenWidth - bitMapWidth) / 2;
    }

    private int getMarginTop(int bitWidthHeight) {
        return (mSceenHeight - bitWidthHeight) / 2;
    }

    /**
     * 解码页面背景图片
     *
     * @param bg_pic_path 图片路径
     * @return 解码后的图片
     */
    private Bitmap getBitmap(String bg_pic_path) {
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        Bitmap back_bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inJustDecodeBounds = false;
        back_bitmap = BitmapFactory.decodeFile(bg_pic_path, options);
        return back_bitmap;
    }

    /**
     * 加载当前页的背景图并计算显示尺寸
     */
    private void setBookPageBgBitMap() {
        // Any failure, such as no list, a page index out of range or a null bitmap, is caught and
        // printed, which leaves bgBitMap null. For example, a 1200x1600 image on a 1080x1920
        // screen gives a width of 1440 > 1080, so it is marked left-aligned at 1080x1440.
        String bg_pic_path;

        try {
            if (this.bgBitMap != null) {
                bitmapbackRecycle();
            }
            bookPage = mPageList.get(currentPage);
            bg_pic_path = bookFolderPath + bookPage.getBg();
            // bitmapbackRecycle sets bgBitMap to null, so this branch runs on every call that gets
            // this far.
            if (bgBitMap == null) {
                bgBitMap = ImageUtils.getBitmap(bg_pic_path, mSceenWidth, mSceenHeight);
                bitMapWidth = (int) getBitMapWidth(bgBitMap.getWidth(), bgBitMap.getHeight());
                bitMapHeight = mSceenHeight;
                if (bitMapWidth > mSceenWidth) {
                    isLeftMargin = 1;// 以左对齐为标志
                    bitMapWidth = mSceenWidth;
                    bitMapHeight = (int) getBitMapHeight(bgBitMap.getWidth(), bgBitMap.getHeight());
                } else {
                    isLeftMargin = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setPage(int page) {
        // Sets the index directly and, unlike nextPage and prePage, does not notify the listener.
        this.currentPage = page;
    }

    private void onPageChanged(int chapter, int page) {
        // Unlike the touch callbacks, this path checks for a missing listener.
        if (listener != null) {
            listener.onPageChanged(chapter, page);
        }
    }

    public void setOnReadStateChangeListener(OnReadStateChangeListener listener) {
        this.listener = listener;
    }

    private void bitmapbackRecycle() {
        // The field is cleared before recycling, so it never points at a recycled bitmap, even if
        // recycle throws.
        Bitmap bitmapTemp = bgBitMap;
        bgBitMap = null;
        try {
            if (bitmapTemp != null && !bitmapTemp.isRecycled()) {
                bitmapTemp.recycle();
                LogUtils.e("KOK mem recycle backbitmap page ");

            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("KOK recycle backbitmap page ");
        }

    }

    public boolean hasNextPage() {
        // With an empty list, size - 1 is -1, so this returns false at page 0.
        return currentPage < mPageList.size() - 1;
    }

    public boolean hasPrePage() {
        return currentPage > 0;
    }

    public boolean isScaling() {
        return mScaleDragDetector.isScaling();
    }

    public BookStatus nextPage() {
        if (!hasNextPage()) {
            return BookStatus.NO_NEXT_PAGE;
        }
        tempChapter = currentChapter;
        tempPage = currentPage;
        // The pre-increment means the listener receives the new page. The chapter and page are
        // saved so cancelPage can restore them.
        onPageChanged(tempChapter, ++currentPage);
        return BookStatus.LOAD_SUCCESS;
    }

    public BookStatus prePage() {
        if (!hasPrePage()) {
            return BookStatus.NO_PRE_PAGE;
        }
        tempChapter = currentChapter;
        tempPage = currentPage;
        // The listener gets the new, decremented page.
        onPageChanged(tempChapter, --currentPage);
        return BookStatus.LOAD_SUCCESS;
    }

    public void cancelPage() {
        currentChapter = tempChapter;
        // Notifies only when the page actually moved; for example, after nextPage from 3 to 4,
        // cancelPage sets 3 back and reports it.
        if (currentPage != tempPage) {
            currentPage = tempPage;
            onPageChanged(currentChapter, currentPage);
        }
    }

    /**
     * Reads MSCALE_X, and when that is near zero, as it is for a 90 degree rotation, it uses the
     * skew term instead. This overwrites mMatrixValues.
     */
    public float getScale() {
        mView.canvasMatrix.getValues(mMatrixValues);
        float[] values = mMatrixValues;
        float bitmapXScale = values[Matrix.MSCALE_X];
        if (Math.abs(bitmapXScale) <= 0.1) {
            bitmapXScale = values[Matrix.MSKEW_X];
        }
        return Math.abs(bitmapXScale);
    }

}
