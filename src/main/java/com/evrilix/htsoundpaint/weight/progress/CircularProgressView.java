/*
 * Draws a circular progress ring as a custom view: a filled background disc, a full-circle track,
 * and an arc whose sweep is the progress percentage times 3.6 degrees. The constructor reads the
 * paints and the starting progress from styled attributes. onMeasure fits a square bounding box
 * and rebuilds any gradient shader, and onDraw paints the three layers from that state. Progress
 * either jumps at once through setProgress(float) or runs through one ValueAnimator, which each
 * new animated call, cancel() or setProgress(float) stops first.
 */
package com.evrilix.htsoundpaint.weight.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.evrilix.htsoundpaint.R;
import androidx.core.content.ContextCompat;

/**
 * 圆弧进度条
 * 进度 0-100
 */
public class CircularProgressView extends View {
    /**
     * Three paints: mProgPaint for the progress arc, mBackPaint for the full track and mBgPaint
     * for the disc behind both.
     */
    private Paint mProgPaint, mBackPaint, mBgPaint;
    /**
     * Progress as a percentage; onDraw converts it to degrees, so 50 gives a 180 degree sweep.
     */
    private float mProgress;
    private RectF mRectF;
    private ValueAnimator animator;
    /**
     * Gradient colors for the arc, or null for a solid color; onMeasure rebuilds the shader from
     * it on every measure.
     */
    private int[] mColorArray;
    private AnimatorListener mAnimatorListener;

    private int bgCanvasColor;
    /**
     * Center and radius of the background disc, set in onMeasure from the full measured size.
     */
    private int cx, cy, radius;
    private int bgColor;

    public CircularProgressView(Context context) {
        this(context, null);
    }


    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public float getProgress() {
        return mProgress;
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index within the styleable array, and the array is recycled once
        // every value has been taken.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        bgColor = typedArray.getColor(3, Color.WHITE);

        bgCanvasColor = typedArray.getColor(2, Color.WHITE);
        //画布画笔设置
        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setDither(true);
        mBgPaint.setColor(bgCanvasColor);

        //背景条画笔设置
        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setDither(true);
        mBackPaint.setStrokeWidth(typedArray.getDimension(1, 5));
        mBackPaint.setColor(typedArray.getColor(0, Color.WHITE));

        //进度条画笔设置
        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        mProgPaint.setStrokeWidth(typedArray.getDimension(7, 10));
        mProgPaint.setColor(typedArray.getColor(4, Color.BLUE));

        int colorStart = typedArray.getColor(6, Color.WHITE);
        int colorEnd = typedArray.getColor(5, Color.WHITE);
        // A gradient is used only when both end colors differ from white, which is also their
        // default; if either is white, the solid progress color read at index 4 applies.
        if (colorStart != Color.WHITE && colorEnd != Color.WHITE) {
            mColorArray = new int[]{colorStart, colorEnd};
        } else {
            mColorArray = null;
        }
        mProgress = typedArray.getFloat(8, 0);
        typedArray.recycle();
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int mWidth = getMeasuredWidth() - paddingLeft - paddingRight;
        int mHeight = getMeasuredHeight() - paddingTop - paddingBottom;

        // The box is a square as large as the smaller content side less the wider stroke, so the
        // half stroke that spreads outside the arc's path stays inside the content area; for a 200
        // by 100 view with no padding and strokes of 5 and 10, the side is 90 and the box runs
        // from 55,5 to 145,95.
        int mMaxSize = mWidth > mHeight ? mHeight : mWidth;

        float maxWidth = mBackPaint.getStrokeWidth() > mProgPaint.getStrokeWidth() ? mBackPaint.getStrokeWidth() : mProgPaint.getStrokeWidth();
        mMaxSize = (int) (mMaxSize - maxWidth);
        int left = paddingLeft + (mWidth - mMaxSize) / 2;
        int top = paddingTop + (mHeight - mMaxSize) / 2;

        mRectF = new RectF(left, top, left + mMaxSize, top + mMaxSize);

        // The disc uses the whole measured size, padding included, with a radius of half the
        // width.
        cx = getMeasuredWidth() / 2;
        cy = getMeasuredHeight() / 2;
        radius = getMeasuredWidth() / 2;


        // Rebuilt here so that a gradient set before the view had a size gets a vertical span from
        // y 0 to the measured width.
        if (mColorArray != null && mColorArray.length > 1) {
            mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paint order matters: disc first, then the full track, then the progress arc on top.
        canvas.drawCircle(cx, cy, radius, mBgPaint);
        canvas.drawArc(mRectF, 0, 360, false, mBackPaint);
        // Angles run clockwise from three o'clock, so 275 starts just past the top; at 25 percent
        // the sweep is 90 degrees.
        canvas.drawArc(mRectF, 275, mProgress * 360 / 100, false, mProgPaint);
    }

    //背景条颜色
    public void setBackColor(int color) {
        // Takes a color resource id, not a color value, and resolves it through the context.
        mBackPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    //背景条宽度
    public void setBackWidth(int backWidth) {
        mBackPaint.setStrokeWidth(backWidth);
        invalidate();
    }

    //进度条颜色
    public void setProgColor(int color) {
        mProgPaint.setColor(ContextCompat.getColor(getContext(), color));
        // Clearing both the shader and the array stops the current draw and any later onMeasure
        // from bringing the gradient back.
        mProgPaint.setShader(null);
        mColorArray = null;
        invalidate();
    }

    //进度条宽度
    public void setProgWidth(int frontWidth) {
        mProgPaint.setStrokeWidth(frontWidth);
        invalidate();
    }

    //动画监听
    public interface AnimatorListener {
        /**
         * The default forwards each animated value to ProgressHelper.dispatchProgress;
         * implementations can override it.
         */
        default void onAnimationUpdate(float progress) {
            ProgressHelper.dispatchProgress(this, progress);
        }

        void onAnimationEnd();
    }

    //设置进度条渐变颜色
    public void setProgColor(int colorStart, int colorEnd) {
        mColorArray = new int[]{ContextCompat.getColor(getContext(), colorStart),
                ContextCompat.getColor(getContext(), colorEnd)};
        // onMeasure later rebuilds this shader from mColorArray using the new measured size.
        mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        invalidate();
    }

    public void setProgColor(int[] colors) {
        // Fewer than two colors leave the current paint unchanged, since a gradient needs two
        // stops.
        if (colors == null || colors.length < 2) return;

        mColorArray = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            mColorArray[i] = ContextCompat.getColor(getContext(), colors[i]);
        }

        mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        invalidate();
    }


    //设置进动画度条 以及监听动画的进度刷新和结束
    public void setProgress(int percent, long duration, AnimatorListener animatorListener) {
        // A duration of zero or less sets the value at once, and the listener gets no callbacks.
        if (duration <= 0) {
            setProgress(percent);
        } else {
            if (animator != null) animator.cancel();
            // Starts from the current value, so a call made mid-animation continues from where the
            // previous animation stopped.
            animator = ValueAnimator.ofFloat(mProgress, percent);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgress = (float) animation.getAnimatedValue();
                    if (animatorListener != null)
                        animatorListener.onAnimationUpdate(mProgress);
                    // Only values up to 100 trigger a redraw; the listener still receives every
                    // value.
                    if (mProgress <= 100) {
                        invalidate();
                    }
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Also runs after cancel(), setProgress(float) or a newer animated setProgress,
                    // because an Animator reports its end after a cancel.
                    if (animatorListener != null) {
                        animatorListener.onAnimationEnd();
                    }
                }
            });
            // Linear timing makes the value grow at a steady rate over the whole duration.
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(duration);
            animator.start();
        }
    }


    //设置进度 刷新界面
    public void setProgress(float progress) {
        mProgress = progress;

        // Cancelling after the assignment stops later frames of a running animation from
        // overwriting the new value.
        if (animator != null) animator.cancel();
        invalidate();
    }

}
