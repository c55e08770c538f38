/*
 * Shows a book as a two-page spread and turns its pages with a 3D flip. Page images are decoded
 * once into numBms, and each spread is a [left, right] pair; curBitmaps, preBitmaps and
 * nextBitmaps hold the spreads around curShowNum. Two half-screen offscreen layers hold the still
 * left and right pages and a third holds the face of the turning sheet, which onDraw rotates
 * around the spine by rotateY. A drag must arrive as downView, then touch calls, then touchUp,
 * which animates the sheet toward 0 or 180; turnPage and turnPrePage start the same animations
 * without a drag. When an animation ends on another page, the spread arrays shift by one, both
 * layers are repainted and the listener gets onPageChanged.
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
import android.graphics.PaintFlagsDrawFilter;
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
import com.evrilix.htsoundpaint.model.bean.Card;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.bookview.OnReadStateChangeListener;
import com.evrilix.htsoundpaint.weight.card3d.func.CardRotateFunc;
import com.evrilix.htsoundpaint.weight.card3d.func.CardShadowDistanceFunc;
import com.evrilix.htsoundpaint.weight.card3d.func.CardShadowSizeFunc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 数字电子书
 */
public class NumCardView extends View {

    /**
     * Set as the canvas matrix at the start of every onDraw; this class never changes it from
     * identity, so any zoom or pan must come from whoever holds this public field.
     */
    public Matrix canvasMatrix;
    //左上
    private Canvas upCanvas;
    /**
     * Left-half layer, half the app screen width by the full screen height, painted only by
     * drawLeftCard and copied to x = 0 on every frame.
     */
    private Bitmap upBitmap;
    //右下
    private Canvas downCanvas;
    private Bitmap downBitmap;
    //中间
    private Canvas midCanvas;
    /**
     * Face of the turning sheet, painted by drawMidCardView and drawn by drawMidCard through the
     * Camera transform.
     */
    private Bitmap midBitmap;

    public Canvas canvas;
    private int width;
    private int height;

    public Camera mCamera = new Camera();
    public Paint mPaint = new Paint();
    public Matrix mMatrix = new Matrix();

    private float depthZ = 0;
    private float rotateX = 0;
    /**
     * Turn angle in degrees: 0 lays the sheet over the right half and 180 over the left; touch,
     * the animations and the direct turns write it.
     */
    private float rotateY = 0;

    /**
     * Used only when cardWidth and cardHeight are computed, so a new value takes effect at the
     * next onSizeChanged.
     */
    public float paddingSize = 0;

    private float cardWidth = 0;         //卡片宽度
    private float cardHeight = 0;        //卡片高度
    private float cardShadowSize = 10;        //卡片阴影大小
    private float cardShadowDistance = 10;        //卡片阴影距离

    /**
     * judgeState can clear the left and right flags at the first or last page, and drawLeftCard or
     * drawRightCard then return without painting.
     */
    private boolean isNeedDrawLeftCard = true;
    private boolean isNeedDrawMidCard = true;
    private boolean isNeedDrawRightCard = true;

    /**
     * Index into numBms of the spread on screen; it changes only when an animation ends on a
     * different page or setPage is called.
     */
    public int curShowNum = 0;

    public CardRotateFunc cardRotateFunc = null;
    public CardShadowSizeFunc cardShadowSizeFunc = null;
    public CardShadowDistanceFunc cardShadowDistanceFunc = null;

    /**
     * Plain instance ints; LEFT_ING means the right page is turning toward the left (forward),
     * RIGHT_ING the reverse.
     */
    public int STATE_LEFT_ING = 2;
    public int STATE_RIGHT_ING = 3;
    public int STATE_NORMAL = 4;
    public int curState = STATE_NORMAL;


    private String bookFolderPath = "";

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Each array is {left image, right image}; at the first or last page preBitmaps or nextBitmaps
     * point at the same array as curBitmaps.
     */
    private Bitmap[] curBitmaps = null;
    private Bitmap[] preBitmaps = null;
    private Bitmap[] nextBitmaps = null;
    public Bitmap[] firstBitmaps = new Bitmap[2];
    /**
     * One list per BookPage, in page order, holding the decoded background of each card, or of the
     * first card only when the page has one.
     */
    public List<List<Bitmap>> numBms = new ArrayList<>();

    /**
     * Replaced at every animation start; the old one is cancelled first so only one turn runs.
     */
    private ValueAnimator cardRotateAnim = new ValueAnimator();


    public NumCardView(Context context, String bookFolderPath, List<BookPage> list, OnReadStateChangeListener listener) {
        this(context, null, bookFolderPath, list, listener);

    }

    private OnReadStateChangeListener mListener;

    private List<BookPage> mList;

    public boolean first = true;

    /**
     * lastRotateY is the previous animation frame's angle, used to catch 90 degree crossings;
     * scrollLastRotateY is the previous drag angle, used to tell which way the finger is moving.
     */
    public float lastRotateY = 0;
    public float scrollLastRotateY = 0;

    /**
     * Leaves curState and any running animation as they are; position should be a valid page
     * index.
     */
    public void setPage(int position) {
        // The cached pre, cur and next images are reloaded for the new page and both layers
        // repainted.
        curShowNum = position;
        setCurPageBitmap(position);
        drawLeftCard(upCanvas, false);
        drawRightCard(downCanvas, false);
        postInvalidate();


    }

    /**
     * Decodes every page image here, so the list must be non-empty and each page must have at
     * least one card.
     */
    public NumCardView(Context context, AttributeSet attrs, String bookFolderPath, List<BookPage> list, OnReadStateChangeListener listener) {
        super(context, attrs);
        this.bookFolderPath = bookFolderPath;
        this.mList = list;
        this.mListener = listener;
        initView(context, attrs);

    }

    private void initView(Context context, AttributeSet attrs) {

        // Before layout getWidth and getHeight are 0; onSizeChanged sets the real values used by
        // drawMidCard.
        width = getWidth();
        height = getHeight();

        // Each card is half the usable width, e.g. a 1080 px screen with paddingSize 0 gives
        // cardWidth 540.
        cardWidth = (ScreenUtils.getAppScreenWidth() - paddingSize * 2) / 2;
        cardHeight = ScreenUtils.getScreenHeight() - paddingSize * 2;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);


        //-----------------canvas-----------------
        canvasMatrix = new Matrix();

        //---------------获取书籍中文字的bmp-----------------
        initNumBms();


        //----------左上图层----------
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Both still layers are sized from the screen, not from the view, so the view is expected
        // to fill the screen width.
        upBitmap = Bitmap.createBitmap(ScreenUtils.getAppScreenWidth() / 2, ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
        upCanvas = new Canvas(upBitmap);
        upCanvas.setDrawFilter(pfd);
        //----------右下图层----------
        downBitmap = Bitmap.createBitmap(ScreenUtils.getAppScreenWidth() / 2, ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
        downCanvas = new Canvas(downBitmap);
        downCanvas.setDrawFilter(pfd);
        //----------中间图层----------
        midBitmap = tempBitmap();
        midCanvas = new Canvas(midBitmap);
        init();

    }

    private void init() {
        drawLeftCard(upCanvas, false);
        drawRightCard(downCanvas, false);

    }


    /**
     * Runs once from the constructor and ends by loading spread 0 into the working arrays.
     */
    private void initNumBms() {
        for (int i = 0; i < mList.size(); i++) {
            List<Bitmap> numBms = new ArrayList<>();
            List<Card> cardList = mList.get(i).getCardList();
            if (cardList.size() > 1) {
                for (Card card : cardList) {
                    Bitmap bitmap = getBitmap(bookFolderPath + card.getBg());
                    numBms.add(bitmap);
                }
            } else {
                // A page whose card list is empty would make get(0) throw.
                Card card = cardList.get(0);
                Bitmap bitmap = getBitmap(bookFolderPath + card.getBg());
                numBms.add(bitmap);
            }
            NumCardView.this.numBms.add(numBms);
        }

        setCurPageBitmap(0);
    }

    private void setCurPageBitmap(int pageNum) {
        // At page 0 there is no previous spread, so preBitmaps shares curBitmaps and firstBitmaps
        // keeps spread 0 for drawMidCardView.
        curBitmaps = getBitmapArr(pageNum);
        if (pageNum > 0) {
            preBitmaps = getBitmapArr(pageNum - 1);
        } else {
            preBitmaps = curBitmaps;
            firstBitmaps = curBitmaps;
        }
        // Without a following page, nextBitmaps points at the current page's images, since
        // resetMidBitmaps indexes it.
        if (pageNum < numBms.size() - 1) {
            nextBitmaps = getBitmapArr(pageNum + 1);
        } else {
            nextBitmaps = curBitmaps;
        }
        resetMidBitmaps();
    }


    /**
     * Builds {first, second} from the page's images, using the first twice when the page has a
     * single card; an index past the end returns whatever curBitmaps holds at that moment.
     */
    private Bitmap[] getBitmapArr(int page) {
        if (page < numBms.size()) {
            return new Bitmap[]{numBms.get(page).get(0), numBms.get(page).size() > 1 ? numBms.get(page).get(1) : numBms.get(page).get(0)};
        }
        return curBitmaps;
    }

    private Bitmap[] midCurBitmaps = new Bitmap[2];
    private Bitmap[] midNextBitmaops = new Bitmap[2];
    private Bitmap[] midPreBitmaps = new Bitmap[2];
    private Bitmap[] firstMidBitmaps = new Bitmap[2];

    /**
     * Copies the four spreads' entries into the mid arrays that drawMidCardView reads; it must run
     * after every change to cur, pre, next or first.
     */
    private void resetMidBitmaps() {
        firstMidBitmaps[0] = firstBitmaps[0];
        firstMidBitmaps[1] = firstBitmaps[1];
        midCurBitmaps[0] = curBitmaps[0];
        midCurBitmaps[1] = curBitmaps[1];
        midPreBitmaps[0] = preBitmaps[0];
        midPreBitmaps[1] = preBitmaps[1];
        midNextBitmaops[0] = nextBitmaps[0];
        midNextBitmaops[1] = nextBitmaps[1];
    }

    /**
     * Decodes at full resolution as ARGB_8888; BitmapFactory returns null for a file it cannot
     * decode, and that null is stored in numBms as is.
     */
    private Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = false;
        Bitmap img = BitmapFactory.decodeFile(path, options);
        return img;
    }

    /**
     * Finds the largest power of two that keeps both halved sides above the request, e.g.
     * 4000x3000 with 1000x750 requested: 2000/2 > 1000 but 1500/2 > 750 fails, so it returns 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize > reqHeight)
                    && (halfWidth / inSampleSize > reqWidth)) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Loads one file through GlideUtil on the AsyncTask worker thread; params[0] is the file path.
     */
    public class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {


        @Override
        public Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;

            //用glide加载
            File file = new File(params[0]);
            bitmap = GlideUtil.getBitmap(AppContext.getContext(), file);

            return bitmap;
        }
    }


    private Bitmap tempBitmap() {

        return Bitmap.createBitmap(ScreenUtils.getAppScreenWidth() / 2, ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * In this class the three curve functions are created only here, so touch, touchUp and the
     * page turns rely on the view having been sized first.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();

        cardWidth = (ScreenUtils.getAppScreenWidth() - paddingSize * 2) / 2;
        cardHeight = ScreenUtils.getScreenHeight() - paddingSize * 2;
        configFunc();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.canvas = canvas;
        // Replaces the canvas's own matrix with canvasMatrix before anything is drawn.
        canvas.setMatrix(canvasMatrix);

        // The left layer is drawn at x = 0 and the right layer at x = ScreenUtils.getAppScreenWidth()/2. The sheet is
        // drawn last so it covers both.
        canvas.drawBitmap(upBitmap, 0, 0, null);
        canvas.drawBitmap(downBitmap, ScreenUtils.getAppScreenWidth() / 2, 0, null);
        drawMidCard(canvas);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private float downX = 0;
    private float downY = 0;
    private float offsetX = 0;
    public boolean touchFirst = true;

    /**
     * Must run before touch and touchUp, because it sets curState and the rotation start value
     * that they measure from.
     */
    public void downView(MotionEvent e) {
        downX = e.getX();
        touchFirst = true;


        // A press on the right half starts a forward turn from 0 degrees; one on the left half a
        // backward turn from 180.
        if (downX >= getWidth() / 2) {
            rotateY = 0;
            curState = STATE_LEFT_ING;
        } else {
            rotateY = 180;
            curState = STATE_RIGHT_ING;
        }

        // Stores the start angle in cardRotateFunc, which executeFunc and the 10 and 90 degree
        // checks read.
        resetInitValue();
        drawMidCardView(midCanvas);
    }

    public float lastSpace = 0;

    /**
     * Maps the drag distance to an angle, swaps the still layers once the sheet lifts, and
     * repaints the sheet face when it crosses the upright position.
     */
    public void touch(MotionEvent e, float distanceX) {
        offsetX = distanceX;
        // A forward drag of at least 10 px on the last spread reports onLoadCompleted once per
        // press and does not turn.
        if (curState == STATE_LEFT_ING && curShowNum == numBms.size() - 1 && touchFirst && Math.abs(offsetX) >= 10.0f) {
            mListener.onLoadCompleted();
            touchFirst = false;
            return;
        }
        if ((curState == STATE_RIGHT_ING && curShowNum == 0)) {
            return;
        }
        // A zero distance changes nothing, so it neither repaints nor redraws.
        if (Math.abs(offsetX) <= 0) return;
        executeFunc(offsetX);

        // Degrees turned since the press, e.g. from 0 to 35 gives 35.
        float space = Math.abs(cardRotateFunc.getInitValue() - rotateY);
        // Past 10 degrees the page under the sheet is revealed: the right layer shows the next
        // spread's right page, or the left layer the previous spread's left page.
        if (touchFirst && space >= 10) {

            judgeState(curState);
            if (curState == STATE_LEFT_ING) {
                drawRightCard(downCanvas, false);
            } else {
                drawLeftCard(upCanvas, false);
            }
            touchFirst = false;

        }else if (space < 10) {
            //绘制载体背面
            if (curState == STATE_LEFT_ING && rotateY < scrollLastRotateY) {
                drawRightCard(downCanvas, true);
            } else if (curState == STATE_RIGHT_ING && rotateY > scrollLastRotateY) {
                drawLeftCard(upCanvas, true);
            }

        }
        //绘制载体正面
        if ((lastSpace < 90 && space >= 90) || (lastSpace >= 90 && space < 90)) {
            // The sheet shows one page on its front and another on its back, so its face is
            // repainted when space crosses 90 in either direction.
            drawMidCardView(midCanvas);
        }

        lastSpace = space;


        // Stored after the checks above so the next call can compare against this angle.
        scrollLastRotateY = rotateY;
        postInvalidate();

    }


    /**
     * Decides the outcome from offsetX kept by touch: a turn of 10 degrees or more completes, less
     * springs back; a start value of 0 marks a forward turn.
     */
    public void touchUp(MotionEvent e, float distanceX) {
        if (Math.abs(offsetX) > 0) {
            if (cardRotateFunc.getInitValue() == 0) {
                if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 10) {
                    if (curShowNum + 1 < numBms.size()) {
                        startCardUpAnim(curShowNum + 1);
                    } else {
                        // Forward on the last spread has no target, so the sheet animates back to
                        // 0 and, as temp equals curShowNum, no page change is sent.
                        curShowNum = numBms.size() - 1;
                        startCardDownAnim(curShowNum, true);
                    }

                } else {
                    startCardDownAnim(curShowNum, false);
                }
            } else {
                if (Math.abs(cardRotateFunc.getInitValue() - rotateY) >= 10) {
                    if (curShowNum - 1 >= 0) {
                        startCardDownAnim(curShowNum - 1, true);
                    } else {
                        curShowNum = 0;
                        startCardUpAnim(curShowNum);
                    }
                } else {
                    startCardUpAnim(curShowNum);
                }
            }
        }
        // Clears the drag so a tap with no move on the next press starts no animation.
        downX = 0;
        downY = 0;
        offsetX = 0;
    }

    /**
     * Starts a forward turn without a drag; on the last spread it does nothing.
     */
    public void turnPage() {
        if (curShowNum + 1 >= numBms.size()) {
            return;
        }

        // Starts at 1 rather than 0 because drawMidCard skips the sheet at exactly 0 or 180.
        rotateY = 1;
        curState = STATE_LEFT_ING;
        resetInitValue();
        // Makes the first frame of startCardUpAnim repaint the right layer with the next spread's
        // right page.
        isAuto = true;
        judgeState(curState);
        drawMidCardView(midCanvas);
        postInvalidate();
        startCardUpAnim(curShowNum + 1);
    }

    /**
     * Backward counterpart of turnPage; 179 is used for the same reason as 1 there.
     */
    public void turnPrePage() {
        if (curShowNum - 1 < 0) {
            return;
        }

        rotateY = 179;
        curState = STATE_RIGHT_ING;
        resetInitValue();
        isAuto = true;
        judgeState(curState);
        drawMidCardView(midCanvas);
        postInvalidate();
        startCardDownAnim(curShowNum - 1, false);
    }

    public boolean isAuto = false;

    /**
     * Only the turning states are handled in this class's own calls: they enable the sheet and
     * turn off the layer that has no neighbour page to show.
     */
    private void judgeState(int curState) {
        if (curState == STATE_NORMAL) {
            isNeedDrawMidCard = false;
            isNeedDrawLeftCard = true;
            isNeedDrawRightCard = true;
        } else if (curState == STATE_LEFT_ING) {
            isNeedDrawMidCard = true;
            if (this.curShowNum + 1 >= numBms.size()) {
                isNeedDrawRightCard = false;
            }
        } else if (curState == STATE_RIGHT_ING) {
            isNeedDrawMidCard = true;
            if (this.curShowNum - 1 < 0) {
                isNeedDrawLeftCard = false;
            }
        }
    }

    /**
     * Animates rotateY from its present value to 180 in 400 ms; temp is the page to show once the
     * sheet lands on the left.
     */
    private void startCardUpAnim(final int temp) {

        lastRotateY = rotateY;
        // Cancelling a running ValueAnimator also calls its end listeners, so a turn still in
        // flight finishes its page change before the new one begins.
        cardRotateAnim.cancel();
        cardRotateAnim = ValueAnimator.ofFloat(rotateY, 180);
        cardRotateAnim.setDuration(400);
        cardRotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                rotateY = (Float) cardRotateAnim.getAnimatedValue();
                executeShadowFunc(rotateY);

                // Same 90 degree face swap as in touch, keyed on the previous frame's angle.
                if (lastRotateY < 90 && rotateY >= 90) {
                    drawMidCardView(midCanvas);
                } else if (lastRotateY >= 90 && rotateY < 90) {
                    drawMidCardView(midCanvas);
                }
                //翻页按钮动画特殊处理
                if (isAuto) {
                    drawRightCard(downCanvas, false);
                    isAuto = false;
                }
                lastRotateY = rotateY;

                // The last frame at 180 posts no redraw here; the end listener posts one after
                // clearing the sheet.
                if (rotateY != 180)
                    postInvalidate();
            }
        });


        cardRotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);


                midCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                //reset init value
                resetInitValue();
                curState = STATE_NORMAL;
                postInvalidate();
                // When the sheet returns to the page it left (snap-back), only the state is reset
                // and no page change is reported.
                if (curShowNum == temp) {
                    return;
                }
                curShowNum = temp;

                // Shifts forward by one, e.g. with 3 pages going from 1 to 2: pre becomes spread
                // 1, cur spread 2, and index 3 is past the end so next shares spread 2.
                if (temp < numBms.size()) {
                    resetBitmaps(temp + 1);
                }

                drawLeftCard(upCanvas, false);
                drawRightCard(downCanvas, false);
                // The first argument is always 0 in this class.
                mListener.onPageChanged(0, curShowNum);

            }
        });
        cardRotateAnim.start();
    }

    /**
     * Must run whenever rotateY is set as a new starting point; the 10 and 90 degree checks
     * measure from the stored value.
     */
    private void resetInitValue() {
        cardRotateFunc.setInitValue(rotateY);
        cardShadowSizeFunc.setInitValue(cardShadowSize);
    }

    /**
     * The order matters: curBitmaps is reassigned before getBitmapArr runs, so an out-of-range
     * page yields the new current spread.
     */
    private void resetBitmaps(int pageNum) {
        preBitmaps = curBitmaps;
        curBitmaps = nextBitmaps;
        nextBitmaps = getBitmapArr(pageNum);
        resetMidBitmaps();
    }

    /**
     * Animates rotateY down to 0 in 400 ms, landing the sheet on the right; temp is the page shown
     * afterwards.
     */
    private void startCardDownAnim(final int temp, final boolean isNeedAddToFront) {
        lastRotateY = rotateY;
        cardRotateAnim.cancel();
        cardRotateAnim = ValueAnimator.ofFloat(rotateY, 0);
        cardRotateAnim.setDuration(400);
        cardRotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotateY = (Float) cardRotateAnim.getAnimatedValue();
                executeShadowFunc(rotateY);
                if (lastRotateY < 90 && rotateY >= 90) {
                    drawMidCardView(midCanvas);
                } else if (lastRotateY >= 90 && rotateY < 90) {
                    drawMidCardView(midCanvas);
                }

                lastRotateY = rotateY;

                if (rotateY != 0)
                    postInvalidate();
            }
        });


        cardRotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                midCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                //reset init value
                resetInitValue();
                curState = STATE_NORMAL;
                postInvalidate();
                // Snap-back case, as in startCardUpAnim.
                if (curShowNum == temp) {
                    return;
                }
                curShowNum = temp;
                // Shifts back by one; resetDownBitmaps clamps the index at 0, so landing on page 0
                // leaves pre sharing spread 0.
                resetDownBitmaps(temp - 1);
                drawLeftCard(upCanvas, false);
                drawRightCard(downCanvas, false);
                mListener.onPageChanged(0, curShowNum);
            }
        });
        cardRotateAnim.start();
    }

    /**
     * next takes the old cur and cur the old pre before the new pre is loaded.
     */
    private void resetDownBitmaps(int pageNum) {
        if (pageNum <= 0) {
            pageNum = 0;
        }
        nextBitmaps = curBitmaps;
        curBitmaps = preBitmaps;
        preBitmaps = getBitmapArr(pageNum);
        resetMidBitmaps();
    }


    /**
     * dV is the slope of the output range over the input range, and startX is the offset in input
     * units computed from the stored init value, so distanceX is added to that offset and
     * resetInitValue must already have run.
     */
    private void executeFunc(float distanceX) {

        float dV = (cardRotateFunc.getOutParamMin() - cardRotateFunc.getOutParamMax()) / (cardRotateFunc.getInParamMax() - cardRotateFunc.getInParamMin());
        float startX = (cardRotateFunc.getOutParamMin() - cardRotateFunc.getOutParamMax() + cardRotateFunc.getInitValue()) / dV;

        rotateY = cardRotateFunc.execute(startX + distanceX);

        executeShadowFunc(rotateY);
    }

    /**
     * 执行阴影方程
     * @param rotateY
     */
    private void executeShadowFunc(float rotateY) {
        // Shadow size and offset both follow the angle through their own curves.
        cardShadowSize = cardShadowSizeFunc.execute(rotateY);
        cardShadowDistance = cardShadowDistanceFunc.execute(rotateY);
        // A shadow of 10 or less is dropped entirely, offset included.
        if (cardShadowSize <= 10) {
            cardShadowSize = 0;
            cardShadowDistance = 0;
        }

    }


    /**
     * 绘制左卡背景
     * @param canvas
     */
    private void drawLeftCard(Canvas canvas, boolean addToFront) {

        // Paints the left page flush against the spine; a turning state can swap in the previous
        // spread's left page.
        if (!isNeedDrawLeftCard) {
            return;
        }
        if(curShowNum >= numBms.size() || curBitmaps == null) return;

        canvas.save();
        canvas.drawColor(Color.WHITE);
        mPaint.setFilterBitmap(true);
        mPaint.setShadowLayer(10, 10, 0, Color.GRAY);
        mPaint.setColor(Color.WHITE);

        Bitmap newBitmap = curBitmaps[0];
        Matrix drawMatrix = new Matrix();
        // Landscape images are fitted to the card width and centred vertically, shifted right by
        // paddingSize.
        if (newBitmap.getWidth() > newBitmap.getHeight()) {
            float ratio = cardWidth / newBitmap.getWidth();
            float padding = (cardHeight - newBitmap.getHeight() * ratio) / 2;
            drawMatrix.postScale(ratio, ratio);
            drawMatrix.postTranslate(paddingSize, padding);
        } else {
            float ratio = cardHeight / newBitmap.getHeight();
            // Portrait images are fitted to the card height and pushed to the spine, e.g.
            // cardWidth 540, cardHeight 1920, a 500x2000 image: ratio 0.96, width 480, padding 60.
            float padding = cardWidth - (newBitmap.getWidth() * ratio);
            drawMatrix.postScale(ratio, ratio);
            drawMatrix.postTranslate(padding, 0);
        }

        mPaint.clearShadowLayer();
        // During a backward turn the previous left page is revealed; on the first spread only the
        // white fill is left.
        if (curState == STATE_RIGHT_ING && !addToFront) {
            if (this.curShowNum - 1 >= 0) {
                canvas.drawBitmap(preBitmaps[0], drawMatrix, mPaint);
            }
        } else {
            canvas.drawBitmap(newBitmap, drawMatrix, mPaint);
        }
        canvas.restore();
    }

    /**
     * 绘制右卡背景
     * @param canvas
     */
    private void drawRightCard(Canvas canvas, boolean addToFront) {


        if (!isNeedDrawRightCard) {
            return;
        }
        if(curShowNum >= numBms.size() || curBitmaps == null) return;

        canvas.save();
        canvas.drawColor(Color.WHITE);

        mPaint.setColor(Color.WHITE);

        // Starts at x = 0, i.e. at the spine, because onDraw places this layer at half the screen
        // width.
        Bitmap newBitmap = numBms.get(curShowNum).size() > 1 ? curBitmaps[1] : curBitmaps[0];

        Matrix drawMatrix = new Matrix();
        // Landscape images are centred vertically; portrait images are fitted to the height and
        // left at x = 0.
        if (newBitmap.getWidth() > newBitmap.getHeight()) {
            float ratio = cardWidth / newBitmap.getWidth();
            float padding = (cardHeight - newBitmap.getHeight() * ratio) / 2;
            drawMatrix.postScale(ratio, ratio);
            drawMatrix.postTranslate(0, padding);
        } else {
            float ratio = cardHeight / newBitmap.getHeight();
            drawMatrix.postScale(ratio, ratio);
        }

        mPaint.clearShadowLayer();
        // During a forward turn the next spread's right page is revealed; on the last spread only
        // the white fill is left.
        if (curState == STATE_LEFT_ING && !addToFront) {
            if (this.curShowNum + 1 < numBms.size()) {
                canvas.drawBitmap(numBms.get(this.curShowNum + 1).size() > 1 ? nextBitmaps[1] : nextBitmaps[0], drawMatrix, mPaint);
            }
        } else {
            canvas.drawBitmap(newBitmap, drawMatrix, mPaint);
        }
        canvas.restore();


    }

    /**
     * 绘制翻转层
     * @param canvas
     */
    private void drawMidCard(Canvas canvas) {
        // Rotates the sheet face about the spine with the Camera and composites it over both
        // layers.
        if (!isNeedDrawMidCard) {
            return;
        }

        canvas.save();
        mMatrix.reset();
        mCamera.save();
        mCamera.translate(0, 0, depthZ);

        //      绕x轴，和y轴，翻转的角度
        mCamera.rotateX(rotateX);
        // The angle is negated so that rising rotateY swings the sheet from the right half over to
        // the left.
        mCamera.rotateY(-rotateY);
        mCamera.getMatrix(mMatrix);
        mCamera.restore();


        // Camera perspective is in pixels, so the perspective terms MPERSP_0 and MPERSP_1 are
        // divided by density to give the same depth effect on any screen.
        float density = getResources().getDisplayMetrics().density;
        // 按屏幕密度修正透视参数
        float[] values = new float[9];
        mMatrix.getValues(values);
        values[6] /= density;
        values[7] /= density;
        mMatrix.setValues(values);

        //将操作坐标扭正，乘以之前的matrix
        mMatrix.preTranslate(-width / 2f, -height / 2f);

        //将操作坐标搬回来
        mMatrix.postTranslate(width / 2f, height / 2f);

        //应用这个翻转的Matrix
        canvas.concat(mMatrix);

        Matrix drawMatrix = new Matrix();
        // The face sits at x = width / 2, so the pivot at the view's centre is the sheet's left
        // edge, i.e. the spine.
        drawMatrix.postTranslate(width / 2, 0);

        // At a resting angle the sheet is not drawn and its layer is cleared, leaving the still
        // layers uncovered.
        if (rotateY == 180 || rotateY == 0) {

            midCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        } else {
            canvas.drawBitmap(midBitmap, drawMatrix, null);
        }

        canvas.restore();
    }

    /**
     * 将翻转层的内容绘制到指定canvas
     **/

    private void drawMidCardView(Canvas canvas) {
        // Paints white paper and then the page that the current angle and direction leave facing
        // the viewer.
        canvas.save();
        canvas.drawColor(Color.WHITE);
        mPaint.setFilterBitmap(true);
        mPaint.setColor(Color.WHITE);

        Bitmap bitmap = null;

        //根据翻转角度判定要绘制的bitmap和matrix
        if (Math.abs(rotateY) >= 90) {
            // At 90 degrees or more the sheet is over the left half: a forward turn shows the next
            // spread's left page, and on the last spread the sheet stays blank.
            if (curState == STATE_LEFT_ING) {
                //绘制下一页
                if (curShowNum + 1 < numBms.size()) {
                    bitmap = midNextBitmaops[0];
                }
            } else if (curState == STATE_RIGHT_ING) {
                //绘制上一页
                if (Math.abs(cardRotateFunc.getInitValue() - Math.abs(rotateY)) >= 90) {
                    // A backward turn that has already crossed 90 degrees from its start shows the
                    // previous spread's right page, or spread 0's when there is none; otherwise
                    // the current left page.
                    if (curShowNum - 1 >= 0) {
                        bitmap = midPreBitmaps[1];
                    } else {
                        bitmap = firstMidBitmaps[1];
                    }
                } else {
                    //绘制当前页
                    bitmap = midCurBitmaps[0];
                }
            }
        } else {
            // Under 90 degrees from its start the sheet shows the current right page; once
            // crossed, the previous right page, if any.
            if (Math.abs(cardRotateFunc.getInitValue() - Math.abs(rotateY)) >= 90) {
                if (curShowNum - 1 >= 0) {
                    bitmap = preBitmaps[1];
                }
            } else {
                bitmap = numBms.get(curShowNum).size() > 1 ? curBitmaps[1] : curBitmaps[0];
            }
        }

        //绘制bitmap
        if (bitmap != null) {

            // The face is mirrored once past 90 degrees, which undoes the mirror the Camera
            // rotation adds on that side.
            Matrix drawMatrix = drawMidBitmap(canvas, bitmap, Math.abs(rotateY) >= 90 || (Math.abs(cardRotateFunc.getInitValue() - Math.abs(rotateY)) >= 90 && curState == STATE_LEFT_ING));
            canvas.drawBitmap(bitmap, drawMatrix, mPaint);
        }

        canvas.restore();
    }


    /**
     * 绘制中页
     * @param canvas 背景的canvas
     * @param newBitmap 需要绘制的bitmap
     * @param isReverse 是否翻转
     * @return 绘制所用的matrix
     */
    private Matrix drawMidBitmap(Canvas canvas, Bitmap newBitmap, boolean isReverse) {

        // Scales like drawRightCard and also draws the image; the mirror stays on the canvas until
        // drawMidCardView restores it, so the caller's draw with the returned matrix lands in the
        // same place.
        Matrix drawMatrix = new Matrix();
        float drawWidth;

        if (newBitmap.getWidth() > newBitmap.getHeight()) {
            drawWidth = cardWidth;
            float ratio = cardWidth / newBitmap.getWidth();
            float padding = (cardHeight - newBitmap.getHeight() * ratio) / 2;
            drawMatrix.postScale(ratio, ratio);
            drawMatrix.postTranslate(0, padding);
        } else {
            float ratio = cardHeight / newBitmap.getHeight();
            drawWidth = (newBitmap.getWidth() * ratio);
            drawMatrix.postScale(ratio, ratio);
        }
        //左右翻转
        if (isReverse) {
            // Mirrors around the middle of the drawn width, e.g. drawWidth 480 mirrors around x =
            // 240, so the image still covers 0 to 480.
            canvas.scale(-1, 1, drawWidth / 2, 0);
        }
        canvas.drawBitmap(newBitmap, drawMatrix, mPaint);
        return drawMatrix;
    }

    /**
     * 某些配置的参数
     */
    private void configFunc() {
        // The rotation input span is twice cardWidth, the full screen width when padding is 0,
        // mapped onto 0 to 180 degrees; the shadow curves take the angle.
        float distance = cardWidth * 2;
        cardRotateFunc = new CardRotateFunc(45, distance, 0f, 180f, 0f);
        cardShadowSizeFunc = new CardShadowSizeFunc(10, 180f, 0f, 50f, 0f);
        cardShadowDistanceFunc = new CardShadowDistanceFunc(10, 180f, 0f, 50f, 0f);
    }

    /**
     * Recycles every page image; cur, pre, next and the mid arrays hold these same bitmaps, so the
     * view must not be drawn after this.
     */
    public void recyclerBitmp() {
        if (numBms != null && numBms.size() > 0) {
            for (List<Bitmap> numBm : numBms) {
                for (Bitmap bitmap : numBm) {
                    bitmap.recycle();
                }
            }
        }

    }

}
