/*
 * Turns touch input on a NumCardView into page turns, zoom and pan, and keeps the current page
 * index for a list of BookPage items. onTouchEvent feeds each event to a pinch detector and to a
 * GestureDetector. Pinches and double taps rescale the view's canvasMatrix between 1x and 3x, and
 * drags above 1x pan that matrix. Drags at exactly 1x go to the view's touch and touchUp with the
 * horizontal distance from the down event. nextPage, prePage and cancelPage move currentPage and
 * report it through the listener; the matrix belongs to the view, and each change here sets
 * picRefresh and calls invalidate.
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

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.weight.bookview.BookStatus;
import com.evrilix.htsoundpaint.weight.bookview.OnReadStateChangeListener;
import com.evrilix.htsoundpaint.weight.scale.CustomGestureDetector;
import com.evrilix.htsoundpaint.weight.scale.OnGestureListener;

import java.util.List;

public class PageFactory2 {
    private static final String TAG = "PageFactory";
    public CustomGestureDetector mScaleDragDetector;
    public GestureDetector gestureDetector;
    public List<BookPage> mPageList;//所有页数据集合

    private NumCardView mView;
    private OnReadStateChangeListener listener;
    private Bitmap mBookPageBg;
    private int bitMapWidth;
    private int bitMapHeight;
    private Bitmap bgBitMap = null;
    public Rect bgdst = new Rect();
    public int mSceenWidth ;
    public int mSceenHeight ;
    public String bookFolderPath ;
    private BookPage bookPage = null;
    private Rect restrictBound;
    private PaintFlagsDrawFilter mDrawFilter;
    private Matrix matrix;
    /**
     * Scratch copy of canvasMatrix's nine values; getScale refreshes it on every call, and
     * translate, scale and the pinch handler read the translation from it right after.
     */
    private final float[] mMatrixValues = new float[9];
    /**
     * Zoom bounds for pinch and double tap, 1 and 3 from the static defaults declared at the end
     * of the class.
     */
    private float mMinScale = DEFAULT_MIN_SCALE;
    private float mMaxScale = DEFAULT_MAX_SCALE;
    public boolean picRefresh = false;
    public boolean onDoubleClick = false;
    /**
     * True while a pinch or double-tap zoom is in effect; while set, drags neither pan nor reach
     * the view's touch. It is cleared when a pinch ends at 1x, when a double tap lands on 1x, and
     * on onShowPress.
     */
    public boolean picScale=false;
    public boolean isGesture = false;
    private boolean isScale=false;
    private OnGestureListener onGestureScaleListener = new OnGestureListener() {
        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            onScale(scaleFactor, focusX, focusY, 0f, 0f);
        }
        @Override
        public void onFling(float startX, float startY, float velocityX, float velocityY) {

        }
        @Override
        public void onDrag(float dx, float dy) {
        }

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY, float midX, float midY) {
            picScale=true;
            final float scale = getScale();
            // The factor is cut so the result stays within 1 to 3: at scale 2.5 a factor of 1.5
            // would give 3.75, so it becomes 3 / 2.5 = 1.2; at 1.2 a factor of 0.5 becomes 1 /
            // 1.2.
            float targetScale = scale * scaleFactor;
            if (targetScale < mMinScale) {
                scaleFactor = mMinScale / scale;
            }
            if (targetScale > mMaxScale) {
                scaleFactor = mMaxScale / scale;
            }
            mView.canvasMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            mView.canvasMatrix.getValues(mMatrixValues);
            // Reading the translation after the scale and posting its negative sets both
            // translations to zero, so after each pinch step the content's origin is pinned to the
            // view's top-left whatever the focus point.
            final float dx = mMatrixValues[Matrix.MTRANS_X];
            final float dy = mMatrixValues[Matrix.MTRANS_Y];
            mView.canvasMatrix.postTranslate(-dx, -dy);

            picRefresh = true;
            mView.invalidate();
        }
        @Override
        public void onScaleEnd() {
            // Exact float comparison: only a pinch that ends at precisely 1 clears picScale.
            if(getScale()==1){
                picScale = false;
            }
        }
    };
    public boolean scroll = true;
    public float distanX=0;

    public int tempChapter;
    private int tempPage;
    public MotionEvent mEvent;


    public long startTime;
    public long endTime;
    /**
     * Gap in ms between the two downs of the latest pair, set in onDown; starting at 2000, it lets
     * the first drags through, and drags reach the view only while it exceeds minTimeSpace.
     */
    public long second = 2000;
    public long minTimeSpace=1000;
    public boolean isFirst=true;
    private GestureDetector.OnGestureListener onGestureListener =
            new GestureDetector.OnGestureListener() {
                @Override
                /**

                 * 用户轻触触摸屏，由1个MotionEvent ACTION_DOWN触发

                 * 注意和onDown()的区别，强调的是没有松开或者拖动的状态

                 */

                public void onShowPress(MotionEvent e) {
                    picScale = false;
                }


                @Override

                /**

                 * 用户（轻触触摸屏后）松开，由一个1个MotionEvent ACTION_UP触发

                 *

                 */

                public boolean onSingleTapUp(MotionEvent e) {
                    // Each single tap up and each fling report onPageAuto(true); each down reports
                    // false.
                    listener.onPageAuto(true);
                    return true;

                }

                @Override

                /**

                 * 用户按下触摸屏、快速移动后松开即

                 此时将触发e2 : Move ... Move -> Up 的事件
                 * 1个Down, 1个Up,n个Move

                 */
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    //暂时市滑动翻页快速左右移动不翻页
                    listener.onPageAuto(true);

                    return false;
                }

                @Override

                /**

                 * 用户轻触触摸屏，尚未松开或拖动，由一个1个MotionEvent ACTION_DOWN触发

                 * 注意和onShowPress()的区别

                 * 记录两次按下的时间间隔，并通知视图按下

                 */
                public boolean onDown(MotionEvent e) {
                    // Downs are counted in pairs: the first stamps startTime, the second stores
                    // the gap in second. Downs at 0 and 600 ms give second = 600, which blocks
                    // page drags until a later pair is more than 1000 ms apart; the third down
                    // only stamps again, so second keeps 600 meanwhile.
                    if(isFirst){
                        startTime=System.currentTimeMillis();
                        isFirst=false;
                    }else {
                        second=System.currentTimeMillis()-startTime;
                        isFirst=true;
                    }
                    // A copy of the down event is kept so the view's touch and touchUp always get
                    // the gesture's starting event.
                    if (mEvent != null) {
                        mEvent.recycle();
                    }
                    mEvent = MotionEvent.obtain(e);

                    scroll=true;

                    mView.downView(mEvent);
                    listener.onPageAuto(
                            false);
                    return true;

                }

                @Override

                /**

                 * 长按触摸屏，超过一定时长，就会触发这个事件

                 */
                public void onLongPress(MotionEvent e) {


                }


                @Override

                /**

                 * 从名子也可以看出,一次单独的移动。由1个MotionEvent ACTION_DOWN,

                 N个(n>=1)MotionEvent ACTION_MOVE 引发

                 */
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    LogUtils.eTag("PageFactory","onScroll: " + e1.getAction());
                    float scale = getScale();

                    // Total horizontal distance from the down event to this one, not the per-step
                    // distanceX; positive when the finger moved right.
                    distanX = e2.getX()-e1.getX();

                    if (scale > 1&&!picScale) {//放大状态下拖动画面
                        // getScale has just filled mMatrixValues from this same matrix, so this
                        // writes back the current values unchanged before panning.
                        mView.canvasMatrix.setValues(mMatrixValues);
                        // Translate
                        translate(distanceX, distanceY);
                        return false;
                    }

                    // At exactly 1x, with a large enough gap between downs and no zoom gesture,
                    // the drag goes to the view with the stored down copy and the running
                    // distance.
                    if (scale == 1 && second > minTimeSpace && !picScale) {
                        calcSpeed(e2);
                        mView.touch(mEvent,distanX);
                    }

                    return false;

                }

            };

    private int isLeftMargin = 0;
    public int currentChapter = 0;
    private int currentPage = 0;

    /**
     * w and h are the screen size, used as the pivot for double-tap zoom and to fit the page
     * background.
     */
    public PageFactory2(Context context, NumCardView mView, int w, int h, String root) {
        this.mView = mView;
        mSceenWidth = w;
        mSceenHeight = h;
        bookFolderPath = root;
        mDrawFilter = new PaintFlagsDrawFilter(
                0,
                Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        matrix = new Matrix();
        mScaleDragDetector = new CustomGestureDetector(context, onGestureScaleListener);
        gestureDetector = new GestureDetector(context, onGestureListener);

        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // isGesture and onDoubleClick are set here and not cleared anywhere in this class.
                isGesture = true;
                picScale=true;
                try {


                    onDoubleClick = true;

                    scale(e);
                    picRefresh = true;
                    mView.invalidate();
                } catch (ArrayIndexOutOfBoundsException exc) {
                    // ignored
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Centre clicks are reported only when the page is not zoomed.
                if (getScale() == 1) {
                    listener.onCenterClick();
                    //屏幕中心点击时页面点击抬起时调用
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });

    }

    private void makeDrawableCenter() {
        new RectF();
    }


    /**
     * 按路径解码位图
     *
     * @param begin 图片路径
     * @return
     */
    private Bitmap getBitmap(String begin) {

        // 处理位图图片
        BitmapFactory.Options opt = new BitmapFactory.Options();

        //设置inJustDecodeBounds为true后，decodeFile并不分配空间，但可计算出原始图片的长度和宽度，即opt.width和opt.height。
        opt.inJustDecodeBounds = true;


        //这里一定要将其设置回false，因为之前我们将其设置成了true
        opt.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(begin, opt);
        return bitmap;
    }
    /**
     * 加载当前页的背景图，并计算其显示尺寸
     */
    private void setBookPageBgBitMap() {
        try{
            if (bgBitMap != null) {
                bitmapbackRecycle();
            }
            // Any failure below, such as an unset list, an index out of range or a file that fails
            // to decode, is caught and printed, and the size fields keep their previous values.
            bookPage = mPageList.get(currentPage);
            String bitmapPath = bookFolderPath + bookPage.getBg();
            if (bgBitMap == null) {
                bgBitMap = ImageUtils.getBitmap(bitmapPath, mSceenWidth, mSceenHeight);
                // The image is first fitted to the screen height; if that is too wide, it is
                // fitted to the width instead. Screen 1080x1920, image 1200x1600: width round(1200
                // * 1.2) = 1440 > 1080, so width 1080 and height round(1600 * 0.675) = 1080, with
                // isLeftMargin 1.
                bitMapWidth = (int) getBitMapWidth(bgBitMap.getWidth(), bgBitMap.getHeight());
                bitMapHeight = mSceenHeight;
                if (bitMapWidth > mSceenWidth) {
                    isLeftMargin = 1;
                    bitMapWidth = mSceenWidth;
                    bitMapHeight = (int) getBitMapHeight(bgBitMap.getWidth(), bgBitMap.getHeight());
                } else {
                    isLeftMargin = 0;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private float getBitMapHeight(int width, int height) {
        return (float)Math.round(height*((float)mSceenWidth/width));
    }

    private float getBitMapWidth(int width, int height) {

        return (float)Math.round(width*((float)mSceenHeight/height));
    }

    private int getMarginLeft(int width) {

        // Half the spare space: a 900 px wide image on a 1080 px screen gets 90, and a wider image
        // gives a negative margin.
        return (int) ((mSceenWidth-width)/2.0f);
    }

    private int getMarginTop(int height) {

        return (int) ((mSceenHeight-height)/2.0f);
    }

    private void onPageChanged(int chapter, int page) {

        if (listener != null) {
            listener.onPageChanged(chapter, page);

        }
    }


    public boolean isScaling() {
        return mScaleDragDetector.isScaling();
    }

    public boolean hasPrePage() {

        return currentPage > 0;
    }

    public boolean hasNextPage() {


        // An empty list gives size - 1 = -1, so there is no next page; mPageList must be set
        // before this is called.
        return currentPage < mPageList.size() - 1;
    }

    public BookStatus nextPage() {
        if (!hasNextPage()) {
            return BookStatus.NO_NEXT_PAGE;
        }
        // tempChapter and tempPage let cancelPage restore currentChapter and currentPage.
        tempChapter = currentChapter;
        tempPage = currentPage;

        currentPage+=1;
        onPageChanged(tempChapter, currentPage);

        return BookStatus.LOAD_SUCCESS;
    }
    public BookStatus prePage() {
        BookStatus result = BookStatus.LOAD_SUCCESS;
        if (!hasPrePage()) {
            return BookStatus.NO_PRE_PAGE;
        }
        tempChapter = currentChapter;
        tempPage = currentPage;

            currentPage-=1;
            onPageChanged(tempChapter, currentPage);
        return result;
    }

    public void cancelPage() {
            // Undoes the last nextPage or prePage from the saved values, telling the listener only
            // if the page really changes. Before any page move the saved values are 0, so this
            // goes back to page 0.
            currentChapter = tempChapter;
            if (currentPage != tempPage) {
                currentPage = tempPage;
                onPageChanged(currentChapter, currentPage);
            }
    }

    private float calcSpeed(MotionEvent e) {
        // A fresh tracker fed only this one event; computeCurrentVelocity(1000) gives pixels per
        // second, and the absolute horizontal value is returned.
        android.view.VelocityTracker mVelocityTracker = android.view.VelocityTracker.obtain();
        mVelocityTracker.addMovement(e);
        mVelocityTracker.computeCurrentVelocity(1000);
        float speed = Math.abs(mVelocityTracker.getXVelocity());
        mVelocityTracker.recycle();
        return speed;
    }

    /**
     * 让手势检测器拥有对事件的识别能力
     */
    public boolean onTouchEvent(MotionEvent e) {

        // Both detectors see every event, and the result is true if either consumed it.
        boolean event = mScaleDragDetector.onTouchEvent(e);
        event |= gestureDetector.onTouchEvent(e);
        // getAction is compared whole, so this matches a final ACTION_UP but not a secondary
        // pointer going up. The release goes to the view under the same conditions as drags in
        // onScroll, and distanX is reset for the next gesture.
        if ((e.getAction() == MotionEvent.ACTION_UP)) {
            if (getScale() == 1&&!picScale&&second>minTimeSpace) {
                mView.touchUp(mEvent, distanX);
                distanX=0;
            }
        }

        return event;

    }
    private Rect getRestrictedBound() {
        return this.restrictBound;
    }

    private void scale(MotionEvent e) {
        // Only the first pointer's position is read; the zoom below pivots on the screen centre,
        // not on the tap.
        float centerX=e.getX(0),centerY=e.getY(0);
        float dscale;
        dscale = getScale();


        float scalef ;
        // The double-tap cycle is: below 1, factor 1; from 1 up to 2, x2; 2 and above, x0.5. So 1
        // goes to 2 and back to 1, and 1.5 goes to 3 and back to 1.5, always pivoting on the
        // screen centre. As in a pinch, the result is capped at mMaxScale, so 1.8 goes to 3.
        if(dscale<1){
            scalef = 1f;
        }else if(dscale>=1&&dscale<2){
            scalef = 2;
        }else {
            scalef = (float) 0.5;
        }
        if (dscale * scalef > mMaxScale) {
            scalef = mMaxScale / dscale;
        }

        mView.canvasMatrix.postScale(scalef, scalef, mSceenWidth / 2, mSceenHeight / 2);
        // getScale refreshes mMatrixValues, so the translation read next is the one after the
        // scale; zeroing it puts the page back at the origin at 1x.
        if (getScale() == 1) {
            final float dx = mMatrixValues[Matrix.MTRANS_X];
            final float dy = mMatrixValues[Matrix.MTRANS_Y];
            mView.canvasMatrix.postTranslate(-dx, -dy);
            picScale = false;
       }else{
            picScale=true;
        }
    }

    public float getScale() {
        // This call also refreshes mMatrixValues, which translate, scale and onScroll rely on. The
        // absolute value is returned, so a negative scale or skew still yields a positive zoom
        // level.
        mView.canvasMatrix.getValues(mMatrixValues);
        float scale = mMatrixValues[Matrix.MSCALE_X];
        // 旋转后缩放值落在斜切项上
        if (Math.abs(scale) <= 0.1) {
            scale = mMatrixValues[Matrix.MSKEW_X];
        }
        return Math.abs(scale);
    }
    /**
     * 释放Bitmap资源
     */
    private void bitmapbackRecycle(){
        // The field is cleared before recycling, so it is null even if recycle throws. An already
        // recycled bitmap is not recycled again, and System.gc is only a request.
        Bitmap bitmap = bgBitMap;
        bgBitMap = null;
        try {
            if ((bitmap != null)&&(!bitmap.isRecycled())) {
                bitmap.recycle();
                LogUtils.e("KOK mem recycle backbitmap page ");
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("KOK recycle backbitmap page ");
        }
    }

    private void translate(float dx, float dy) {
        // dx and dy are scroll distances, old position minus new, so the matrix is moved by their
        // negatives.
        mView.canvasMatrix.getValues(mMatrixValues);
        float[] values = mMatrixValues;
        Matrix matrix = mView.canvasMatrix;
        float originX = values[Matrix.MTRANS_X];
        float originY = values[Matrix.MTRANS_Y];

        Rect bounds = getRestrictedBound();
        // When restrictBound is non-null, the shift is cut so the left and top edges stay within
        // the bound. For positive shifts the far edge, from bgBitMap's size divided by the scale,
        // stays beyond its right and bottom.
        if (bounds != null) {
            final float scale = getScale();
            final float endBoundX = (int) (bgBitMap.getWidth() / scale) + originX;
            final float endBoundY = (int) (bgBitMap.getHeight() / scale) + originY;
            int left = bounds.left;
            // Example: origin x 0, bound left 0, dx -50 would move the page to x 50, so dx becomes
            // 0 - 0 = 0 and the page stays at the left edge.
            if (originX - dx > left) {
                dx = originX - left;
            }
            if (originY - dy > bounds.top) {
                dy = originY - bounds.top;
            }
            if (dx > 0 && (endBoundX - dx < bounds.right)) {
                dx = endBoundX - bounds.right;
            }
            if (dy > 0 && (endBoundY - dy < bounds.bottom)) {
                dy = endBoundY - bounds.bottom;
            }
        }
        mView.canvasMatrix.postTranslate(-dx, -dy);
        picRefresh = true;
        mView.invalidate();
    }

    public void setPage(int p)
    {
        // Sets the index with no range check and no listener call; tempPage is untouched, so a
        // later cancelPage returns to the page saved by the last nextPage or prePage.
        this.currentPage = p;
    }
    /**
     * Static fields are set when the class loads, before any instance, so the instance fields
     * above that read these get 3 and 1 despite the order.
     */
    private static float DEFAULT_MAX_SCALE = 3.0f;
    private static float DEFAULT_MIN_SCALE = 1.0f;

    public void setList(List<BookPage> mPageList) {
        // Stored as given; page checks and page moves read it directly.
        this.mPageList = mPageList;
    }

    public void setOnReadStateChangeListener(OnReadStateChangeListener listener) {
        // Must be set before touch events arrive, since the gesture callbacks call it without the
        // null check that onPageChanged makes.
        this.listener = listener;
        //书页监听
    }
}
