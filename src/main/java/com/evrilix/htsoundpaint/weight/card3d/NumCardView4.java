/*
 * Shows a picture book as two-page spreads and turns the right or left leaf with a 3D flip driven
 * by horizontal drags. Page images are decoded up front into numBms, one pair per spread. The left
 * half, right half and turning leaf are each rendered into their own half-screen offscreen bitmap,
 * which onDraw then composites. A gesture must arrive in order: downView picks the direction and
 * start angle, touch maps drag distance to rotateY, and touchUp runs an animator to 0 or 180
 * degrees. When that animator ends, it moves curShowNum and shifts the pre/cur/next bitmap pairs.
 */
package com.evrilix.htsoundpaint.weight.card3d;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.bookview.OnReadStateChangeListener;
import com.evrilix.htsoundpaint.weight.card3d.func.CardRotateFunc;
import com.evrilix.htsoundpaint.weight.card3d.func.CardShadowDistanceFunc;
import com.evrilix.htsoundpaint.weight.card3d.func.CardShadowSizeFunc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the previous, current and next spread as Bitmap pairs. rotateY, curState and curShowNum
 * are shared by the gesture methods, the animators and the drawing code.
 */
public class NumCardView4 extends View {
    private PageFactory1 pageFactory;
    /**
     * Pages are consumed two at a time, so entry 2k is the left page and entry 2k+1 the right page
     * of spread k.
     */
    private List<BookPage> mList;
    private int width, height;
    public Canvas canvas;
    public Camera mCamera = new Camera();

    public Paint mPaint = new Paint();
    private OnReadStateChangeListener mListener;

    /**
     * Finds the largest power of two that keeps both halved dimensions above the request. For a
     * 4000x3000 image and a 1000x750 request, the halves are 2000x1500; 2000/1 > 1000 and 1500/1 >
     * 750 raise it to 2, then 2000/2 = 1000 is not > 1000, so 2 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the requested size in both dimensions keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            // 取一半宽高来计算，保证最终图片的宽和高一定都会大于等于目标的宽和高
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * 加载图片
     */
    private Bitmap getBitmap(String path) {
        // 数据解析选项
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at full resolution with default options; BitmapFactory.decodeFile returns null
        // when the file cannot be decoded.
        options.inJustDecodeBounds = false;// 为 true 的时候不会真正加载图片，而是得到图片的宽高信息。

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 当前展示的下标
     */
    public int curShowNum = 0;

    /**
     * Returns a two-slot pair for spread num, repeating the left image when the spread has only
     * one page. An index past the last spread returns the curBitmaps array itself rather than a
     * new pair.
     */
    private Bitmap[] getBitmapArr(int num) {
        if (num < numBms.size()) {
            return new Bitmap[]{
                    numBms.get(num).get(0),
                    numBms.get(num).size() > 1 ? numBms.get(num).get(1) : numBms.get(num).get(0),
            };
        } else {
            return curBitmaps;
        }
    }

    public NumCardView4(Context context, String bookFolderPath, List<BookPage> list, OnReadStateChangeListener listener) {
        this(context, null, bookFolderPath, list, listener);
    }

    private String bookFolderPath = "";

    /**
     * Fields are assigned before initView because initNumBms reads mList and bookFolderPath during
     * construction.
     */
    public NumCardView4(Context context, AttributeSet attrs, String bookFolderPath, List<BookPage> mList, OnReadStateChangeListener mListener) {
        super(context, attrs);
        this.bookFolderPath = bookFolderPath;
        this.mList = mList;
        this.mListener = mListener;
        initView(context, attrs);
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 当前图片
     */
    private Bitmap[] curBitmaps = null;
    /**
     * 上一张
     */
    private Bitmap[] preBitmaps = null;
    /**
     * 下一张
     */
    private Bitmap[] nextBitmaps = null;

    /**
     * Filled only when spread 0 is loaded, so it keeps the first spread's pair as a fallback face
     * for backward turns.
     */
    public Bitmap[] firstBitmaps = new Bitmap[2];


    /**
     * Forward shift after a completed turn: the old current becomes previous, the old next becomes
     * current, and only spread num is decoded from numBms into the new next slot.
     */
    private void resetBitmaps(int num) {
        preBitmaps = curBitmaps;
        curBitmaps = nextBitmaps;
        nextBitmaps = getBitmapArr(num);
        resetMidBitmaps();
    }

    /**
     * Backward shift, the mirror of resetBitmaps; a negative num is clamped to 0, so at the first
     * spread the previous slot repeats spread 0.
     */
    private void resetDownBitmaps(int num) {
        nextBitmaps = curBitmaps;
        curBitmaps = preBitmaps;
        preBitmaps = getBitmapArr(num <= 0 ? 0 : num);
        resetMidBitmaps();
    }

    /**
     * 重置Init值
     */
    private void resetInitValue() {
        // Stores the angle and shadow size at gesture start. Later, touch and drawMidCardView
        // measure how far the leaf has turned from it.
        cardRotateFunc.setInitValue(rotateY);
        cardShadowSizeFunc.setInitValue(cardShadowSize);
    }


    /**
     * 设置当前页面图片  加载图片
     */
    private void setCurPageBitmap(int i) {
        // Spread 0 has no predecessor, so its own pair fills the previous slot. The next slot
        // stays untouched (null on first load) when i is the last spread.
        curBitmaps = getBitmapArr(i);
        if (i > 0) {
            preBitmaps = getBitmapArr(i - 1);
        } else {
            preBitmaps = curBitmaps;
            firstBitmaps = curBitmaps;
        }
        // With a single spread, nextBitmaps remains null; resetMidBitmaps checks for that.
        if (i < numBms.size() - 1) {
            nextBitmaps = getBitmapArr(i + 1);
        }
        resetMidBitmaps();
    }


    /**
     * 后台加载图片
     */
    public class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {


        /**
         * Runs on a worker thread and loads the image at the given path through GlideUtil with the
         * application context.
         */
        @Override
        public Bitmap doInBackground(String... params) {
            File file = new File(params[0]);
            return GlideUtil.getBitmap(AppContext.getContext(), file);
        }
    }


    /**
     * Offscreen image of the turning leaf, redrawn by drawMidCardView and projected in
     * drawMidCard.
     */
    private Bitmap midBitmap;
    private Canvas midCanvas;

    /**
     * Offscreen images of the left half (up) and right half (down), redrawn by drawUpCard and
     * drawDownCard and blitted by onDraw.
     */
    private Bitmap upBitmap;
    private Canvas upCanvas;

    private Bitmap downBitmap;
    private Canvas downCanvas;

    /**
     * Same size as the up and down buffers: half the app screen width by the full screen height.
     */
    private Bitmap tempBitmap() {
        return Bitmap.createBitmap(ScreenUtils.getAppScreenWidth() / 2, ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
    }

    public Matrix canvasMatrix;

    private void initView(Context context, AttributeSet attrs) {
        // The view is not laid out yet here, so these sizes are normally 0 until onSizeChanged
        // sets them again.
        width = getWidth();
        height = getHeight();
        // 宽高问题
        cardWidth = (ScreenUtils.getAppScreenWidth() - paddingSize * 2) / 2;
        // Each card fills one half of the screen minus paddingSize on both sides. paddingSize is 0
        // at construction, so a later change applies only at the next size change.
        cardHeight = ScreenUtils.getScreenHeight() - paddingSize * 2;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);

        canvasMatrix = new Matrix();

        // Decoding every page and loading spread 0 must happen before init(), which draws
        // curBitmaps into the half buffers.
        initNumBms();

        upBitmap = Bitmap.createBitmap(ScreenUtils.getAppScreenWidth() / 2, ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
        upCanvas = new Canvas(upBitmap);

        downBitmap = Bitmap.createBitmap(ScreenUtils.getAppScreenWidth() / 2, ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
        downCanvas = new Canvas(downBitmap);

        midBitmap = tempBitmap();
        midCanvas = new Canvas(midBitmap);


        // Needs upCanvas, downCanvas and cardWidth/cardHeight, all set above.
        init();
    }

    /**
     * 当前位图数组
     */
    public List<List<Bitmap>> numBms = new ArrayList<>();

    /**
     * Groups pages in steps of two. An odd page count leaves the last spread with a single bitmap,
     * e.g. 5 pages give spreads {0,1}, {2,3}, {4}.
     */
    private void initNumBms() {
        for (int i = 0; i < mList.size(); i += 2) {
            List<Bitmap> bmList = new ArrayList<>();
            bmList.add(getBitmap(bookFolderPath + mList.get(i).getBg()));
            if (i < mList.size() - 1) {
                bmList.add(getBitmap(bookFolderPath + mList.get(i + 1).getBg()));
            }
            numBms.add(bmList);
        }

        // Selects spread 0 and fills the pre/cur/next pairs and the mid copies.
        setCurPageBitmap(0);
    }


    /**
     * 页间距边距
     */
    public float paddingSize = 0;

    private float cardWidth = 0;
    private float cardHeight = 0;

    /**
     * 绘制底部卡片
     */
    private void drawDownCard(Canvas canvas) {
        if (!isNeedDrawDownCard) return;
        // Guard clauses: the right half is skipped when judgeState turned it off, when the index
        // is past the list, or before any pair exists.
        if (curShowNum > numBms.size()) return;
        if (curBitmaps == null) return;

        canvas.save();
        // Fills the whole offscreen buffer with white, so the previous content is wiped before the
        // page is drawn.
        canvas.drawColor(Color.WHITE);

        mPaint.setColor(Color.WHITE);
        // A one-page spread has no right page, so its only image is shown on the right as well.
        Bitmap bitmap = numBms.get(curShowNum).size() > 1 ? curBitmaps[1] : curBitmaps[0];
        Matrix matrix = new Matrix();
        // Wide images fit cardWidth and are centred vertically; e.g. a 2000x1000 image with
        // cardWidth 520 and cardHeight 1920 scales by 0.26 to a height of 260 and shifts down by
        // (1920-260)/2 = 830. Tall images fit cardHeight and stay at x 0, against the spine.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            float scaleRatio = cardWidth / bitmap.getWidth();
            float y = (cardHeight - bitmap.getHeight() * scaleRatio) / 2;
            matrix.postScale(scaleRatio, scaleRatio);
            matrix.postTranslate(0, y);
        } else {
            float scaleRatio = cardHeight / bitmap.getHeight();
            matrix.postScale(scaleRatio, scaleRatio);
        }

        mPaint.clearShadowLayer();
        // While turning forward, the right half already shows the next spread's right page, which
        // the leaf uncovers as it lifts.
        if (curState == STATE_UP_ING) {
            //当前页数+1
            if (curShowNum + 1 < numBms.size()) {
                Bitmap bitmap1 = numBms.get(curShowNum + 1).size() > 1 ? nextBitmaps[1] : nextBitmaps[0];
                canvas.drawBitmap(bitmap1, matrix, mPaint);
            }
        } else {
            canvas.drawBitmap(bitmap, matrix, mPaint);
        }
        canvas.restore();
    }

    public Matrix mMatrix = new Matrix();
    private float depthZ = 0;
    private float rotateX = 0;


    /**
     * Scales bitmap into the card with the same fit rules as drawDownCard, draws it and returns
     * the matrix used. With isTransitionX, the canvas is first mirrored about the scaled image's
     * centre, and that flip stays on the canvas until the caller restores it.
     */
    private Matrix drawMidBitmap(Canvas canvas, Bitmap bitmap, boolean isTransitionX) {
        Matrix matrix = new Matrix();
        float actualWidth = 0, actualHeight = 0;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            float scaleRatio = cardWidth / bitmap.getWidth();
            actualHeight = scaleRatio * bitmap.getHeight();
            actualWidth = cardWidth;
            float y = (cardHeight - actualHeight) / 2;
            matrix.postScale(scaleRatio, scaleRatio);
            matrix.postTranslate(0, y);
        } else {
            float scaleRatio = cardHeight / bitmap.getHeight();
            actualWidth = scaleRatio * bitmap.getWidth();
            matrix.postScale(scaleRatio, scaleRatio);
        }
        //水平镜像
        if (isTransitionX) {
            // Pre-mirroring the back face cancels the mirror image that a rotation past 90 degrees
            // produces, so the page reads the right way round.
            canvas.scale(-1, 1, actualWidth / 2, 0);
        }
        canvas.drawBitmap(bitmap, matrix, mPaint);
        return matrix;

    }

    /**
     * 上一次的旋转角度
     */
    public float lastRotateY = 0;
    /**
     * 中间卡片使用的位图
     */
    private Bitmap[] midCurBitmaps = new Bitmap[2];
    private Bitmap[] midNextBitmaops = new Bitmap[2];
    private Bitmap[] midPreBitmaps = new Bitmap[2];
    private Bitmap[] firstMidBitmaps = new Bitmap[2];

    /**
     * Copies element references into separate arrays that the leaf renderer reads; preBitmaps and
     * curBitmaps must already be non-null here.
     */
    private void resetMidBitmaps() {
        firstMidBitmaps[0] = firstBitmaps[0];
        firstMidBitmaps[1] = firstBitmaps[1];

        midCurBitmaps[0] = curBitmaps[0];
        midCurBitmaps[1] = curBitmaps[1];

        midPreBitmaps[0] = preBitmaps[0];
        midPreBitmaps[1] = preBitmaps[1];

        // nextBitmaps is null when the book has only one spread, so the mid copy keeps its old
        // contents.
        if (nextBitmaps != null) {
            midNextBitmaops[0] = nextBitmaps[0];
            midNextBitmaops[1] = nextBitmaps[1];
        }
    }


    /**
     * Picks which face the leaf shows from rotateY and the angle the gesture started at (the init
     * value). Callers run it only at gesture start and each time the leaf crosses 90 degrees, so
     * it is not redrawn every frame.
     */
    private void drawMidCardView(Canvas canvas) {

        canvas.save();
        canvas.drawColor(Color.WHITE);

        mPaint.setColor(Color.WHITE);
        Bitmap bitmap;

        //cardRotateFunc.getInitValue()当前下标开始角度


        new StringBuilder().append("drawMidCard: ").append(cardRotateFunc.getInitValue()).append(",").append(Math.abs(rotateY));
        // Past 90 degrees the leaf lies over the left half and shows a mirrored face. Forward,
        // that face is the next spread's left page. Backward, it is the current left page until
        // the leaf has moved 90 degrees from its start, after which the previous right page (or
        // the first spread's) is used.
        if (Math.abs(rotateY) >= 90) {
            if (curState == STATE_UP_ING) {
                bitmap = curShowNum + 1 < numBms.size() ? midNextBitmaops[0] : null;
            } else if (curState == STATE_DOWN_ING) {
                //翻两页 看是不是大于两页的页数差 大于时按照第一页算 小于时按照没翻页算

                if (Math.abs(cardRotateFunc.getInitValue() - Math.abs(rotateY)) >= 90) {
                    //用第一页 查看前一页有没有
                    bitmap = curShowNum - 1 >= 0 ? midPreBitmaps[1] : firstMidBitmaps[1];
                } else {
                    //用当前页
                    bitmap = midCurBitmaps[0];
                }
            } else {
                bitmap = null;
            }
            if (bitmap != null) {
                Matrix matrix = drawMidBitmap(canvas, bitmap, true);
                canvas.drawBitmap(bitmap, matrix, mPaint);
            }
        } else {
            // Below 90 degrees the leaf lies over the right half. If it has moved at least 90
            // degrees from its start, a backward turn has brought the previous spread's right page
            // over. Otherwise, it shows the current right page unmirrored.
            if (Math.abs(cardRotateFunc.getInitValue() - Math.abs(rotateY)) >= 90) {
                if (curShowNum - 1 >= 0) {
                    bitmap = preBitmaps[1];
                    // Mirroring depends on direction here, as the same face is reached from
                    // opposite sides of the spine.
                    Matrix matrix = curState == STATE_UP_ING ? drawMidBitmap(canvas, bitmap, true) : drawMidBitmap(canvas, bitmap, false);
                    canvas.drawBitmap(bitmap, matrix, mPaint);
                }
            } else {
                bitmap = numBms.get(curShowNum).size() > 1 ? curBitmaps[1] : curBitmaps[0];
                canvas.drawBitmap(bitmap, drawMidBitmap(canvas, bitmap, false), mPaint);
            }
        }

        canvas.restore();
    }

    /**
     * Projects midBitmap through a Camera rotation about the view's vertical centre line. At
     * rotateY 0 the leaf covers the right half; at 180 it covers the left half.
     */
    private void drawMidCard(Canvas canvas) {
        if (!isNeedDrawMidCard) return;

        canvas.save();

        mMatrix.reset();
        //Camera
        mCamera.save();
        mCamera.translate(0, 0, depthZ);

        new StringBuilder().append("drawMidCard: ").append(rotateY);
        new StringBuilder().append("drawMidCard: ").append(rotateY);
        mCamera.rotateX(rotateX);
        // Negating rotateY makes increasing angles carry the leaf from right to left across the
        // spine.
        mCamera.rotateY(-rotateY);
        mCamera.getMatrix(mMatrix);
        mCamera.restore();

        //像素密度
        float DENSITY = getResources().getDisplayMetrics().density;

        //按像素密度矫正透视
        float[] mValues = new float[9];
        // Entries 6 and 7 are the matrix's perspective terms. Dividing them by the screen density
        // weakens the perspective, which otherwise grows too strong on dense screens.
        mMatrix.getValues(mValues);
        // 调节X偏移
        mValues[6] = mValues[6] / DENSITY;
        // 调节Y偏移
        mValues[7] = mValues[7] / DENSITY;
        mMatrix.setValues(mValues);

        // Moves the rotation pivot from the origin to the view's centre, so the leaf turns about
        // the spine.
        mMatrix.preTranslate(-width / 2f, -height / 2f);
        mMatrix.postTranslate(width / 2f, height / 2f);

        canvas.concat(mMatrix);

        Matrix matrix = new Matrix();
        // The leaf image sits on the right half before rotation, with its left edge on the spine.
        matrix.postTranslate(width / 2, 0);

        // A leaf lying flat at 0 or 180 degrees adds nothing over the half buffers, so its buffer
        // is cleared instead of drawn.
        if (rotateY == 180f || rotateY == 0) {
            midCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        } else {
            canvas.drawBitmap(midBitmap, matrix, null);
        }

        canvas.restore();
    }

    /**
     * 上部的卡片
     */
    private boolean isNeedDrawUpCard = true;
    private boolean isNeedDrawMidCard = true;
    private boolean isNeedDrawDownCard = true;

    /**
     * Renders the left half. A forward turn never reaches its else-branch change, while a backward
     * turn shows the previous spread's left page, which the lifting leaf uncovers.
     */
    private void drawUpCard(Canvas canvas) {
        if (!isNeedDrawUpCard) return;
        if (curShowNum < numBms.size()) {
            if (curBitmaps == null) return;
            canvas.save();
            canvas.drawColor(Color.WHITE);
            mPaint.setShadowLayer(10, 10, 0, Color.GRAY);
            mPaint.setColor(Color.WHITE);
            Bitmap bitmap = curBitmaps[0];

            Matrix matrix = new Matrix();
            // Wide images sit at x = paddingSize and are centred vertically. Tall images are
            // right-aligned to the spine: a 500x2000 image with cardHeight 1920 scales by 0.96 to
            // 480 wide and sits at x = 520 - 480 = 40 when cardWidth is 520.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                float scaleRatio = cardWidth / bitmap.getWidth();
                float y = (cardHeight - bitmap.getHeight() * scaleRatio) / 2;
                matrix.postScale(scaleRatio, scaleRatio);
                matrix.postTranslate(paddingSize, y);
            } else {
                float scaleRatio = cardHeight / bitmap.getHeight();
                float x = cardWidth - (bitmap.getWidth() * scaleRatio);
                float y = 0;
                matrix.postScale(scaleRatio, scaleRatio);
                matrix.postTranslate(x, y);
            }

            mPaint.clearShadowLayer();

            // At the first spread there is no previous page, so the left buffer keeps only the
            // white fill.
            if (curState == STATE_DOWN_ING) {

                if (curShowNum - 1 >= 0) {
                    Bitmap preBitmap = preBitmaps[0];
                    canvas.drawBitmap(preBitmap, matrix, mPaint);
                }
            } else {
                canvas.drawBitmap(bitmap, matrix, mPaint);
            }

            canvas.restore();
        }
    }


    /**
     * Gesture states: STATE_UP_ING turns forward (leaf moves from right to left), STATE_DOWN_ING
     * turns backward, and STATE_NORMAL means no turn is running.
     */
    public int STATE_UP_ING = 2;
    public int STATE_DOWN_ING = 3;
    public int STATE_NORMAL = 4;
    public int curState = STATE_NORMAL;

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // canvasMatrix is identity unless code outside this class changes it; it applies to
        // everything drawn below.
        canvas.setMatrix(canvasMatrix);

        // The two half buffers sit side by side, split at half the app screen width, and the leaf
        // is drawn on top of them.
        canvas.drawBitmap(upBitmap, 0, 0, null);
        canvas.drawBitmap(downBitmap, ScreenUtils.getAppScreenWidth() / 2, 0, null);
        drawMidCard(canvas);
    }

    private void init() {
        // Renders both halves once into their offscreen bitmaps. They are redrawn when a gesture
        // lifts the leaf and when its animation ends.
        drawUpCard(upCanvas);
        drawDownCard(downCanvas);
    }


    /**
     * Frees every decoded page image; drawing a recycled bitmap throws, so this is only for when
     * the view will not draw again.
     */
    public void recyclerBitmp() {
        if (numBms != null && numBms.size() > 0) {
            for (List<Bitmap> list : numBms) {
                for (Bitmap bitmap : list) {
                    bitmap.recycle();
                }
            }
        }
    }


    /**
     * 配置方法
     */
    private void configFunc() {
        // Built only from onSizeChanged, so cardRotateFunc and the shadow functions are null until
        // the first layout; downView and touch depend on them.
        cardRotateFunc = new CardRotateFunc(45, cardWidth * 2, 0, 180, 0);
        cardShadowSizeFunc = new CardShadowSizeFunc(10, 180, 0, 50, 0);
        cardShadowDistanceFunc = new CardShadowDistanceFunc(10, 180, 0, 50, 0);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-reads the real size after layout and recomputes the card size; e.g. a 1080-wide
        // screen with paddingSize 20 gives cardWidth (1080-40)/2 = 520.
        width = getWidth();
        height = getHeight();

        cardWidth = (ScreenUtils.getAppScreenWidth() - paddingSize * 2) / 2;
        cardHeight = ScreenUtils.getScreenHeight() - paddingSize * 2;

        configFunc();
    }

    public CardRotateFunc cardRotateFunc = null;
    public CardShadowSizeFunc cardShadowSizeFunc = null;
    public CardShadowDistanceFunc cardShadowDistanceFunc = null;

    private float cardShadowSize = 10;     //阴影大小
    private float cardShadowDistance = 10; //阴影距离

    /**
     * Computes the slope of the rotate function's output range over its input range, then an
     * offset derived from the init angle. Adding that offset to the drag distance before execute
     * makes the result depend on the angle the gesture started at.
     */
    private void executeFunc(float offX) {

        float fx = (cardRotateFunc.getOutParamMin() - cardRotateFunc.getOutParamMax()) / (cardRotateFunc.getInParamMax() - cardRotateFunc.getInParamMin());
        //得到偏差值
        float b = (cardRotateFunc.getOutParamMin() - cardRotateFunc.getOutParamMax() + cardRotateFunc.getInitValue()) / fx;
        //实际偏差X值
        offX += b;
        // The resulting angle also drives the shadow size and distance.
        rotateY = cardRotateFunc.execute(offX);
        executeShadowFunc(rotateY);
    }

    private void executeShadowFunc(float offX) {
        // Both shadow values come from the same angle; any size of 10 or less is treated as no
        // shadow and zeroes both.
        cardShadowSize = cardShadowSizeFunc.execute(offX);
        cardShadowDistance = cardShadowDistanceFunc.execute(offX);

        //小于最小值时 全都置0
        if (cardShadowSize <= 10) {
            cardShadowSize = 0;
            cardShadowDistance = 0;
        }

        new StringBuilder().append("executeShadowFunc: ").append(cardShadowSize).append(",").append(cardShadowDistance);
    }

    public boolean first = true;


    /**
     * 上次的旋转差值
     */
    public float lastSpace = 0;
    private float downX = 0;
    private float downY = 0;
    private float offsetX = 0;

    public boolean touchFirst = true;

    /**
     * Called for each drag step with the horizontal distance. It is ignored when turning forward
     * on the last spread or backward on the first, because there is no page to turn to.
     */
    public void touch(MotionEvent event, float distanceX) {
        offsetX = distanceX;
        // Relies on curState from downView, so downView must run first for each gesture.
        if ((curState == STATE_UP_ING && curShowNum == numBms.size() - 1)
                || (curState == STATE_DOWN_ING && curShowNum == 0)) {
            return;
        }

        if (Math.abs(offsetX) > 0) {
            new StringBuilder().append("touch: ").append(rotateY).append(",").append(offsetX);
            executeFunc(offsetX);
            float space = Math.abs(cardRotateFunc.getInitValue() - rotateY);
            new StringBuilder().append("touch: ").append(rotateY).append(",").append(space);
            //保证拖动敏感度
            if (touchFirst && space >= 10) {
                // Only once per gesture, after the leaf has moved at least 10 degrees, the
                // uncovered half is redrawn for the direction. The 10-degree threshold stops small
                // jitters from swapping pages.
                judgeState(curState);
                if (curState == STATE_UP_ING) {//上
                    drawDownCard(downCanvas);
                } else {
                    drawUpCard(upCanvas);
                }
                touchFirst = false;
            }

            // The leaf face changes only when the distance from the start angle crosses 90 degrees
            // in either direction, so the leaf buffer is redrawn just then.
            if ((lastSpace < 90 && space >= 90) || (lastSpace >= 90 && space < 90)) {
                drawMidCardView(midCanvas);

            }
            lastSpace = space;
            postInvalidate();
        }
    }

    /**
     * 判断当前状态
     *
     * @param state
     */
    private void judgeState(int state) {

        // Enables the leaf while turning. It also hides the half that has no page behind it: the
        // right half at the last spread going forward, the left half at the first spread going
        // back. The flags are set back to true only for STATE_NORMAL.
        if (state == STATE_NORMAL) {
            isNeedDrawMidCard = false;

            isNeedDrawUpCard = true;
            isNeedDrawDownCard = true;
        } else if (state == STATE_UP_ING) {

            isNeedDrawMidCard = true;
            //刷新页 当前翻一页
            if (curShowNum + 1 >= numBms.size()) {
                isNeedDrawDownCard = false;
            }
        } else if (state == STATE_DOWN_ING) {

            isNeedDrawMidCard = true;
            //刷新页 当前翻后一页
            if (curShowNum - 1 < 0) {
                isNeedDrawUpCard = false;
            }
        }
    }

    /**
     * Starts a gesture. A press on the right half begins a forward turn with the leaf flat on the
     * right (0 degrees); a press on the left begins a backward turn from 180 degrees.
     */
    public void downView(MotionEvent event) {
        downX = event.getX();
        touchFirst = true;

        if (downX >= getWidth() / 2) {
            rotateY = 0;
            curState = STATE_UP_ING;
        } else {
            rotateY = 180;
            curState = STATE_DOWN_ING;
        }
        // The start angle has to be stored before the leaf is rendered, because drawMidCardView
        // compares against it.
        resetInitValue();
        drawMidCardView(midCanvas);
    }


    /**
     * Flip gestures are not handled here; they come in through downView, touch and touchUp.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private float rotateY = 0;

    private ValueAnimator cardRotateAnim = new ValueAnimator();

    /**
     * 松手 手势finish判断
     *
     * @param event
     * @param distanceX
     */
    public void touchUp(MotionEvent event, float distanceX) {
        // Only a gesture that actually moved ends in an animation. A turn of at least 10 degrees
        // completes; a smaller one springs back to where it started.
        if (Math.abs(offsetX) > 0) {
            // Init value 0 means a forward turn. It completes to 180 onto the next spread; at the
            // last spread, or with too little movement, it returns to 0 on the current one.
            if (cardRotateFunc.getInitValue() == 0) {
                if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 10) {
                    if (curShowNum + 1 < numBms.size()) {
                        startCardUpAnim(curShowNum + 1);
                    } else {
                        curShowNum = (numBms.size() - 1);
                        startCardDownAnim(curShowNum, true);
                    }
                } else { //依然显示当前页
                    startCardDownAnim(curShowNum, false);
                }
            } else {
                // Backward turn from 180: it completes to 0 onto the previous spread, or returns
                // to 180 when at the first spread or moved too little.
                if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 10) {
                    if (curShowNum - 1 >= 0) {
                        startCardDownAnim(curShowNum - 1, true);
                    } else {
                        curShowNum = 0;
                        startCardUpAnim(curShowNum);
                    }
                } else { //返回当前页
                    startCardUpAnim(curShowNum);
                }
            }
        }
        // Clears the drag state so that the next gesture's touch starts from zero movement.
        downX = 0;
        downY = 0;
        offsetX = 0;
    }


    /**
     * Animates the leaf to 180 degrees over 400 ms, then makes curNum the current spread. Passing
     * the current index just finishes the leaf's return to the left.
     */
    private void startCardUpAnim(int curNum) {
        //方向
        lastRotateY = rotateY;
        // Calling cancel on a running animator also fires its onAnimationEnd, so an unfinished
        // turn completes its page shift before this one starts.
        cardRotateAnim.cancel();
        cardRotateAnim = ValueAnimator.ofFloat(rotateY, 180);
        cardRotateAnim.setDuration(400);
        //获取属性变化的插值
        cardRotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            // 当属性值改变后，就会调用valueAnimator.addUpdateListener该段代码
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //此时属性值被改变
                rotateY = (float) cardRotateAnim.getAnimatedValue();
                executeShadowFunc(rotateY);
                //越过90度时重绘中间卡片
                if (lastRotateY < 90 && rotateY >= 90) {
                    drawMidCardView(midCanvas);
                } else if (lastRotateY >= 90 && rotateY < 90) {
                    drawMidCardView(midCanvas);
                }
                lastRotateY = rotateY;
                // The final frame at 180 is not invalidated here; the end listener invalidates
                // once state is reset.
                if (rotateY != 180) {
                    postInvalidate();
                }
            }
        });
        cardRotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clears the leaf buffer and sets the state to normal before redrawing, so
                // drawUpCard draws the current left page rather than the previous one.
                midCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                resetInitValue();
                curState = STATE_NORMAL;
                postInvalidate();
                // Same index means the turn was cancelled back to its start, and only the left
                // half needs redrawing.
                if (curShowNum == curNum) {
                    drawUpCard(upCanvas);
                    return;
                }
                curShowNum = curNum;
                //修改当前页码
                if (curNum < numBms.size()) {
                    // Shifts the pairs forward, preloading spread curNum+1 as next; past the end,
                    // getBitmapArr returns the current pair.
                    resetBitmaps(curNum + 1);
                }
                drawUpCard(upCanvas);
                drawDownCard(downCanvas);
            }
        });
        cardRotateAnim.start();
    }

    /**
     * Animates the leaf back to 0 degrees over 400 ms, then makes curNum the current spread,
     * shifting pairs backward when the index changed.
     */
    private void startCardDownAnim(int curNum, boolean isReverse) {
        lastRotateY = rotateY;
        //方向
        cardRotateAnim.cancel();
        cardRotateAnim = ValueAnimator.ofFloat(rotateY, 0);
        cardRotateAnim.setDuration(400);
        //获取属性变化的插值
        cardRotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            // 当属性值改变后，就会调用valueAnimator.addUpdateListener该段代码
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //此时属性值被改变
                rotateY = (float) cardRotateAnim.getAnimatedValue();
                executeShadowFunc(rotateY);
                if (lastRotateY < 90 && rotateY >= 90) {
                    drawMidCardView(midCanvas);
                } else if (lastRotateY >= 90 && rotateY < 90) {
                    drawMidCardView(midCanvas);
                }
                new StringBuilder().append("down:onAnimationUpdate: ").append(rotateY);
                lastRotateY = rotateY;
                // The final frame at 0 is left for the end listener to invalidate.
                if (rotateY != 0) {
                    postInvalidate();
                }
            }
        });
        cardRotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                midCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                resetInitValue();
                curState = STATE_NORMAL;
                postInvalidate();
                // With an unchanged index only the right half is redrawn; otherwise
                // resetDownBitmaps moves the pairs back and preloads spread curNum-1, clamped to
                // 0.
                if (curShowNum == curNum) {
                    drawDownCard(downCanvas);
                    return;
                }
                curShowNum = curNum;
                //修改当前页码
                resetDownBitmaps(curNum - 1);
                drawUpCard(upCanvas);
                drawDownCard(downCanvas);
            }
        });
        cardRotateAnim.start();
    }

}
