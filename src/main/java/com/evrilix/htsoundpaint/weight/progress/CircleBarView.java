/*
 * Draws a fixed ring with a round-capped arc on top whose sweep is progressNum divided by maxNum,
 * capped at a full circle. Each setProgressNum call starts a linear ValueAnimator from 0 to the
 * target. Each animation frame stores the value in progressNum and invalidates the view. stopAnim
 * cancels the animator and also runs when the view detaches. The colour and maximum setters redraw
 * at once and can be called at any time.
 */
package com.evrilix.htsoundpaint.weight.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆环进度条：底色圆环上从 12 点方向顺时针画进度，setProgressNum 用动画走到目标进度。
 */
public class CircleBarView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Progress is drawn as a fraction of this value. A value of zero or less suppresses the
     * progress arc entirely.
     */
    private float maxNum = 100;
    private float progressNum;
    private ValueAnimator animator;

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFB300"));
    }

    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
        invalidate();
    }

    /**
     * @param progress 目标进度
     * @param time     从 0 走到目标进度的动画时长，毫秒
     */
    public void setProgressNum(float progress, int time) {
        // Cancels any running animation first, so two animators never write progressNum at once.
        // The new animation always restarts from 0, not from the value currently shown.
        stopAnim();
        animator = ValueAnimator.ofFloat(0, progress);
        // A negative time is clamped to 0, which makes the animator go straight to the target.
        animator.setDuration(Math.max(time, 0));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progressNum = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setBgColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so its update listener no longer invalidates a view that has left the
        // window.
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the smaller side of the padded content area. A 200×120 content area gives
        // a 120 px ring centred horizontally.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // The stroke is a tenth of the diameter. The oval is inset by half a stroke on each side
        // so the stroke stays inside the square: size 120 gives a stroke of 12 and an oval 108
        // wide.
        float stroke = size / 10f;
        bgPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        if (maxNum > 0 && progressNum > 0) {
            // A start angle of -90 puts the arc at 12 o'clock. A progress of 50 with max 100
            // sweeps 180 degrees clockwise, and any progress above max stops at 360.
            canvas.drawArc(oval, -90, 360 * Math.min(progressNum / maxNum, 1f), false, progressPaint);
        }
    }
}
