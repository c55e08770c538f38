/*
 * Shows a book as a spread of two page cards and turns the right-hand card over the centre in 3D
 * as the user drags sideways. BookPage backgrounds are grouped in pairs (left face, right face) in
 * numBms, and curShowNum picks the pair on show. A gesture first fixes direction and start angle
 * from the half that was touched, each move maps the horizontal offset through cardRotateFunc to
 * rotateY and the shadow values, and release finishes or undoes the flip with a 400 ms animation
 * that commits curShowNum when it ends. onDraw reads curState and rotateY to choose which cards to
 * draw and with which images.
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
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.weight.bookview.OnReadStateChangeListener;
import com.evrilix.htsoundpaint.weight.card3d.func.CardRotateFunc;
import com.evrilix.htsoundpaint.weight.card3d.func.CardShadowDistanceFunc;
import com.evrilix.htsoundpaint.weight.card3d.func.CardShadowSizeFunc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NumCardView1 extends View {

    /**
     * The Camera builds the rotation of the flipping card into mMatrix each frame; mPaint is
     * shared by all three draw methods, and each one sets its colour and clears its shadow before
     * drawing bitmaps.
     */
    public Camera mCamera = new Camera(); // 摄像机
    public Paint mPaint = new Paint(); // 画笔
    public Matrix mMatrix = new Matrix(); // 矩阵

    private int width; // 控件的宽度
    private int height; // 控件的高度

    private float depthZ = 0f; // 沿Z轴的深度
    /**
     * rotateY runs from 0 (card lying on the right half) to 180 (card turned over onto the left
     * half); a touch start sets it to one end and the animations finish at one of the two ends.
     */
    private float rotateX = 0f; // 沿横轴(X轴)上旋转的角度
    private float rotateY = 0f; // 沿纵轴(Y轴)上旋转的角度

    public List<List<String>> numBms = new ArrayList<>(); // 数字卡，每一项包含正反两面（正面是左边，反面是右边）
    public int curShowNum = 0; // 初始显示第1张数字卡

    /**
     * Margin around the spread; it is subtracted twice from the screen size in onSizeChanged and
     * offsets the x position of the right-hand cards.
     */
    public float paddingSize = 0; // 边距

    private float cardWidth = 0; // 每张卡的宽
    private float cardHeight = 0; // 每张卡的高

    /**
     * Both shadow values are overwritten by the shadow functions on each move or animation frame
     * and are used only by drawMidCard.
     */
    private float cardShadowSize = 10; // 阴影大小
    private float cardShadowDistance = 10; // 阴影中心点与卡中心点的距离

    /**
     * Recomputed by judgeState at every draw from curState, so a card hidden at the first or last
     * pair comes back once the state returns to STATE_NORMAL.
     */
    private boolean isNeedDrawUpCard = true;
    private boolean isNeedDrawMidCard = true;
    private boolean isNeedDrawDownCard = true;

    // region func
    public CardRotateFunc cardRotateFunc = null; // 卡旋转角度的变化函数
    public CardShadowSizeFunc cardShadowSizeFunc = null; // 卡阴影的大小随着卡旋转角度的变化函数
    public CardShadowDistanceFunc cardShadowDistanceFunc = null; // 卡阴影中心点与卡中心点的距离随着卡旋转角度的变化函数

    public int STATE_UP_ING = 2;
    public int STATE_DOWN_ING = 3;
    public int STATE_NORMAL = 4;

    /**
     * Set to STATE_UP_ING or STATE_DOWN_ING by a touch start and back to STATE_NORMAL only when a
     * flip animation ends.
     */
    public int curState = 4; // 2正在上卡，3正在下卡，4无状态

    // endregion

    private OnReadStateChangeListener mListener;
    private String bookFolderPath = "";

    private List<BookPage> mList;

    /**
     * Applied to the background bitmap and, through setMatrix, to all three cards, so changing it
     * moves the whole spread together.
     */
    public Matrix canvasMatrix;
    private PageFactory1 pageFactory;
    private Bitmap curPageBitmap;
    private Canvas canvas1;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * The fields are stored before initView because initNumBms reads bookFolderPath and mList.
     */
    public NumCardView1(Context context, AttributeSet attrs, String bookFolderPath, List<BookPage> mList, OnReadStateChangeListener mListener) {
        super(context, attrs);

        this.bookFolderPath = bookFolderPath;
        this.mList = mList;
        this.mListener = mListener;

        initView(context, attrs);
    }

    public NumCardView1(Context context, String bookFolderPath, List<BookPage> mList, OnReadStateChangeListener mListener) {
        this(context, null, bookFolderPath, mList, mListener);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The view has not been laid out during construction, so these start at 0 and get their
        // real values in onSizeChanged.
        this.width = getWidth();
        this.height = getHeight();

        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setColor(Color.RED);
        canvasMatrix = new Matrix();

        initNumBms(); // 初始化数字卡的横图和竖图

        // 主界面的bitmap
        curPageBitmap = Bitmap.createBitmap(ScreenUtils.getAppScreenWidth(), ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
        // canvas1 draws into the screen-sized bitmap that onDraw paints under the cards.
        canvas1 = new Canvas(curPageBitmap);

        // PageFactory1 is built for NumCardView, so this view may have no factory; mListener stays here either way.
        if (pageFactory != null) {
            pageFactory.setOnReadStateChangeListener(mListener);
        }
    }

    /**
     * 配置函数
     */
    private void configFunc() {
        // The rotate function's range depends on cardWidth, so this must run after cardWidth is
        // computed; it is called from onSizeChanged, and until the first layout the three function
        // fields are null and no touch method can run.
        float bigRotateY = cardWidth * 2;
        float mDegreesCamera = 45;
        float outParamMin = 0f;
        float inParamMin = 0f;
        cardRotateFunc = new CardRotateFunc(mDegreesCamera, bigRotateY, outParamMin, 180, inParamMin);
        cardShadowSizeFunc = new CardShadowSizeFunc(10, 180, 0, 50, 0);
        cardShadowDistanceFunc = new CardShadowDistanceFunc(10, 180, 0, 50, 0);
    }

    /**
     * 初始化数字卡面包横图和竖图
     */
    private void initNumBms() {
        // Pages go in two at a time, index i as the left face and i + 1 as the right. With 5 pages
        // i takes 0, 2, 4, giving [[p0,p1],[p2,p3],[p4]]; the last entry then holds one path,
        // which is why callers asking for the right face fall back to get(0) when size() is 1.
        for (int i = 0; i < mList.size(); i += 2) {
            List<String> bms = new ArrayList<>();
            bms.add(bookFolderPath + mList.get(i).getBg());
            if ((i) < (mList.size()-1)) {
                bms.add(bookFolderPath + mList.get(i + 1).getBg());
            }
            numBms.add(bms);
        }
    }

    /**
     * 根据当前状态决定要绘制哪几张卡
     * @param dir
     */
    private void judgeState(int dir) {
        // In the normal state only the two static halves are drawn. During a forward flip the
        // right card shows the next pair, so it is hidden at the last pair; during a backward flip
        // the left card shows the previous pair, so it is hidden at the first.
        if (dir == STATE_NORMAL) {
            isNeedDrawUpCard = true;
            isNeedDrawMidCard = false;
            isNeedDrawDownCard = true;
        } else if (dir == STATE_UP_ING) {
            isNeedDrawMidCard = true;
            if ((curShowNum + 1) >= numBms.size()) { // 当前页已经是最后一页了
                isNeedDrawDownCard = false; // 把下卡隐藏掉
            }

        }
        else if (dir == STATE_DOWN_ING) {
            isNeedDrawMidCard = true;
            if ((curShowNum - 1) < 0) { // 当前页为第一页了，右滑就别展现上卡了
                isNeedDrawUpCard = false; // 把上卡隐藏掉
            }

        }
    }

    /**
     * 根据初始值初始化两个函数的值
     */
    private void resetInitValue() {
        // The stored start angle is what executeFunc and the release thresholds compare against,
        // so this must follow setting rotateY to 0 or 180 at a touch start and is called again
        // with the final angle when an animation ends.
        cardRotateFunc.setInitValue(rotateY);
        cardShadowSizeFunc.setInitValue(cardShadowSize);
    }

    /**
     * Returns a bitmap loaded by ImageUtils for half the screen width by the screen height; the
     * caller owns it, and every draw method recycles what it gets once drawn.
     */
    private Bitmap getBitmap(String filePath) {
        new File(filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap1 = BitmapFactory.decodeFile(filePath, options);

        Bitmap bitmap = ImageUtils.getBitmap(filePath, ScreenUtils.getAppScreenWidth() / 2, ScreenUtils.getScreenHeight());
        StringBuilder sb3 = new StringBuilder();
        sb3.append("getBitmap: ").append(bitmap.getByteCount()).append(",");
        sb3.append("bitmap1:").append(bitmap1.getByteCount());
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint at = new Paint();
        at.setColor(Color.RED);

        // The background goes first so the cards sit on it; judgeState runs before drawing so the
        // flags match curState, and the mid card is drawn last so the flipping card covers both
        // static halves.
        canvas.drawBitmap(curPageBitmap, canvasMatrix, at);

        canvas.save();
        // setMatrix replaces the canvas's matrix instead of concatenating; the save/restore pair
        // keeps it to the card drawing.
        canvas.setMatrix(canvasMatrix);
        judgeState(curState);
        drawUpCard(canvas);
        drawDownCard(canvas);
        drawMidCard(canvas);
        canvas.restore();

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Card sizes come from the screen size rather than w and h. With screen height 1000 and
        // paddingSize 20, cardHeight = 1000 - 40 = 960.
        this.width = getWidth(); // 获取该控件的宽度
        this.height = getHeight(); // 获取该控件的高度
        // Two cards sit side by side inside the padding. With ScreenUtils.getAppScreenWidth() returning 1000 and
        // paddingSize 20, cardWidth = (1000 - 40) / 2 = 480.
        this.cardWidth = (ScreenUtils.getAppScreenWidth() - 2 * paddingSize) / 2;
        this.cardHeight = ScreenUtils.getScreenHeight() - 2 * paddingSize;

        // Called here because configFunc needs the cardWidth just computed.
        configFunc();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Draws the card that rotates about the spine: a shadowed rounded rectangle in the right-hand
     * slot, then the face that fits the current angle and direction, all under the camera matrix.
     */
    private void drawMidCard(Canvas canvas) {
        if (!isNeedDrawMidCard) return;

        canvas.save();
        mMatrix.reset(); // 重置恢复默认值
        // Saving and restoring the camera keeps each frame's rotation from adding to the previous
        // one; only mMatrix keeps the result.
        mCamera.save();
        mCamera.translate(0, 0, depthZ); // 设置沿Z轴上移
        mCamera.rotateX(rotateX); // 沿着X轴进行旋转, 在这设置的就是纵向翻转
        mCamera.rotateY(-rotateY); // 沿着Y轴进行旋转, 在这设置的就是横向翻转
        mCamera.getMatrix(mMatrix); // 作用到matrix上
        mCamera.restore();

        // The camera rotates about the origin, so the pre and post translations below move the
        // pivot to the view centre, which is the left edge of the right card when the view is as
        // wide as the screen. Dividing the perspective terms (indices 6 and 7) by density scales
        // the depth effect down in proportion to the screen density.
        float density = getResources().getDisplayMetrics().density;

        // 按屏幕密度修正透视参数
        float[] eV = new float[9];
        mMatrix.getValues(eV);
        eV[6] = eV[6] / density;
        eV[7] = eV[7] / density;
        mMatrix.setValues(eV);

        // 以View的中心为旋转中心
        mMatrix.preTranslate(-width / 2f, -height / 2f);
        // 设置回来
        mMatrix.postTranslate(width / 2f, height / 2f);
        // 作用到画布上
        canvas.concat(mMatrix);

        // 绘制阴影
        mPaint.setColor(Color.WHITE);
        // Shadow blur and y offset follow the current angle through the shadow functions.
        mPaint.setShadowLayer(cardShadowSize, 0, cardShadowDistance, Color.GRAY);

        Bitmap bm = null;
        Bitmap bm2 = null; // 要加的背景图
        Bitmap srcBm = null; // 背景图翻转前的原图

        // bm fixes the geometry only: downMatrix and rectF come from it, so every face drawn on
        // this card is placed in the same rectangle.
        bm = getBitmap(numBms.get(curShowNum).size() > 1 ? numBms.get(curShowNum).get(1) : numBms.get(curShowNum).get(0));

        RectF rectF = null;
        Matrix downMatrix = new Matrix();
        // Landscape example: cardWidth 480, cardHeight 960, bitmap 800×400 gives scale 0.6, scaled
        // height 240 and top (960 - 240) / 2 = 360, spanning x from paddingSize + 480 to
        // paddingSize + 960. A portrait bitmap fills the card height and starts at the spine.
        if (bm.getWidth() > bm.getHeight()) {
            float scaleToFit = cardWidth / bm.getWidth();
            float scaledHeight = bm.getHeight() * cardWidth / bm.getWidth();
            downMatrix.postScale(scaleToFit, scaleToFit);
            downMatrix.postTranslate(paddingSize + cardWidth, (cardHeight - scaledHeight) / 2);

            rectF = new RectF(paddingSize + cardWidth, (cardHeight - scaledHeight) / 2,
                    paddingSize + cardWidth * 2, (cardHeight - scaledHeight) / 2 + scaledHeight);
        } else {
            float scaleToFit = cardHeight / bm.getHeight();
            float scaledWidth = bm.getWidth() * cardHeight / bm.getHeight();
            downMatrix.postScale(scaleToFit, scaleToFit);
            downMatrix.postTranslate(paddingSize + cardWidth, 0);

            rectF = new RectF(paddingSize + cardWidth, 0,
                    paddingSize + cardWidth + scaledWidth, cardHeight);
        }

        // 画圆角阴影
        canvas.drawRoundRect(rectF, 20, 20, mPaint);
        // 取消阴影
        mPaint.clearShadowLayer();

        new StringBuilder().append("drawMidCard: ").append(cardRotateFunc.getInitValue()).append(",").append(Math.abs(rotateY));
        // Past 90 degrees the back of the card faces the viewer and the rotation reverses it left
        // to right, so a mirrored copy of the face is drawn to cancel that.
        if (Math.abs(rotateY) >= 90) { // 有背景图，且背景图需要跟着正图翻
            Matrix matrix2 = new Matrix();
            float rotation = 180; // 旋转 180 度
            matrix2.postRotate(rotation);

            matrix2.postScale(1, -1); // 与上面的旋转合起来即左右镜像

            if (curState == STATE_UP_ING) {

                // On a forward flip the back face is the next pair's left page, which becomes the
                // left card once the flip ends; at the last pair only the shadow rectangle is
                // drawn.
                if ((curShowNum + 1) < numBms.size()) {
                    srcBm = getBitmap(numBms.get(curShowNum + 1).get(0));
                    bm2 = Bitmap.createBitmap(srcBm, 0, 0, srcBm.getWidth(), srcBm.getHeight(), matrix2, false);
                }
            } else if (curState == STATE_DOWN_ING) {
                // Otherwise the mirrored face is the current pair's left page, the face the card
                // showed on the left when the backward drag began.
                if (Math.abs(cardRotateFunc.getInitValue() - Math.abs(rotateY)) >= 90) { // 超过90度，虽然主图会翻上来展示，但是底下的背景图要跟着翻过去
                    if ((curShowNum - 1) >= 0) {
                        srcBm = getBitmap(numBms.get(curShowNum - 1).get(1));
                        // 翻转图片
                        bm2 = Bitmap.createBitmap(srcBm, 0, 0, srcBm.getWidth(), srcBm.getHeight(), matrix2, false);

                    } else {
                        // 翻转图片
                        srcBm = getBitmap(numBms.get(0).size() > 1 ? numBms.get(0).get(1) : numBms.get(0).get(0));
                        bm2 = Bitmap.createBitmap(srcBm, 0, 0, srcBm.getWidth(), srcBm.getHeight(), matrix2, false);
                    }
                } else {
                    srcBm = getBitmap(numBms.get(curShowNum).get(0));
                    // 翻转图片
                    bm2 = Bitmap.createBitmap(srcBm, 0, 0, srcBm.getWidth(), srcBm.getHeight(), matrix2, false);
                }
            }

            if (bm2 != null) {
                // 绘制图片
                canvas.drawBitmap(bm2, downMatrix, mPaint);
            }
        } else {
            // 在Camera转换的范围内（大约90度之内），绘制右边的正图
            if (Math.abs(cardRotateFunc.getInitValue() - Math.abs(rotateY)) >= 90) { // 超过90度，虽然主图会翻上来展示，但是底下的背景图要跟着翻过去
                if ((curShowNum - 1) >= 0) {
                    // 绘制图片
                    bm2 = getBitmap(numBms.get(curShowNum - 1).get(1));
                    canvas.drawBitmap(bm2, downMatrix, mPaint);
                }
            } else {
                // 绘制图片
                bm2 = getBitmap(numBms.get(curShowNum).size() > 1 ? numBms.get(curShowNum).get(1) : numBms.get(curShowNum).get(0));
                canvas.drawBitmap(bm2, downMatrix, mPaint);
            }
        }

        // Every bitmap decoded for this frame is released here; the next draw decodes them from
        // file again.
        bm.recycle();
        if (bm2 != null) {
            bm2.recycle();
        }
        if (srcBm != null) {
            srcBm.recycle();
        }
        canvas.restore();
    }

    /**
     * Draws the static left card, the left face of the current pair, or of the previous pair
     * during a backward flip.
     */
    private void drawUpCard(Canvas canvas) {
        if (!isNeedDrawUpCard) return;

        if (curShowNum >= numBms.size()) {
            return;
        }
        canvas.save();
        // 绘制阴影
        mPaint.setShadowLayer(10, 10, 0, Color.GRAY);
        mPaint.setColor(Color.WHITE);

        // bm sets the scale and offset; during a backward flip the previous page is drawn with
        // this same matrix.
        Bitmap bm = getBitmap(numBms.get(curShowNum).get(0));
        Matrix upMatrix = new Matrix();
        if (bm.getWidth() > bm.getHeight()) {
            float scaleToFit = cardWidth / bm.getWidth();
            float scaledHeight = bm.getHeight() * cardWidth / bm.getWidth();
            float top = (cardHeight - scaledHeight) / 2;
            float left = paddingSize;
            upMatrix.postScale(scaleToFit, scaleToFit);
            upMatrix.postTranslate(left, top);
        } else {
            // Portrait example: cardHeight 960 and bitmap 400×1000 give scale 0.96, scaled width
            // 384 and left 480 - 384 = 96, so the image's right edge meets x = cardWidth.
            float scaleToFit = cardHeight / bm.getHeight();
            float scaledWidth = bm.getWidth() * cardHeight / bm.getHeight();
            float left = cardWidth - scaledWidth;
            float top = 0;
            upMatrix.postScale(scaleToFit, scaleToFit);
            upMatrix.postTranslate(left, top);
        }
        // 取消阴影
        mPaint.clearShadowLayer();
        Bitmap temBm = null; // 临时图片
        // 绘制上卡
        if (curState == STATE_DOWN_ING) {
            if ((curShowNum - 1) >= 0) {
                temBm = getBitmap(numBms.get(curShowNum - 1).get(0));

                // 绘制图片
                canvas.drawBitmap(temBm, upMatrix, mPaint);
            }
        } else { // 正常状态和往上滑过程中都展现，因为当前页还处于顶面
            canvas.drawBitmap(bm, upMatrix, mPaint);
        }

        bm.recycle();
        if (temBm != null) {
            temBm.recycle();
        }
        canvas.restore();
    }

    /**
     * Draws the static right card, the right face of the current pair, or of the next pair during
     * a forward flip.
     */
    private void drawDownCard(Canvas canvas) {
        if (!isNeedDrawDownCard) return;

        if (curShowNum >= (numBms.size())) {
            return;
        }
        canvas.save();
        mPaint.setColor(Color.WHITE);

        Bitmap bm = getBitmap(numBms.get(curShowNum).size() > 1 ? numBms.get(curShowNum).get(1) : numBms.get(curShowNum).get(0));

        Matrix upMatrix = new Matrix();
        if (bm.getWidth() > bm.getHeight()) {
            float scaleToFit = cardWidth / bm.getWidth();
            float top = (cardHeight - bm.getHeight() * scaleToFit) / 2;
            upMatrix.postScale(scaleToFit, scaleToFit);
            upMatrix.postTranslate(paddingSize + cardWidth, top);
        } else {
            float scaleToFit = cardHeight / bm.getHeight();
            upMatrix.postScale(scaleToFit, scaleToFit);
            upMatrix.postTranslate(paddingSize + cardWidth, 0);
        }
        // 取消阴影
        mPaint.clearShadowLayer();
        Bitmap bm2 = null; // 临时图片

        // 绘制下卡
        if (curState == STATE_UP_ING) {
            if ((curShowNum + 1) < numBms.size()) {
                bm2 = getBitmap(numBms.get(curShowNum + 1).size() > 1 ? numBms.get(curShowNum + 1).get(1) : numBms.get(curShowNum + 1).get(0));
                // 绘制图片
                canvas.drawBitmap(bm2, upMatrix, mPaint);
            }
        } else { // 正常状态和往下滑过程中都展现，因为当前页还处于顶面
            canvas.drawBitmap(bm, upMatrix, mPaint);
        }

        bm.recycle();
        if (bm2 != null) {
            bm2.recycle();
        }
        canvas.restore();
    }

    // 按下事件
    public void downView(MotionEvent event) {
        downX = event.getX();

        if (downX >= getWidth() / 2) {
            rotateY = 0;
            curState = STATE_UP_ING;
        } else {
            rotateY = 180;
            curState = STATE_DOWN_ING;
        }

        resetInitValue();
    }

    // 触摸事件
    public void touchEvent(MotionEvent event) {

        // Handles a whole gesture from one event stream; actions other than down, move and up fall
        // through with no effect.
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

                resetInitValue();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the press point, not the last move, so executeFunc
                // always receives the total drag.
                offsetX = event.getX() - downX;
                if (Math.abs(offsetX) > 0) {

                    // 执行函数获取当前要旋转的角度
                    executeFunc(offsetX);

                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                offsetX = event.getX() - downX;

                if (Math.abs(offsetX) > 0) {
                    // A start angle of 0 means the press was on the right half. Example: release
                    // at rotateY 35 gives |0 - 35| ≥ 20, so the card animates to 180 and the next
                    // pair is shown; at rotateY 12 it animates back to 0 and curShowNum stays.
                    if (cardRotateFunc.getInitValue() == 0) { // 翻正面
                        if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 20) { // 有超过20° 就完整翻
                            if ((curShowNum + 1) < numBms.size()) {
                                startCardUpAnim(curShowNum + 1);
                            } else { // 到最后一页还往上滑，就回到最后一页
                                curShowNum = numBms.size() - 1;
                                startCardDownAnim(numBms.size() - 1);
                            }
                        } else { // 没超过20° 就翻回反面
                            startCardDownAnim(curShowNum);
                        }

                    } else { // 翻背面
                        // Here the start angle is 180; release at rotateY 150 gives |180 - 150| =
                        // 30 ≥ 20, so the card animates to 0 onto the previous pair.
                        if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 20) { // 有超过20° 就完整翻
                            if ((curShowNum - 1) >= 0) {
                                startCardDownAnim(curShowNum - 1);
                            } else { // 在第一页还往下滑，就回到第一页
                                curShowNum = 0;
                                startCardUpAnim(0);
                            }
                        } else { // 没超过20° 就翻回正面
                            startCardUpAnim(curShowNum);
                        }

                    }
                }
                // Clears the drag for the next gesture; rotateY is left to the animation that was
                // just started.
                downX = 0;
                downY = 0;
                offsetX = 0;
                break;
        }

    }

    // 触摸事件
    public void touch(MotionEvent event, MotionEvent event2) {

        downX = event.getX();
        downY = event.getY();

        if (downX >= getWidth() / 2) {
            rotateY = 0;
            curState = STATE_UP_ING;
        } else {
            rotateY = 180;
            curState = STATE_DOWN_ING;
        }

        resetInitValue();

        offsetX = event2.getX() - downX;

        if (Math.abs(offsetX) > 0) {
            executeFunc(offsetX);
            postInvalidate();
        }

        if (Math.abs(offsetX) > 0) {
            if (cardRotateFunc.getInitValue() == 0) { // 翻正面
                if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 20) { // 有超过20° 就完整翻
                    if ((curShowNum + 1) < numBms.size()) {
                        startCardUpAnim(curShowNum + 1);
                    } else { // 到最后一页还往上滑，就回到最后一页
                        curShowNum = numBms.size() - 1;
                        startCardDownAnim(numBms.size() - 1);
                    }
                } else { // 没超过20° 就翻回反面
                    startCardDownAnim(curShowNum);
                }

            } else { // 翻背面
                if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 20) { // 有超过20° 就完整翻
                    if ((curShowNum - 1) >= 0) {
                        startCardDownAnim(curShowNum - 1);
                    } else { // 在第一页还往下滑，就回到第一页
                        curShowNum = 0;
                        startCardUpAnim(0);
                    }
                } else { // 没超过20° 就翻回正面
                    startCardUpAnim(curShowNum);
                }

            }
        }
        downX = 0;
        downY = 0;
        offsetX = 0;
    }

    // 触摸事件
    public void touchUp(MotionEvent event, float offsetX) {

        // Reads the field set by touch(MotionEvent, float), so the call order is downView, then
        // touch moves, then this; the threshold here is 10 degrees rather than 20.
        if (Math.abs(this.offsetX) > 0) {
            if (cardRotateFunc.getInitValue() == 0) { // 翻正面
                if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 10) { // 有超过10° 就完整翻
                    if ((curShowNum + 1) < numBms.size()) {
                        startCardUpAnim(curShowNum + 1);
                    } else { // 到最后一页还往上滑，就回到最后一页
                        curShowNum = numBms.size() - 1;
                        startCardDownAnim(numBms.size() - 1);
                    }
                } else { // 没超过10° 就翻回反面
                    startCardDownAnim(curShowNum);
                }

            } else { // 翻背面
                if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 10) { // 有超过10° 就完整翻
                    if ((curShowNum - 1) >= 0) {
                        startCardDownAnim(curShowNum - 1);
                    } else { // 在第一页还往下滑，就回到第一页
                        curShowNum = 0;
                        startCardUpAnim(0);
                    }
                } else { // 没超过10° 就翻回正面
                    startCardUpAnim(curShowNum);
                }

            }
        }
        downX = 0;
        downY = 0;
        this.offsetX = 0;
    }

    // 触摸move事件
    public void touch(MotionEvent event, float offsetX) {
        // Stored for touchUp; it must be the total offset from the press point, because
        // executeFunc adds it to the start position.
        this.offsetX = offsetX;
        if (Math.abs(this.offsetX) > 0) {

            // 执行函数获取当前要旋转的角度
            executeFunc(this.offsetX);

            postInvalidate();
        }
    }

    /**
     * 执行函数，获取当前旋转的角度和阴影的大小、位置
     * @param offsetX
     */
    private void executeFunc(float offsetX) {
        // Turns the start angle into a position on the function's input scale and adds the drag.
        // Had the function an output range 0..180 and an input range 0..960: degreeRoom = -180, k
        // = -0.1875; start angle 0 gives rate 960 and start angle 180 gives rate 0, then offsetX
        // is added before execute.
        float degreeRoom = cardRotateFunc.getOutParamMin() -
                cardRotateFunc.getOutParamMax();
        float paramRoom = cardRotateFunc.getInParamMax() -
                cardRotateFunc.getInParamMin();
        float k = degreeRoom / paramRoom;

        float rate = (degreeRoom + cardRotateFunc.getInitValue()) / k;
        rotateY = cardRotateFunc.execute(rate + offsetX);
        // 根据最新旋转的角度来计算阴影对应的两个参数
        executeShadowFunc(rotateY);
    }

    /**
     * 获取阴影大小、位置
     */
    private void executeShadowFunc(float rotate) {
        // 根据rotate求出阴影Size
        // 根据rotate求出阴影位置
        cardShadowSize = cardShadowSizeFunc.execute(rotate);
        // The shadow depends only on the angle, so the animations, which set rotateY directly,
        // call this without going through executeFunc.
        cardShadowDistance = cardShadowDistanceFunc.execute(rotate);
    }

    /**
     * Shared by all touch entry points and cleared to 0 after each release.
     */
    private float downX = 0;
    private float downY = 0;
    private float offsetX = 0;

    /**
     * One animator serves both directions; each start cancels the one before.
     */
    private ValueAnimator cardRotateAnim = new ValueAnimator();

    /**
     * 开始上卡动画
     * @param curNum
     */
    private void startCardUpAnim(int curNum) {
        // Cancelling a running animator also delivers its onAnimationEnd, so an interrupted flip
        // still commits its curShowNum and the normal state before the new animation starts.
        cardRotateAnim.cancel();

        // The duration is fixed, so a flip from 150 to 180 takes the same 400 ms as one from 0 to
        // 180.
        cardRotateAnim = ValueAnimator.ofFloat(this.rotateY, 180f);
        cardRotateAnim.setDuration(400);
        cardRotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                rotateY = (Float) cardRotateAnim.getAnimatedValue();
                executeShadowFunc(rotateY);
                postInvalidate();
            }
        });
        cardRotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The page is committed only at the end, so while the card turns the draw methods
                // still choose faces from the old curShowNum together with curState.
                super.onAnimationEnd(animation);
                resetInitValue();
                curState = (STATE_NORMAL);
                curShowNum = curNum;
            }
        });
        cardRotateAnim.start();
    }

    /**
     * 开始下卡动画
     * @param curNum
     */
    private void startCardDownAnim(int curNum) {
        cardRotateAnim.cancel();

        // Mirrors startCardUpAnim but ends at 0, the card lying on the right half, so on end
        // resetInitValue stores 0 as the start angle.
        cardRotateAnim = ValueAnimator.ofFloat(this.rotateY, 0f);
        cardRotateAnim.setDuration(400);
        cardRotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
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
                curState = (STATE_NORMAL);
                curShowNum = curNum;
            }
        });
        cardRotateAnim.start();
    }


}
