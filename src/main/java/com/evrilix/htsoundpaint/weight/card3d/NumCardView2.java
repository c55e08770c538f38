/*
 * Draws a book as a two-page spread of page images and turns pages with a 3D flip built from
 * android.graphics.Camera. initNumBms groups the BookPage backgrounds into sheets of one or two
 * paths. The sheet arrays hold the decoded previous, current and next images, plus mirrored copies
 * for the back of the turning card. Each onDraw clears an off-screen bitmap, lets judgeState
 * choose layers from curState, paints the side cards and the rotating middle card, then copies the
 * result. The public touch methods map horizontal drag to rotateY and, on release, animate to 0 or
 * 180 and shift the sheets; they need onSizeChanged to have run configFunc first.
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
import android.graphics.Rect;
import android.graphics.RectF;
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
 * 翻书的书页
 */
public class NumCardView2 extends View {
    /**
     * 镜头
     */
    public Camera mCamera = new Camera();
    /**
     * Shared by all three card painters. Each one sets the colour and shadow it needs before
     * drawing, and the shadow layer set by drawMidCard stays on the paint until that method clears
     * it after the rounded card.
     */
    public Paint mPaint = new Paint();
    /**
     * Reset and refilled from mCamera on each drawMidCard call, then concatenated onto the canvas.
     */
    public Matrix mMatrix = new Matrix();
    /**
     * 调整Z值
     */
    private float depthZ = 0;
    /**
     * 绕X轴旋转的角度
     */
    private float rotateX = 0;
    /**
     * 绕Y轴旋转的角度
     */
    private float rotateY = 0.0f;
    /**
     * 每张纸的图片路径
     */
    public List<List<String>> numBms = new ArrayList<>();
    /**
     * 当前第几页
     */
    public int curShowNum = 0;
    public Canvas canvas;
    /**
     * Set to a new identity matrix in initView and applied with setMatrix at the start of each
     * onDraw.
     */
    public Matrix canvasMatrix;

    /**
     * 宽高
     */
    private int width, height;
    /**
     * 主体大小
     */
    public float paddingSize = 0f;
    /**
     * Width of one page slot: half of the app screen width after paddingSize is removed from both
     * edges. The right card starts at cardWidth + paddingSize, which is the spine of the spread.
     */
    private float cardWidth = 0;
    /**
     * Screen height less paddingSize at top and bottom; portrait pages are scaled to this height.
     */
    private float cardHeight = 0;
    /**
     * 函数
     */
    public CardRotateFunc cardRotateFunc = null;
    /**
     * executeShadowFunc feeds rotateY to both shadow functions, so the blur and offset follow the
     * flip angle.
     */
    public CardShadowSizeFunc cardShadowSizeFunc = null;
    public CardShadowDistanceFunc cardShadowDistanceFunc = null;
    /**
     * 阴影大小
     */
    private float cardShadowSize = 10;
    /**
     * 阴影扩散
     */
    private float cardShadowDistance = 10;
    /**
     * 状态
     */
    public int STATE_UP_ING = 2;
    /**
     * These are plain instance ints, not constants; curState is compared with them by value in
     * judgeState and in the draw methods.
     */
    public int STATE_DOWN_ING = 3;
    public int STATE_NORMAL = 4;
    /**
     * 当前状态
     */
    public int curState = STATE_NORMAL;
    /**
     * judgeState writes these before each redraw. In STATE_NORMAL both side cards are drawn and
     * the middle card is hidden; during a turn only the middle card is drawn.
     */
    private boolean isNeedDrawUpCard = true;
    private boolean isNeedDrawMidCard = true;
    private boolean isNeedDrawDownCard = true;
    /**
     * initNumBms concatenates this prefix directly with each BookPage background name and adds no
     * separator.
     */
    private String bookFolderPath = "";
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Page list passed to the constructor; initNumBms reads it once to build numBms.
     */
    private List<BookPage> mList;
    private OnReadStateChangeListener mListener;
    /**
     * Draws into curPageBitmap. Every card painter targets this canvas, and onDraw copies the
     * finished bitmap to the screen.
     */
    private Canvas currentCanvas;
    private Bitmap curPageBitmap;
    private Bitmap nextBitmap;
    private Bitmap preBitmap;
    private Canvas nextCanvas;
    private Canvas preCanvas;
    private PageFactory1 pageFactory;

    public NumCardView2(Context context, String bookFolderPath, List<BookPage> list, OnReadStateChangeListener listener) {
        this(context, null, bookFolderPath, list, listener);
    }

    public NumCardView2(Context context, AttributeSet attrs, String bookFolderPath, List<BookPage> list, OnReadStateChangeListener listener) {
        super(context, attrs);
        // These fields must be set before initView, because initView immediately builds the sheets
        // from mList and decodes the first images.
        this.bookFolderPath = bookFolderPath;
        this.mList = list;
        this.mListener = listener;
        initView(context, attrs);
    }

    /**
     * 配置函数
     */
    private void configFunc() {
        // Called only from onSizeChanged, so the three functions stay null until the view has been
        // sized. The rotate function receives the full spread width, cardWidth * 2.
        float v = cardWidth * 2;
        cardRotateFunc = new CardRotateFunc(45, v, 0, 180, 0);
        cardShadowSizeFunc = new CardShadowSizeFunc(10, 180, 0, 50, 0);
        cardShadowDistanceFunc = new CardShadowDistanceFunc(10, 180, 0, 50, 0);
    }

    /**
     * 绘制上层卡片
     *
     * @param canvas
     */
    private void drawUpCard(Canvas canvas) {
        // Paints the left page of the current sheet, its first image, beside the spine. It is
        // skipped during a turn because judgeState turns isNeedDrawUpCard off.
        if (!isNeedDrawUpCard) {
            return;
        }
        // Nothing is drawn when the sheet index is past the list or no bitmaps have been decoded
        // yet.
        if (curShowNum >= numBms.size() || curBitmaps == null) {
            return;
        }
        canvas.save();
        mPaint.setShadowLayer(10, 10, 0, Color.GRAY);
        mPaint.setColor(Color.WHITE);
        Bitmap bitmap = curBitmaps[0];
        Matrix matrix = new Matrix();
        //先缩放后位移的matrix
        if (bitmap.getWidth() > bitmap.getHeight()) {
            //横屏
            float width = this.cardWidth / bitmap.getWidth();
            // Landscape page: fit to cardWidth and centre vertically. With cardWidth 1170,
            // cardHeight 1080 and a 1600x1200 image, the scale is 0.73125, the drawn height is
            // 877.5 and paddingY is 101.25.
            float height = bitmap.getHeight() * width;
            float paddingY = (this.cardHeight - height) / 2;
            matrix.postScale(width, width);
            matrix.postTranslate(paddingSize, paddingY);
        } else {
            //竖屏
            float width = this.cardHeight / bitmap.getHeight();
            // Portrait page: fit to cardHeight and push the image right so its right edge meets
            // the spine. An 800x1200 image with cardHeight 1080 scales by 0.9 to 720 wide, so
            // paddingX is 1170 − 720 = 450.
            float paddingX = this.cardWidth - bitmap.getWidth() * width;
            matrix.postScale(width, width);
            matrix.postTranslate(paddingX, 0);
        }
        // The shadow set above is cleared before the bitmap is drawn, so the page image itself has
        // no shadow.
        mPaint.clearShadowLayer();
        if (curState == STATE_DOWN_ING) {
            if (curShowNum - 1 >= 0) {
                canvas.drawBitmap(preBitmaps[0], matrix, mPaint);
            }
        } else {
            canvas.drawBitmap(bitmap, matrix, mPaint);
        }

        canvas.restore();
    }

    /**
     * 绘制下层卡片
     *
     * @param canvas
     */
    private void drawDownCard(Canvas canvas) {
        // Skipped during either turn, because judgeState turns isNeedDrawDownCard off for both
        // turn states.
        if (!isNeedDrawDownCard) {
            return;
        }
        if (curShowNum > numBms.size() || curBitmaps == null) {
            return;
        }
        canvas.save();
        mPaint.setColor(Color.WHITE);
        Bitmap bitmap;
        // The right page is the sheet's second image, or its only image when the sheet holds one
        // page.
        if (numBms.get(curShowNum).size() > 1) {
            bitmap = curBitmaps[1];
        } else {
            bitmap = curBitmaps[0];
        }
        Matrix matrix = new Matrix();
        //先缩放后位移的matrix
        if (bitmap.getWidth() > bitmap.getHeight()) {
            //横屏
            float width = this.cardWidth / bitmap.getWidth();
            float height = bitmap.getHeight() * width;
            // Landscape page: fit to cardWidth, centre vertically, and start at the spine.
            float paddingY = (this.cardHeight - height) / 2;
            matrix.postScale(width, width);
            matrix.postTranslate(cardWidth + paddingSize, paddingY);
        } else {
            //竖屏
            float width = this.cardHeight / bitmap.getHeight();
            float imgdWidth = bitmap.getWidth();
            float imgdHeight = bitmap.getHeight();
            // Portrait page: fit to cardHeight and put its left edge on the spine at cardWidth +
            // paddingSize, mirroring how the left card is aligned.
            matrix.postScale(width, width);
            matrix.postTranslate(cardWidth + paddingSize, 0);
        }
        mPaint.clearShadowLayer();
        if (curState == STATE_UP_ING) {
            if ((curShowNum + 1) < numBms.size()) {
                Bitmap drawBitmap;
                if (numBms.get(curShowNum + 1).size() > 1) {
                    drawBitmap = nextBitmaps[1];
                } else {
                    drawBitmap = nextBitmaps[0];
                }
                canvas.drawBitmap(drawBitmap, matrix, mPaint);
            }
        } else {
            canvas.drawBitmap(bitmap, matrix, mPaint);
        }
        canvas.restore();
    }

    //中层卡片
    private void drawMidCard(Canvas canvas) {
        // Drawn only while a turn is running. The card starts as the right page lying flat at
        // rotateY 0 and swings about the view's vertical centre line until it lies over the left
        // page at rotateY 180.
        if (!isNeedDrawMidCard) {
            return;
        }
        canvas.save();
        // The camera is saved and restored around the rotation, so each frame starts from an
        // unrotated camera. rotateY is passed to the camera negated.
        mMatrix.reset();
        mCamera.save();
        mCamera.translate(0, 0, depthZ);
        mCamera.rotateX(rotateX);
        mCamera.rotateY(-rotateY);
        mCamera.getMatrix(mMatrix);
        mCamera.restore();
        // 按屏幕密度修正透视参数
        {
            final float density =
                    getResources().getDisplayMetrics().density;
            float[] mValues = new float[9];
            mMatrix.getValues(mValues); //获取数值
            // Entries 6 and 7 are the perspective terms of the 3x3 matrix. Dividing them by the
            // display density weakens the perspective in proportion to density, so the flip looks
            // similar on screens of different density.
            mValues[6] = mValues[6] / density; //数值修正
            mValues[7] = mValues[7] / density; //数值修正

            mMatrix.setValues(mValues); //重新赋值
        }

        //以视图中心为旋转中心
        mMatrix.preTranslate(-width / 2.0F, -height / 2.0F);
        // Moving the view centre to the origin before the rotation and back after it makes the
        // card pivot on that centre. When the view spans the app screen width, the centre is the
        // spine. width and height come from onSizeChanged.
        mMatrix.postTranslate(width / 2.0F, height / 2.0F);
        canvas.concat(mMatrix);
        //在这里添加阴影
        mPaint.setColor(Color.WHITE);
        // The blank card is drawn first, with a shadow whose size and offset come from
        // executeShadowFunc. The page image is then stretched into the same rectangle on top of
        // it.
        mPaint.setShadowLayer(cardShadowSize, 0, cardShadowDistance, Color.GRAY);
        Bitmap bitmap;
        // The card's geometry follows the current sheet's right page, so the card outline matches
        // the page being lifted.
        if (numBms.get(curShowNum).size() > 1) {
            bitmap = curBitmaps[1];
        } else {
            bitmap = curBitmaps[0];
        }
        Matrix matrix = new Matrix();
        RectF rectF;
        //先缩放后位移的matrix
        if (bitmap.getWidth() > bitmap.getHeight()) {
            //横屏
            float width = this.cardWidth / bitmap.getWidth();
            // Landscape: the card spans the whole right slot and is centred vertically, like the
            // right page.
            float height = bitmap.getHeight() * this.cardWidth / bitmap.getWidth();
            float imgdWidth = bitmap.getWidth();
            matrix.postScale(width, width);
            matrix.postTranslate(cardWidth + paddingSize, (this.cardHeight - height) / 2);
            rectF = new RectF(cardWidth + paddingSize, (this.cardHeight - height) / 2, cardWidth * 2 + paddingSize, height + (this.cardHeight - height) / 2);
        } else {
            //竖屏
            float width = this.cardHeight / bitmap.getHeight();
            // Despite its name, this is the page width scaled to cardHeight. An 800x1200 image
            // with cardHeight 1080 gives a card 720 wide that starts at the spine.
            float height = this.cardHeight * bitmap.getWidth() / bitmap.getHeight();
            matrix.postScale(width, width);
            matrix.postTranslate(cardWidth + paddingSize, 0);
            rectF = new RectF(cardWidth + paddingSize, 0, cardWidth + paddingSize + height, cardHeight);
        }
        canvas.drawRoundRect(rectF, 20, 20, mPaint);
        // The shadow is cleared so the image drawn next does not cast a second one.
        mPaint.clearShadowLayer();
        //当翻书动画到了90°，应该给他换一个图片
        Bitmap bitmap2 = null;
        // Past 90 degrees the back face is toward the viewer and the camera mirrors it, so the
        // pre-mirrored mid bitmaps are used to make the page read correctly. A forward turn shows
        // the next sheet's left page on the back.
        if (Math.abs(rotateY) >= 90) {
            if (curState == STATE_UP_ING) {
                if ((curShowNum + 1) < numBms.size()) {
                    bitmap2 = midNextBitmaops[0];
                }
            } else if (curState == STATE_DOWN_ING) {
                // For a backward turn the initial value is normally 180. With rotateY 150 the
                // difference is 30, so the back shows midCurBitmaps[0], the current sheet's left
                // page mirrored. A difference of 90 or more selects the previous sheet's mirrored
                // right page, or the first sheet's when there is no previous sheet.
                if (Math.abs(cardRotateFunc.getInitValue() - Math.abs(rotateY)) >= 90) {
                    Bitmap bitmap1 = preBitmaps[1];
                    //如果没有翻完，就应该中间显示的是上一张的图片
                    if ((curShowNum - 1) >= 0) {
                        bitmap2 = midPreBitmaps[1];
                    } else {
                        bitmap2 = firstBitmaps[1];
                    }
                } else {
                    //中间的卡片应该显示的是当前的图片
                    bitmap2 = midCurBitmaps[0];
                }
            }
            // When no image was chosen, as in a forward turn from the last sheet, only the blank
            // card stays visible. The canvas save is still balanced before returning.
            if (bitmap2 == null) {
                canvas.restore();
                return;
            }
            canvas.drawBitmap(bitmap2, new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight()), rectF, mPaint);
            canvas.restore();
        } else {
            // Below 90 degrees the front face is visible. A backward turn at rotateY 60 with
            // initial value 180 differs by 120, so the front shows the previous sheet's right
            // page, or only the blank card on the first sheet. A forward turn from 0 at rotateY 40
            // differs by 40 and shows the current sheet's right page.
            if (Math.abs(cardRotateFunc.getInitValue() - Math.abs(rotateY)) >= 90) {
                //如果没有翻完，就应该中间显示的是上一张的图片
                if ((curShowNum - 1) >= 0) {
                    Rect rect;
                    Bitmap bitmaps = preBitmaps[1];
                    if (bitmaps.getWidth() > bitmaps.getHeight()) {
                        rect = new Rect(0, 0, bitmaps.getWidth(), bitmaps.getHeight());
                    } else {
                        rect = new Rect(0, 0, bitmaps.getWidth(), bitmaps.getHeight());
                    }
                    canvas.drawBitmap(bitmaps, rect, rectF, mPaint);
                    canvas.restore();
                } else {
                    canvas.restore();
                }
            } else {
                //中间的卡片应该显示的是当前的图片
                Rect rect;
                if (numBms.get(curShowNum).size() > 1) {
                    bitmap2 = curBitmaps[1];
                } else {
                    bitmap2 = curBitmaps[0];
                }
                if (bitmap2.getWidth() > bitmap2.getHeight()) {
                    rect = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
                } else {
                    rect = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
                }
                canvas.drawBitmap(bitmap2, rect, rectF, mPaint);
                canvas.restore();
            }
        }
    }

    /**
     * 执行函数
     */
    private void executeFunc(float offsetX) {
        // Turns drag distance into an angle. With k = (outMin − outMax) / (inMax − inMin), the
        // drag offset is shifted by (outMin − outMax + initValue) / k, which folds the angle
        // captured at touch down into the input. The result becomes rotateY and also drives the
        // shadow functions.
        float a = this.cardRotateFunc.getOutParamMin() - this.cardRotateFunc.getOutParamMax();
        float b = this.cardRotateFunc.getInParamMax() - cardRotateFunc.getInParamMin();
        //y = kx + b
        float k = a / b;
        float b1 = (cardRotateFunc.getOutParamMin() - this.cardRotateFunc.getOutParamMax() + cardRotateFunc.getInitValue()) / k;
        rotateY = this.cardRotateFunc.execute(b1 + offsetX);
        executeShadowFunc(rotateY);
    }

    /**
     * 执行阴影函数
     */
    private void executeShadowFunc(float offsetX) {
        // Both shadow values are recomputed from the current angle, so they change with every drag
        // step and every animation frame.
        cardShadowSize = this.cardShadowSizeFunc.execute(offsetX);
        cardShadowDistance = this.cardShadowDistanceFunc.execute(offsetX);
    }

    private void init() {
        // Order matters. judgeState must set the layer flags before any painter runs, and the
        // middle card is drawn last so it covers the side pages it turns over.
        judgeState(curState);
        drawUpCard(currentCanvas);
        drawDownCard(currentCanvas);
        drawMidCard(currentCanvas);
    }

    /**
     * 获取每一张纸，如果不足2张，则算一张纸
     */
    private void initNumBms() {

        // Steps two pages at a time, so an odd count leaves a last sheet with one path; five pages
        // give the sheets [0,1], [2,3] and [4]. At least one page is required, because
        // setCurPageBitmap(0) and resetMidBitmaps read sheet 0.
        for (int i = 0; i < mList.size(); i = i + 2) {
            List<String> bitmaps = new ArrayList<>();
            bitmaps.add(bookFolderPath + mList.get(i).getBg());
            if (i < (mList.size() - 1)) {
                bitmaps.add(bookFolderPath + mList.get(i + 1).getBg());
            }
            numBms.add(bitmaps);
        }
        setCurPageBitmap(0);

    }

    private void initView(Context context, AttributeSet attrs) {
        // Runs from the constructor before layout, so width and height are 0 here and are set
        // again in onSizeChanged. paddingSize is also still 0 at this point.
        width = getWidth();
        height = getHeight();
        // Two cards sit side by side, each half of ScreenUtils.getAppScreenWidth() after paddingSize is taken off both
        // sides.
        cardWidth = (ScreenUtils.getAppScreenWidth() - paddingSize * 2) / 2;
        cardHeight = ScreenUtils.getScreenHeight() - paddingSize * 2;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        canvasMatrix = new Matrix();

        initNumBms();
        // Off-screen target the size of the app screen, at 4 bytes per pixel in ARGB_8888. A
        // 2340x1080 screen needs about 10 MB per bitmap, and three are allocated here.
        curPageBitmap = Bitmap.createBitmap(ScreenUtils.getAppScreenWidth(), ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
        currentCanvas = new Canvas(curPageBitmap);

        nextBitmap = Bitmap.createBitmap(ScreenUtils.getAppScreenWidth(), ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
        preBitmap = Bitmap.createBitmap(ScreenUtils.getAppScreenWidth(), ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);

        nextCanvas = new Canvas(nextBitmap);
        preCanvas = new Canvas(preBitmap);
        // Draws the first frame into currentCanvas in STATE_NORMAL. The middle card is skipped in
        // that state, so the view size, which is not yet known, is not needed.
        init();
    }


    /**
     * Touch bookkeeping shared by the touch methods; each release path resets all three fields to
     * 0.
     */
    private float downX = 0;
    private float downY = 0;
    /**
     * Horizontal drag distance from downX. touchUp bases its decision on the value stored by the
     * last touch(MotionEvent, float) call.
     */
    private float offsetX = 0;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputes the card slots and builds the rotation and shadow functions. The touch
        // methods dereference these functions, so they must not be used before the first size
        // change.
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        //横向铺满，可以显示两张页面
        cardWidth = (ScreenUtils.getAppScreenWidth() - paddingSize * 2) / 2;
        cardHeight = ScreenUtils.getScreenHeight() - paddingSize * 2;
        configFunc();
    }


    /**
     * Loads one image file off the main thread through GlideUtil; the path is the first argument.
     */
    public class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(String... strings) {
            // 读取文件
            File file = new File(strings[0]);
            return GlideUtil.getBitmap(AppContext.getContext(), file);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // canvasMatrix replaces the canvas matrix before the off-screen frame is copied at the
        // origin.
        canvas.setMatrix(canvasMatrix);
        Matrix matrix = new Matrix();


        // The off-screen bitmap is cleared and fully repainted on every frame, so nothing from the
        // previous angle remains.
        curPageBitmap.eraseColor(Color.TRANSPARENT);
        init();
        canvas.drawBitmap(curPageBitmap, matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are not handled here. The host passes events to touchEvent, or to downView,
        // touch and touchUp.
        return super.onTouchEvent(event);
    }

    /**
     * Runs a whole gesture from two events. The first gives the press point and direction, the
     * second gives the drag offset, and the release decision follows at once with a 20 degree
     * threshold.
     */
    public void touch(MotionEvent event, MotionEvent event1) {
        downX = event.getX();
        downY = event.getY();
        // A press on the right half starts a forward turn with the card flat at 0. A press on the
        // left half starts a backward turn from 180.
        if (downX >= getWidth() / 2) {
            rotateY = 0;
            curState = STATE_UP_ING;
        } else {
            rotateY = 180;
            curState = STATE_DOWN_ING;
        }
        //----------重置参考数据----------
        resetInitValue();
        offsetX = event1.getX() - downX;
        //旋转的角度
        if (Math.abs(offsetX) > 0) {
            executeFunc(offsetX);
        }
        //------------松手之前，当前位置转化过去------------
        if (Math.abs(offsetX) > 0) {
            // An initial value of 0 marks a forward turn; the rules are the same as for ACTION_UP
            // in touchEvent.
            if (cardRotateFunc.getInitValue() == 0) { // 正向切换
                if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 20) {
                    if ((curShowNum + 1) < numBms.size()) {
                        startCardUpAnim(curShowNum + 1);
                    } else {
                        curShowNum = numBms.size() - 1;
                        startCardDownAnim(curShowNum);
                    }
                } else {
                    startCardDownAnim(curShowNum);
                }
            } else {
                if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 20) {
                    if ((curShowNum - 1) >= 0) {
                        startCardDownAnim(curShowNum - 1);
                    } else {
                        curShowNum = 0;
                        startCardUpAnim(curShowNum);

                    }
                } else {
                    startCardUpAnim(curShowNum);
                }
            }
        }
        downX = 0;
        downY = 0;
        offsetX = 0;
    }

    /**
     * Single entry point for a raw event stream. DOWN fixes the direction and resets the
     * functions' initial values, MOVE updates rotateY and redraws, and UP commits or reverts using
     * the rotateY reached at the last MOVE.
     */
    public void touchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                if (downX >= getWidth() / 2) {
                    rotateY = 0;
                    curState = STATE_UP_ING;
                } else {
                    rotateY = 180;
                    curState = STATE_DOWN_ING;
                }
                //----------重置参考数据----------
                resetInitValue();
                break;
            case MotionEvent.ACTION_MOVE:
                offsetX = event.getX() - downX;
                //旋转的角度
                if (Math.abs(offsetX) > 0) {
                    executeFunc(offsetX);
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                offsetX = event.getX() - downX;
                //------------松手之前，当前位置转化过去------------
                if (Math.abs(offsetX) > 0) {
                    // Example: on sheet 2 of 5, a drag that leaves rotateY at 35 moved 35 ≥ 20, so
                    // startCardUpAnim(3) swings the card to 180 and then makes sheet 3 current. At
                    // rotateY 12 the card returns to 0 on the same sheet. On the last sheet a
                    // committed move also falls back to 0.
                    if (cardRotateFunc.getInitValue() == 0) { // 正向切换
                        if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 20) {
                            if ((curShowNum + 1) < numBms.size()) {
                                startCardUpAnim(curShowNum + 1);
                            } else {
                                curShowNum = numBms.size() - 1;
                                startCardDownAnim(curShowNum);
                            }
                        } else {
                            startCardDownAnim(curShowNum);
                        }
                    } else {
                        // Backward turn from 180: at rotateY 150 the move is 30, so the previous
                        // sheet becomes current once the card reaches 0. On sheet 0 the card
                        // swings back to 180 instead.
                        if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 20) {
                            if ((curShowNum - 1) >= 0) {
                                startCardDownAnim(curShowNum - 1);
                            } else {
                                curShowNum = 0;
                                startCardUpAnim(curShowNum);

                            }
                        } else {
                            startCardUpAnim(curShowNum);
                        }
                    }

                }
                downX = 0;
                downY = 0;
                offsetX = 0;
                break;

        }
    }

    /**
     * 重置初始值
     */
    private void resetInitValue() {
        // Captures the current angle and shadow size as the starting points for the next drag.
        // executeFunc and the release checks compare against cardRotateFunc's value.
        this.cardRotateFunc.setInitValue(rotateY);
        this.cardShadowSizeFunc.setInitValue(cardShadowSize);
    }

    /**
     * 获取bitmap数组，超出范围时返回当前页的数组
     */
    private Bitmap[] getBitmapArr(int curIndex1) {
        // An index past the last sheet returns the current arrays themselves rather than new ones,
        // so at the end of the book the next and current arrays are shared. A one-page sheet has
        // its single image decoded twice, so index 1 is filled.
        if (curIndex1 < numBms.size()) {
            Bitmap[] bitmaps = {
                    getBitmap(numBms.get(curIndex1).get(0)),
                    getBitmap(numBms.get(curIndex1).size() > 1 ? numBms.get(curIndex1).get(1)
                            : numBms.get(curIndex1).get(0)),
            };
            return bitmaps;
        } else {
            return curBitmaps;
        }

    }

    private Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the bounds into options. The second decodes the whole image at
        // its original size, because no inSampleSize is set.
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns the largest power of two for which both half dimensions, divided by it, still exceed
     * the request. For a 4000x3000 image and a 1000x1000 request, halves are 2000 and 1500, so the
     * loop goes from 1 to 2 and stops because 750 is not above 1000.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 图像的原始高度和宽度
        int height = options.outHeight;
        int width = options.outWidth;
        // 采样率，即图片宽高的缩放比例
        int inSampleSize = 1;

        // 只有在图片比目标尺寸大时才进行缩放
        if (height > reqHeight || width > reqWidth) {
            // 使用高度和宽度计算实际的缩放比例
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // 增加采样率大小，直到图片适合目标尺寸
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    /**
     * Decoded images of the current, previous and next sheets. Index 0 is the left page; index 1
     * is the right page, or the left page again for a one-page sheet.
     */
    private Bitmap[] curBitmaps = null;
    private Bitmap[] preBitmaps = null;
    private Bitmap[] nextBitmaps = null;
    /**
     * Replaced on each release, and every new animator gets its own listeners.
     */
    private ValueAnimator cardRotateAnim = new ValueAnimator();
    /**
     * Horizontally mirrored copies shown on the back of the turning card once it passes 90
     * degrees. resetMidBitmaps rebuilds them whenever the sheet arrays change.
     */
    private Bitmap[] midCurBitmaps = new Bitmap[2];
    private Bitmap[] midNextBitmaops = new Bitmap[2];
    private Bitmap[] midPreBitmaps = new Bitmap[2];
    /**
     * Mirrored copies of sheet 0, shown when a backward turn has no previous sheet.
     */
    private Bitmap[] firstBitmaps=new Bitmap[2];
    /**
     * 设置当前页面
     *
     * @param cur
     */
    private void setCurPageBitmap(int cur) {
        // At sheet 0 the previous arrays are the current ones. At the last sheet nextBitmaps keeps
        // its earlier value, which is still null when the book has only one sheet.
        curBitmaps = getBitmapArr(cur);
        if (cur > 0) {
            preBitmaps = getBitmapArr(cur - 1);
        } else {
            preBitmaps = curBitmaps;
        }
        if (cur < (numBms.size() - 1)) {
            nextBitmaps = getBitmapArr(cur + 1);
        }
        resetMidBitmaps();
    }

    /**
     * Rotating 180 degrees and then flipping vertically amounts to a horizontal mirror, so each
     * copy reads correctly when seen on the back of the card. Sheet 0 is decoded again from its
     * files on each call.
     */
    private void resetMidBitmaps() {
        Matrix matrix = new Matrix();
        matrix.postRotate(180);
        matrix.postScale(1, -1);
        int i = 0;
        firstBitmaps[0] = Bitmap.createBitmap(getBitmap(numBms.get(i).get(0)), 0, 0, getBitmap(numBms.get(i).get(0)).getWidth(), getBitmap(numBms.get(i).get(0)).getHeight(), matrix, false);
        String firstPath = numBms.get(i).get(numBms.get(i).size() > 1 ? 1 : 0);
        firstBitmaps[1] = Bitmap.createBitmap(getBitmap(firstPath), 0, 0, getBitmap(firstPath).getWidth(), getBitmap(firstPath).getHeight(), matrix, false);
        midCurBitmaps[0] = Bitmap.createBitmap(curBitmaps[0], 0, 0, curBitmaps[0].getWidth(), curBitmaps[0].getHeight(), matrix, false);
        midCurBitmaps[1] = Bitmap.createBitmap(curBitmaps[1], 0, 0, curBitmaps[1].getWidth(), curBitmaps[1].getHeight(), matrix, false);
        midPreBitmaps[0] = Bitmap.createBitmap(preBitmaps[0], 0, 0, preBitmaps[0].getWidth(), preBitmaps[0].getHeight(), matrix, false);
        midPreBitmaps[1] = Bitmap.createBitmap(preBitmaps[1], 0, 0, preBitmaps[1].getWidth(), preBitmaps[1].getHeight(), matrix, false);
        // Skipped while no next sheet has been loaded yet.
        if (nextBitmaps != null) {
            midNextBitmaops[0] = Bitmap.createBitmap(nextBitmaps[0], 0, 0, nextBitmaps[0].getWidth(), nextBitmaps[0].getHeight(), matrix, false);
            midNextBitmaops[1] = Bitmap.createBitmap(nextBitmaps[1], 0, 0, nextBitmaps[1].getWidth(), nextBitmaps[1].getHeight(), matrix, false);
        }
    }

    private void judgeState(int curState) {
        if (curState == STATE_NORMAL) {
            isNeedDrawMidCard = false;
            isNeedDrawUpCard = true;
            isNeedDrawDownCard = true;
        } else if (curState == STATE_UP_ING) {
            // Both side cards are hidden during either turn, leaving only the middle card on
            // screen.
            isNeedDrawMidCard = true;
            isNeedDrawUpCard = false;
            isNeedDrawDownCard = false;
            if ((curShowNum + 1) >= numBms.size()) {
                isNeedDrawDownCard = false;
            }
        } else if (curState == STATE_DOWN_ING) {
            isNeedDrawMidCard = true;
            isNeedDrawUpCard = false;
            isNeedDrawDownCard = false;
            if ((curShowNum - 1) < 0) {
                isNeedDrawUpCard = false;
            }
        }
    }

    /**
     * 计算镜头旋转后的矩阵
     */
    private void setM() {

        // Builds the same centre-pivoted camera matrix that drawMidCard computes inline and leaves
        // the result in mMatrix.
        mCamera.translate(0, 0, depthZ);
        mCamera.rotateX(rotateX);
        mCamera.rotateY(-rotateY);
        mCamera.getMatrix(mMatrix);
        mCamera.restore();
        {
            final float density =
                    getResources().getDisplayMetrics().density;
            float[] mValues = new float[9];
            mMatrix.getValues(mValues); //获取数值
            mValues[6] = mValues[6] / density; //数值修正
            mValues[7] = mValues[7] / density; //数值修正

            mMatrix.setValues(mValues); //重新赋值
        }
        mMatrix.preTranslate(-width / 2.0F, -height / 2.0F);
        mMatrix.postTranslate(width / 2.0F, height / 2.0F);
    }

    /**
     * 启动动画，左到右
     */
    private void startCardDownAnim(int i) {
        // Calling cancel() on a running animator also runs its onAnimationEnd. An interrupted turn
        // therefore commits its own page change before the new animation starts from the present
        // rotateY.
        cardRotateAnim.cancel();
        // Animates rotateY back to 0 over 400 ms, and the shadows follow on each frame.
        cardRotateAnim = ValueAnimator.ofFloat(rotateY, 0);
        cardRotateAnim.setDuration(400);
        cardRotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotateY = (Float) cardRotateAnim.getAnimatedValue();
                executeShadowFunc(rotateY);
                postInvalidate();
            }
        });
        cardRotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                resetInitValue();
                curState = STATE_NORMAL;
                // When the target sheet is already current, as when a turn springs back, only the
                // state is reset. Otherwise the arrays shift one sheet back.
                if (curShowNum == i) {
                    return;
                }
                curShowNum = i;
                resetDownBitmaps(i - 1);
            }
        });
        cardRotateAnim.start();
    }

    /**
     * 启动动画，右到左
     */
    private void startCardUpAnim(int i) {

        cardRotateAnim.cancel();
        // Animates rotateY to 180 over 400 ms.
        cardRotateAnim = ValueAnimator.ofFloat(rotateY, 180);
        cardRotateAnim.setDuration(400);
        cardRotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotateY = (Float) cardRotateAnim.getAnimatedValue();
                executeShadowFunc(rotateY);
                postInvalidate();
            }
        });
        cardRotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                resetInitValue();
                curState = STATE_NORMAL;
                if (curShowNum == i) {
                    return;
                }
                curShowNum = i;
                // resetBitmaps loads sheet i + 1. When that index is past the end, getBitmapArr
                // returns the current arrays.
                if (i < numBms.size()) {
                    resetBitmaps(i + 1);
                }
            }
        });
        cardRotateAnim.start();
    }

    /**
     * 向前翻页后重置图片
     */
    private void resetDownBitmaps(int i) {
        // Shifts the three arrays one sheet backward and decodes only the new previous sheet. It
        // is called with i = curShowNum − 1 after curShowNum has been updated, and i is clamped to
        // 0.
        nextBitmaps = curBitmaps;
        curBitmaps = preBitmaps;
        if (i <= 0) {
            preBitmaps = getBitmapArr(0);
        } else {
            preBitmaps = getBitmapArr(i);
        }
        resetMidBitmaps();
    }

    /**
     * 向后翻页后重置图片
     */
    private void resetBitmaps(int i) {
        // Shifts the arrays one sheet forward, so each turn decodes only one new sheet.
        preBitmaps = curBitmaps;
        curBitmaps = nextBitmaps;
        nextBitmaps = getBitmapArr(i);
        resetMidBitmaps();
    }

    /**
     * First step of the split gesture API. It sets the direction and starting angle as ACTION_DOWN
     * does, without recording downY.
     */
    public void downView(MotionEvent event) {
        downX = event.getX();
        if (downX >= getWidth() / 2) {
            rotateY = 0;
            curState = STATE_UP_ING;
        } else {
            rotateY = 180;
            curState = STATE_DOWN_ING;
        }
        //----------重置参考数据----------
        resetInitValue();
    }

    public void touch(MotionEvent event, float x) {
        offsetX = x;
        //旋转的角度
        if (Math.abs(offsetX) > 0) {
            // Here x is the finished drag offset supplied by the caller, not a position.
            executeFunc(offsetX);
            postInvalidate();
        }

    }

    public void touchUp(MotionEvent event, float x) {
        // Same release rules as touchEvent, but with a 10 degree threshold.
        if (Math.abs(offsetX) > 0) {
            if (cardRotateFunc.getInitValue() == 0) { // 正向切换
                if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 10) {
                    if ((curShowNum + 1) < numBms.size()) {
                        startCardUpAnim(curShowNum + 1);
                    } else {
                        curShowNum = numBms.size() - 1;
                        startCardDownAnim(curShowNum);
                    }
                } else {
                    startCardDownAnim(curShowNum);
                }
            } else {
                if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 10) {
                    if ((curShowNum - 1) >= 0) {
                        startCardDownAnim(curShowNum - 1);
                    } else {
                        curShowNum = 0;
                        startCardUpAnim(curShowNum);

                    }
                } else {
                    startCardUpAnim(curShowNum);
                }
            }

        }
        downX = 0;
        downY = 0;
        offsetX = 0;
    }


}
