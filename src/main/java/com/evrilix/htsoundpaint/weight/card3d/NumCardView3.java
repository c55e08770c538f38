/*
 * Draws a two-page book spread as a left card, a right card and a middle card that turns in 3D
 * about the spine, and turns spreads with horizontal drags. Page image paths from the BookPage
 * list are paired into spreads in numBms. Decoded bitmaps for the previous, current and next
 * spread are kept in three arrays, with horizontally mirrored copies for the back of the turning
 * card. A press on the right half starts a forward turn and a press on the left half a backward
 * one; drags map finger distance to rotateY through cardRotateFunc, and on release a 400 ms
 * animation finishes or reverts the turn and then shifts the bitmap arrays by one spread.
 * onSizeChanged must run before any touch, because it creates the rotation and shadow functions
 * that the touch handlers read.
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

public class NumCardView3 extends View {

    /**
     * Takes no attributes; all setup runs in the five-argument constructor.
     */
    public NumCardView3(Context context,String bookFolderPath, List<BookPage> mList, OnReadStateChangeListener mListener) {
        this(context, null, bookFolderPath, mList,mListener);
    }

    /**
     * Reused on every frame by drawMidCard to build the 3D turn transform, so drawing is not
     * reentrant.
     */
    public Camera mCamera = new Camera();
    public Paint mPaint = new Paint();
    public Matrix mMatrix = new Matrix();
    public Canvas canvas;
    /**
     * Created as an identity matrix in initView and put on the canvas at the start of every
     * onDraw.
     */
    public Matrix canvasMatrix;

    /**
     * depthZ and rotateX stay 0 in this class, so the turning card moves only by rotateY, in
     * degrees: 0 lies over the right card and 180 over the left card, since the pivot is the view
     * center.
     */
    private float depthZ = 0;
    private float rotateX = 0;
    private float rotateY = 0;
    /**
     * View size used as the turn pivot; it is 0 until onSizeChanged, because initView reads it
     * before layout.
     */
    private int width, height;
    /**
     * One entry per spread, each holding one or two full image paths, built by initNumBms.
     */
    public List<List<String>> numBms = new ArrayList<>();
    /**
     * Index into numBms of the spread on screen; it changes only when a turn animation ends, or on
     * release at the first or last spread.
     */
    public int curShowNum = 0;
    public float paddingSize = 0;
    private float cardWidth = 0;
    private float cardHeight = 0;
    /**
     * Recomputed from rotateY by executeShadowFunc and used for the turning card's shadow.
     */
    private float cardShadowSize = 10;
    private float cardShadowDistance = 10;
    /**
     * Set on every draw by judgeState from curState and the position of curShowNum.
     */
    private boolean isNeedDrawUpCard = true;
    private boolean isNeedDrawMidCard = true;
    private boolean isNeedDrawDownCard = true;
    private Canvas canvas1;
    private Bitmap curPageBitmap;

    /**
     * Created in configFunc from onSizeChanged and null before that.
     */
    public CardRotateFunc cardRotateFunc = null;
    public CardShadowSizeFunc cardShadowSizeFunc= null;
    public CardShadowDistanceFunc cardShadowDistanceFunc= null;

    /**
     * UP_ING is a forward turn started on the right half, DOWN_ING a backward turn started on the
     * left half; every turn animation sets the state back to NORMAL when it ends.
     */
    public int STATE_UP_ING=2;
    public int STATE_DOWN_ING=3;
    public int STATE_NORMAL=4;
    public int curState=STATE_NORMAL;
    private String bookFolderPath="";
    private List<BookPage> mList;
    /**
     * Bound to the main looper; handleMessage only defers to the base class.
     */
    private Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    };
    private OnReadStateChangeListener mListener;
    /**
     * Each holds two bitmaps, left page then right page, for the spread before, at and after
     * curShowNum, and a one-page spread repeats its page. At spread 0, preBitmaps is the same
     * array as curBitmaps, and nextBitmaps stays null while there is only one spread.
     */
    private Bitmap[] curBitmaps=null;
    private Bitmap[] preBitmaps=null;
    private Bitmap[] nextBitmaps=null;

    /**
     * Replaced by a new animator on every release.
     */
    private ValueAnimator cardRotateAnim= new ValueAnimator();

    // bitmaps mirrored for the back side of the flipping card
    private Bitmap[] midCurBitmaps=new Bitmap[2];

    private Bitmap[] midNextBitmaops=new Bitmap[2];

    private Bitmap[] midPreBitmaps=new Bitmap[2];
    /**
     * Mirrored pages of spread 0, shown on the back face when a backward turn has no earlier
     * spread.
     */
    private Bitmap[] firstBitmaps = new Bitmap[2];

    /**
     * Press position; all three touch paths reset it to 0 after release.
     */
    private float downX = 0;
    private float downY = 0;

    /**
     * Horizontal finger distance from downX, positive to the right.
     */
    private float offsetX = 0;
    /**
     * initView runs here, so the first spreads' bitmaps are decoded synchronously on the
     * constructing thread.
     */
    public NumCardView3(Context context, AttributeSet attrs, String bookFolderPath, List<BookPage> mList, OnReadStateChangeListener mListener) {
        super(context, attrs);
        this.bookFolderPath=bookFolderPath;
        this.mList=mList;
        this.mListener=mListener;
        initView(context, attrs);
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by it, still exceed the
     * request. Example: 4000x3000 with a request of 1000x750 halves to 2000x1500; at size 1 both
     * exceed, at size 2 the height 750 does not exceed 750, so it returns 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Rebuilt on every size change, because it passes 2*cardWidth as one of the rotation
     * function's input bounds. The two shadow functions use the same fixed ranges.
     */
    private void configFunc(){
        float initValue=45;
        float outInitValue=0;
        float outValue=180;
        float inInitValue=0;
        float inValue=2*cardWidth;
        cardRotateFunc=new CardRotateFunc(initValue, inValue, inInitValue, outValue, outInitValue);


        float outInitShadowSize=10;
        float outShadowSize=180;
        float inInitShadowSize=0;
        float inShadowSize=50;
        cardShadowSizeFunc= new CardShadowSizeFunc(outInitShadowSize, outShadowSize, inInitShadowSize, inShadowSize, 0);


        float outInitshadowDistanceFunc=10;
        float outshadowDistanceFunc=180;
        float inInitshadowDistanceFunc=0;
        float inshadowDistanceFunc=50;
        cardShadowDistanceFunc= new CardShadowDistanceFunc(outInitshadowDistanceFunc, outshadowDistanceFunc, inInitshadowDistanceFunc, inshadowDistanceFunc, 0);

    }

    /**
     * Right card under the turning one: during a forward turn it shows the next spread's right
     * page, which the lifting card reveals, otherwise the current right page.
     */
    private void drawDownCard(Canvas canvas){
        if (!isNeedDrawDownCard) {
            return;
        }
        if (curShowNum > numBms.size()||curBitmaps==null) {
            return;
        }
        canvas.save();

        mPaint.setColor(Color.WHITE);
        Bitmap bitmap;
        // Index 1 is the right page; a one-page spread uses its only page.
        if(numBms.get(curShowNum).size() >1){
            bitmap=curBitmaps[1];
        }else{
            bitmap=curBitmaps[0];
        }
        Matrix matrix = new Matrix();
        // Landscape pages are scaled to the card width and centered vertically; portrait pages are
        // scaled to the card height and aligned to the card's left edge at the spine.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            float scale=cardWidth/bitmap.getWidth();
            float dy = (cardHeight-bitmap.getHeight()*scale)/2;
            matrix.postScale(scale, scale);
            matrix.postTranslate(paddingSize+cardWidth, dy);
        } else {
            float scale=cardHeight/bitmap.getHeight();
            float dx = 0;
            float dy = 0;
            matrix.postScale(scale, scale);
            matrix.postTranslate(dx+cardWidth+paddingSize, dy);
        }
        mPaint.clearShadowLayer();
        // With no next spread during a forward turn, nothing is drawn here, and judgeState also
        // clears the flag.
        if(curState==STATE_UP_ING){
            if(curShowNum +1<numBms.size()){
                Bitmap showbitmap;
                if(numBms.get(curShowNum +1).size() >1){
                    showbitmap= nextBitmaps[1];
                }else{
                    showbitmap= nextBitmaps[0];
                }
                canvas.drawBitmap(showbitmap, matrix, mPaint);
            }
        }else {
            canvas.drawBitmap(bitmap, matrix, mPaint);
        }
        canvas.restore();

    }


    /**
     * Turning card, drawn last so it covers both halves. A shadowed rounded rectangle is drawn in
     * the right card's bounds, then the front or back face bitmap is drawn over it, all under the
     * camera rotation.
     */
    private void drawMidCard(Canvas canvas){
        if (!isNeedDrawMidCard) {
            return;
        }
        canvas.save();
        mMatrix.reset();
        mCamera.save();
        mCamera.translate(0, 0, depthZ);
        mCamera.rotateX(rotateX);
        mCamera.rotateY(-rotateY);
        mCamera.getMatrix(mMatrix);
        mCamera.restore();
        // Dividing the perspective entries, indices 6 and 7 of the 3x3 matrix, by density weakens
        // the perspective in proportion to screen density, so the depth effect keeps the same look
        // across screens.
        float density = getResources().getDisplayMetrics().density;
        float[] mValues = new float[9];
        mMatrix.getValues(mValues);
        mValues[6] = mValues[6] / density;
        mValues[7] =mValues[7] / density;
        mMatrix.setValues(mValues);
        int width = this.width;
        int height = this.height;
        // Translating by minus half the view size first and back afterwards makes the rotation
        // pivot the view center, the spine, instead of the top-left corner.
        mMatrix.preTranslate(-width / 2f, -height / 2f);
        mMatrix.postTranslate(width / 2f, height / 2f);
        canvas.concat(mMatrix);
        mPaint.setColor(Color.WHITE);
        // Shadow blur and vertical offset follow the angle, through executeShadowFunc.
        mPaint.setShadowLayer(cardShadowSize, 0, cardShadowDistance, Color.GRAY);
        Bitmap bitmap;
        if(numBms.get(curShowNum).size() >1){
            bitmap=curBitmaps[1];
        }else{
            bitmap=curBitmaps[0];
        }
        Matrix matrix = new Matrix();
        RectF dst;
        // dst is the page's on-screen rectangle in the right half. Example: cardWidth 540,
        // cardHeight 1920 and a 1200x800 page give a height of 800*540/1200 = 360 and a top of
        // (1920-360)/2 = 780.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            float shortLine=cardWidth;
            float scale=shortLine/bitmap.getWidth();

            float longLine=cardWidth;
            float imgLongLine = bitmap.getHeight()*longLine/bitmap.getWidth();
            float dy = (cardHeight-imgLongLine)/2;
            matrix.postScale(scale, scale);
            matrix.postTranslate(paddingSize+cardWidth, dy);
            dst = new RectF(paddingSize+cardWidth, (cardHeight-imgLongLine)/2, paddingSize+cardWidth*2, (cardHeight-imgLongLine)/2+imgLongLine);
        } else {
            float imgShortLine;
            float longLine=cardHeight;
            float scale=longLine/bitmap.getHeight();
            imgShortLine=bitmap.getWidth()*longLine/bitmap.getHeight();
            float dx = 0;
            float dy = 0;
            matrix.postScale(scale, scale);
            matrix.postTranslate(dx+cardWidth+paddingSize, dy);

            dst = new RectF(paddingSize+cardWidth, 0, cardWidth+paddingSize+imgShortLine, cardHeight);
        }
        // The rounded rectangle carries the shadow; the shadow is cleared before the bitmap so the
        // page itself is drawn flat.
        canvas.drawRoundRect(dst,20,20,mPaint);
        mPaint.clearShadowLayer();
        Bitmap showbitmap=null;

        // Past 90 degrees the back face is visible, so the mirrored bitmaps are used; the camera
        // flip turns them the right way round again.
        if(Math.abs(rotateY)>=90){
            if( curState==STATE_UP_ING){
                if(curShowNum +1<numBms.size()){
                    showbitmap= midNextBitmaops[0];
                }else{
                    showbitmap=null;
                }
            }else if( curState==STATE_DOWN_ING){
                if( Math.abs(cardRotateFunc.getInitValue()- Math.abs(rotateY))>=90){
                    showbitmap = preBitmaps[1];
                    if(curShowNum -1>=0){
                        showbitmap = midPreBitmaps[1];
                    }else{
                        showbitmap = firstBitmaps[1];
                    }
                }else{
                    showbitmap=midCurBitmaps[0];
                }
            }
            if(showbitmap!=null){
                Rect src=new Rect(0,0,showbitmap.getWidth(),showbitmap.getHeight());
                canvas.drawBitmap(showbitmap, src , dst, mPaint);
            }
        }else{
            // Front face: on a backward turn that has moved 90 or more degrees from its start, the
            // previous spread's right page is shown, otherwise the current right page.
            if(Math.abs(cardRotateFunc.getInitValue()- Math.abs(rotateY))>=90){
                if(curShowNum -1>=0){
                    showbitmap = preBitmaps[1];
                    Rect src=new Rect(0,0,showbitmap.getWidth(),showbitmap.getHeight());
                    canvas.drawBitmap(showbitmap, src, dst, mPaint);
                }
            }else{
                Bitmap curBitmap=null;
                if(numBms.get(curShowNum).size() >1){
                    curBitmap= curBitmaps[1];
                }else{
                    curBitmap= curBitmaps[0];
                }
                Rect src=new Rect(0,0,curBitmap.getWidth(),curBitmap.getHeight());
                canvas.drawBitmap(curBitmap, src, dst, mPaint);
            }
        }
        canvas.restore();
    }

    /**
     * Left card: during a backward turn it shows the previous spread's left page, which the
     * turning card uncovers, otherwise the current left page.
     */
    private void drawUpCard(Canvas canvas){
        if (!isNeedDrawUpCard) {
            return;
        }
        if (curShowNum >= numBms.size()||curBitmaps==null) {
            return;
        }
        canvas.save();
        mPaint.setShadowLayer(10, 10, 0, Color.GRAY);
        mPaint.setColor(Color.WHITE);
        Bitmap bitmap=curBitmaps[0];
        Matrix matrix = new Matrix();
        if (bitmap.getWidth() > bitmap.getHeight()) {
            float scale=cardWidth/bitmap.getWidth();
            float dy = (cardHeight-bitmap.getHeight()*scale)/2;
            matrix.postScale(scale, scale);
            matrix.postTranslate(paddingSize, dy);
        } else {
            float scale=cardHeight/bitmap.getHeight();
            // Portrait pages are right-aligned against the spine. Example: cardWidth 540,
            // cardHeight 1920 and a 600x2400 page give a scale of 0.8, a width of 480 and dx = 60.
            float dx = cardWidth-bitmap.getWidth()*scale;
            float dy = 0;
            matrix.postScale(scale, scale);
            matrix.postTranslate(dx, dy);
        }
        mPaint.clearShadowLayer();
        // With no previous spread during a backward turn, nothing is drawn here.
        if(curState==STATE_DOWN_ING){
            if(curShowNum -1>=0){
                canvas.drawBitmap(preBitmaps[0], matrix, mPaint);
            }
        }else {
            canvas.drawBitmap(bitmap, matrix, mPaint);
        }
        canvas.restore();

    }

    /**
     * The first decode only fills outWidth and outHeight in options; the second decodes the whole
     * image with the same options.
     */
    private Bitmap getBitmap(String imgPath){
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeFile(imgPath,options);
        options.inJustDecodeBounds=false;
        bitmap = BitmapFactory.decodeFile(imgPath,options);
        return bitmap;
    }


    /**
     * Decodes left and right pages for a spread, repeating the single page of a one-page spread.
     * An index past the end returns the current arrays, so shifting forward at the last spread
     * keeps valid bitmaps.
     */
    private Bitmap[] getBitmapArr(int curPage){
        if (curPage< numBms.size()){
            return new Bitmap[]{
                    getBitmap(numBms.get(curPage).get(0)),
                    getBitmap(numBms.get(curPage).size()>1?numBms.get(curPage).get(1):numBms.get(curPage).get(0)),
            };
        }else{
            return curBitmaps;
        }
    }


    /**
     * Pairs consecutive BookPage backgrounds into spreads. Example: five pages give [0,1], [2,3],
     * [4], since at i = 4 the check 4 < 4 fails and only one path is added.
     */
    private void initNumBms() {
        for (int i = 0; i < mList.size(); i+=2) {
            List<String> paths=new ArrayList<>();
            paths.add(bookFolderPath+mList.get(i).getBg());
            if(i< mList.size()-1){
                paths.add(bookFolderPath+mList.get(i+1).getBg());
            }
            numBms.add(paths);
        }

        setCurPageBitmap(0);
    }

    /**
     * Card sizes come from the screen, not from the view, and start with paddingSize 0, so each
     * card is half the app screen width.
     */
    private void initView(Context context, AttributeSet attrs) {

        // The view is not laid out yet, so these are 0 until onSizeChanged sets them.
        width = getWidth();
        height = getHeight();
        cardWidth = (ScreenUtils.getAppScreenWidth()-paddingSize*2)/2;
        cardHeight = ScreenUtils.getScreenHeight()-paddingSize*2;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        canvasMatrix=new Matrix();
        initNumBms();
        curPageBitmap = Bitmap.createBitmap(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
        canvas1 = new Canvas(curPageBitmap);


    }

    /**
     * NORMAL turns every flag back on and hides the turning card; a turn hides the card it would
     * uncover when there is no spread in that direction. Flags cleared here come back only on a
     * draw in the normal state.
     */
    private void judgeState(int curState){
        if(curState==STATE_NORMAL){
            isNeedDrawMidCard =false;
            isNeedDrawUpCard=true;
            isNeedDrawDownCard=true;
        }else if(curState==STATE_UP_ING){
            isNeedDrawMidCard =true;

            if(curShowNum +1>=numBms.size()){
                isNeedDrawDownCard=false;
            }

        }else if(curState==STATE_DOWN_ING){
            isNeedDrawMidCard =true;
            if(curShowNum -1<0){
                isNeedDrawUpCard=false;
            }
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setMatrix(canvasMatrix);

        judgeState(curState);
        drawUpCard(canvas);
        drawDownCard(canvas);
        drawMidCard(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        cardWidth = (ScreenUtils.getAppScreenWidth()-paddingSize*2)/2;
        cardHeight = ScreenUtils.getScreenHeight()-paddingSize*2;
        configFunc();
    }

    /**
     * Builds into mMatrix the same rotation drawMidCard applies, with the stored width and height
     * as pivot, without drawing.
     */
    private void setM() {


        mCamera.translate(0, 0, depthZ);
        mCamera.rotateX(rotateX);
        mCamera.rotateY(-rotateY);

        mCamera.getMatrix(mMatrix);


        mCamera.restore();
        float density = getResources().getDisplayMetrics().density;
        float[] mValues = new float[9];
        mMatrix.getValues(mValues);
        mValues[6] = mValues[6] / density;
        mValues[7] =mValues[7] / density;
        mMatrix.setValues(mValues);
        mMatrix.preTranslate(-width / 2f, -height / 2f);
        mMatrix.postTranslate(width/ 2f, height/ 2f);

    }

    /**
     * The press side picks the direction: the right half starts a forward turn from 0, the left
     * half a backward turn from 180; resetInitValue then records that angle as the starting point
     * for drags.
     */
    public void downView(MotionEvent event) {
        downX = event.getX();

        if (downX >= getWidth()/ 2) {
            rotateY = 0;
            curState =STATE_UP_ING;
        } else {
            rotateY = 180;
            curState =STATE_DOWN_ING;
        }
        resetInitValue();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Drag step with a distance worked out by the caller; a zero distance neither moves nor
     * redraws.
     */
    public void touch(MotionEvent event, float offsetX) {

        this.offsetX=offsetX;
        if (Math.abs(this.offsetX ) > 0) {
            executeFunc(this.offsetX);
            postInvalidate();
        }
    }

    /**
     * Loads a bitmap from the file at the first argument through GlideUtil on a background thread.
     */
    public class BitmapWorkerTask extends AsyncTask<String,Void,Bitmap> {

        @Override
        public Bitmap doInBackground(String... strings) {
            File file = new File(strings[0]);
            return GlideUtil.getBitmap(AppContext.getContext(),file);
        }
    }

    /**
     * Release for the downView/touch pair: it reads the offsetX stored by the last touch call, and
     * a turn of at least 10 degrees from the start angle completes. Forward from the last spread
     * or backward from spread 0 animates back to where it began, with curShowNum unchanged.
     */
    public void touchUp(MotionEvent e2, float offsetX) {
        if (Math.abs(this.offsetX ) > 0) {
            if (cardRotateFunc.getInitValue() ==0) {
                if (Math.abs(cardRotateFunc.getInitValue()- rotateY)>=10) {
                    if(  curShowNum +1< numBms.size()){
                        startCardUpAnim( curShowNum +1);
                    }else{
                        curShowNum =numBms.size()-1;
                        startCardDownAnim( numBms.size()-1);
                    }

                } else {
                    startCardDownAnim( curShowNum);
                }
            } else {

                if (Math.abs(cardRotateFunc.getInitValue()- rotateY)>=10) {
                    if (curShowNum -1>=0) {
                        startCardDownAnim( curShowNum -1);
                    }else{
                         curShowNum =0;
                        startCardUpAnim(0);
                    }
                }else{
                    startCardUpAnim( curShowNum);
                }
            }
        }

        this.downX = 0;
        this.downY = 0;
        this.offsetX = 0;
    }

    /**
     * Stores the current angle and shadow size as the functions' starting values; drags and
     * animation ends both call it so the next gesture starts from there.
     */
    private void resetInitValue(){
        cardRotateFunc.setInitValue(rotateY);
        cardShadowSizeFunc.setInitValue(cardShadowSize);
    }

    /**
     * ratio is the rotation function's output span over its input span; move turns the starting
     * angle, shifted by the output range, into finger units and adds it to offsetX before
     * cardRotateFunc.execute gives the new rotateY.
     */
    private void executeFunc( float offsetX){
        float value=0;
        float outInitShadowSize=cardRotateFunc.getOutParamMin();
        float outShadowSize=cardRotateFunc.getOutParamMax();
        float inInitShadowSize=cardRotateFunc.getInParamMin();
        float inShadowSize=cardRotateFunc.getInParamMax();
        float ratio= (outInitShadowSize- outShadowSize)/(inShadowSize-inInitShadowSize);
        float move=(cardRotateFunc.getOutParamMin()-cardRotateFunc.getOutParamMax()+ cardRotateFunc.getInitValue())/ratio;
        value=  cardRotateFunc.execute(offsetX+move);
        rotateY=value;
        executeShadowFunc(value);
    }

    private void executeShadowFunc(float value) {
        this.cardShadowSize=  cardShadowSizeFunc.execute(value);
        this.cardShadowDistance= cardShadowDistanceFunc.execute(value);
    }

    /**
     * Animates rotateY to 0, the card flat over the right half, in 400 ms, redrawing every frame.
     * At the end a different target spread becomes current and the arrays shift back by one.
     */
    private void startCardDownAnim(final int curNum){
        // If the previous animator is still running, cancelling it runs its end listener, so its
        // spread change is applied before this one starts.
        cardRotateAnim.cancel();
        cardRotateAnim= ValueAnimator.ofFloat(rotateY, 0);
        cardRotateAnim.setDuration(400);
        cardRotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotateY =(Float) cardRotateAnim.getAnimatedValue();
                executeShadowFunc(rotateY);
                postInvalidate();
            }
        });
        cardRotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                resetInitValue();
                curState= STATE_NORMAL;
                // Same spread means the turn was reverted; only the state and start values are
                // reset.
                if(curShowNum ==curNum){

                }else{
                    curShowNum =curNum;

                    resetDownBitmaps(curNum-1);
                }

            }
        });
        cardRotateAnim.start();
    }

    /**
     * Animates rotateY to 180, the card flat over the left half, and at the end shifts the arrays
     * forward when the target spread differs.
     */
    private void startCardUpAnim( final int curNum){
        cardRotateAnim.cancel();
        cardRotateAnim= ValueAnimator.ofFloat(rotateY, 180);
        cardRotateAnim.setDuration(400);
        cardRotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotateY =(Float) cardRotateAnim.getAnimatedValue();
                executeShadowFunc(rotateY);
                postInvalidate();
            }
        });
        cardRotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                resetInitValue();
                curState= STATE_NORMAL;
                if(curShowNum ==curNum){

                }else{
                    curShowNum =curNum;
                    if( curNum< numBms.size() ){
                        resetBitmaps(curNum+1);
                    }

                }

            }
        });
        cardRotateAnim.start();
    }

    /**
     * Shifts forward by one spread, decoding only the new next spread. Example: moving from spread
     * 2 to 3 of four makes spread 2 previous and 3 current, and getBitmapArr(4) is out of range,
     * so next becomes the new current.
     */
    private void resetBitmaps(int next) {
        preBitmaps=curBitmaps;
        curBitmaps=nextBitmaps;
        nextBitmaps=getBitmapArr(next);
        resetMidBitmaps();
    }

    /**
     * Shifts back by one spread; an index at or below 0 loads spread 0, the same rule
     * setCurPageBitmap uses for the first spread's previous.
     */
    private void resetDownBitmaps(int curPage) {
        nextBitmaps=curBitmaps;
        curBitmaps=preBitmaps;
        preBitmaps=getBitmapArr( curPage<=0?0:curPage);
        resetMidBitmaps();
    }

    private void resetMidBitmaps() {
        Matrix matrix = new Matrix();
        // Rotating 180 degrees flips both axes and the -1 vertical scale flips the vertical axis
        // back, leaving only a horizontal mirror for the back faces.
        matrix.postRotate(180);
        matrix.postScale(1, -1);
        // A first spread with one page uses that page for both faces.
        firstBitmaps[0]=Bitmap.createBitmap(getBitmap(numBms.get(0).get(0)), 0, 0, getBitmap(numBms.get(0).get(0)).getWidth(),getBitmap(numBms.get(0).get(0)).getHeight(), matrix, false);
        String firstPath=numBms.get(0).get(numBms.get(0).size()>1?1:0);
        firstBitmaps[1]=Bitmap.createBitmap(getBitmap(firstPath), 0, 0, getBitmap(firstPath).getWidth(),getBitmap(firstPath).getHeight(), matrix, false);
        midCurBitmaps[0]= Bitmap.createBitmap(curBitmaps[0], 0, 0, curBitmaps[0].getWidth(),curBitmaps[0].getHeight(), matrix, false);
        midCurBitmaps[1]= Bitmap.createBitmap(curBitmaps[1], 0, 0, curBitmaps[1].getWidth(),curBitmaps[1].getHeight(), matrix, false);

        midPreBitmaps[0]= Bitmap.createBitmap(preBitmaps[0], 0, 0, preBitmaps[0].getWidth(),preBitmaps[0].getHeight(), matrix, false);
        midPreBitmaps[1]= Bitmap.createBitmap(preBitmaps[1], 0, 0, preBitmaps[1].getWidth(),preBitmaps[1].getHeight(), matrix, false);

        // setCurPageBitmap only fills nextBitmaps when there is more than one spread.
        if(nextBitmaps!=null){
            midNextBitmaops[0]= Bitmap.createBitmap(nextBitmaps[0], 0, 0, nextBitmaps[0].getWidth(),nextBitmaps[0].getHeight(), matrix, false);
            midNextBitmaops[1]= Bitmap.createBitmap(nextBitmaps[1], 0, 0, nextBitmaps[1].getWidth(),nextBitmaps[1].getHeight(), matrix, false);
        }
    }

    /**
     * Loads current, previous and next spreads for a starting index; at spread 0 the previous is
     * the current array itself, and next is set only if a later spread exists.
     */
    private void setCurPageBitmap( int curPage){
        curBitmaps=getBitmapArr( curPage);
        if(curPage>0){
            preBitmaps=getBitmapArr(curPage-1);
        }else{
            preBitmaps=curBitmaps;
        }
        if(curPage<numBms.size()-1){
            nextBitmaps=getBitmapArr(curPage+1);
        }
        resetMidBitmaps();
    }

    /**
     * One-shot gesture from a down and an up event: it sets the direction, applies a single drag
     * step for the full distance, then settles with a 20 degree threshold, using the same branches
     * as touchUp.
     */
    public void touch(MotionEvent down, MotionEvent up) {
        downX = down.getX();
        downY = down.getY();
        if (downX >= getWidth()/ 2) {
            rotateY = 0;
            curState =STATE_UP_ING;
        } else {
            rotateY = 180;
            curState =STATE_DOWN_ING;
        }
        resetInitValue();
        offsetX = up.getX()-downX;
        if (Math.abs(offsetX) > 0) {
            executeFunc(offsetX);
        }
        if (Math.abs(offsetX) > 0) {
            if (cardRotateFunc.getInitValue() ==0) {
                if (Math.abs(cardRotateFunc.getInitValue()- rotateY)>=20) {
                    if(  curShowNum +1< numBms.size()){
                        startCardUpAnim( curShowNum +1);
                    }else{
                        curShowNum =numBms.size()-1;
                        startCardDownAnim( numBms.size()-1);
                    }
                } else {
                    startCardDownAnim( curShowNum);
                }
            } else {
                if (Math.abs(cardRotateFunc.getInitValue()- rotateY)>=20) {
                    if (curShowNum -1>=0) {
                        startCardDownAnim( curShowNum -1);
                    }else{
                        curShowNum =0;
                        startCardUpAnim(0);
                    }
                }else{
                    startCardUpAnim( curShowNum);
                }
            }
        }
        downX = 0;
        downY = 0;
        offsetX = 0;
    }

    /**
     * Full gesture from raw events: ACTION_DOWN picks the direction as downView does, ACTION_MOVE
     * rotates the card and redraws, and ACTION_UP settles with a 20 degree threshold and clears
     * the touch fields.
     */
    public void touchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            if (downX >= getWidth()/ 2) {
                rotateY = 0;
                curState =STATE_UP_ING;
            } else {
                rotateY = 180;
                curState =STATE_DOWN_ING;
            }
            resetInitValue();
        } else if (action == MotionEvent.ACTION_UP) {
            offsetX = event.getX()-downX;
            if (Math.abs(offsetX) > 0) {
                if (cardRotateFunc.getInitValue() ==0) {
                    if (Math.abs(cardRotateFunc.getInitValue()- rotateY)>=20) {
                        if(  curShowNum +1< numBms.size()){
                            startCardUpAnim( curShowNum +1);
                        }else{
                            curShowNum =numBms.size()-1;
                            startCardDownAnim( numBms.size()-1);
                        }
                    } else {
                        startCardDownAnim( curShowNum);
                    }
                } else {
                    if (Math.abs(cardRotateFunc.getInitValue()- rotateY)>=20) {
                        if (curShowNum -1>=0) {
                            startCardDownAnim( curShowNum -1);
                        }else{
                            curShowNum =0;
                            startCardUpAnim(0);
                        }
                    }else{
                        startCardUpAnim( curShowNum);
                    }
                }
            }
            downX = 0;
            downY = 0;
            offsetX = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            offsetX = event.getX()-downX;
            if (Math.abs(offsetX) > 0) {
                executeFunc(offsetX);
                postInvalidate();
            }
        }
    }
}
