/*
 * Draws a horizontal bar whose filled length is progress divided by max, times the content width,
 * as a rounded rectangle painted with a two-color gradient taken from resources. onMeasure stores
 * the content size, setProgress caps the value at max and redraws, and onDraw builds a fresh
 * gradient over just the filled part on each draw.
 */
package com.evrilix.htsoundpaint.weight.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.evrilix.htsoundpaint.R;

/**
 * des:  显示颜色的进度条
 */
public class ColorGradientProgressBar  extends View {

    private float BORDER_STROCK ;
    private float PROGRESS_STROCK;
    /**
     * Set in the field initializer, which runs after the View constructor has set up the context
     * that getResources relies on.
     */
    private int[] GRADIENT_COLORS = new int[]{getResources().getColor(R.color.download_grad_color1), getResources().getColor(R.color.download_grad_color2)};

    private Paint mPaint;
    private int mWidth;
    private int mHeight;

    private RectF mRectF;

    private float max = 100;
    private float progress = 0;


    public ColorGradientProgressBar(Context context) {
        this(context, null);
    }

    public ColorGradientProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorGradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mRectF = new RectF();
        BORDER_STROCK =getResources().getDimension(R.dimen.dp_3);
        PROGRESS_STROCK =getResources().getDimension(R.dimen.dp_5);

    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        // Does not redraw; the new max takes effect on the next draw.
        this.max = max;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        mWidth = getMeasuredWidth() - paddingLeft - paddingRight;
        mHeight = getMeasuredHeight() - paddingTop - paddingBottom;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int halfHeight = mHeight / 2;
        if (progress == 0) {//当进度为0的时候不绘制
            return;
        }
        // For a 300 pixel content width, max 100 and progress 40, the ratio is 0.4 and the bar is
        // 120 wide; corners of half the height give it rounded ends.
        float ratio = progress / max;
        mRectF.set(0, 0, mWidth * ratio, mHeight);

        // The gradient spans only the filled width, so both colors show at any progress.
        Shader shader = new LinearGradient(0, 0, mWidth * ratio, mHeight, GRADIENT_COLORS, null, Shader.TileMode.MIRROR);
        mPaint.setShader(shader);
        canvas.drawRoundRect(mRectF, halfHeight, halfHeight, mPaint);
        mPaint.setShader(null);
    }

    public void setProgress(float value) {
        // Values above max become max; smaller values are kept as given.
        progress = value > max ? max : value;
        invalidate();
    }

}
