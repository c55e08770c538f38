/*
 * Draws a circular outline and, inside it, a filled wedge whose sweep is progress times 360
 * degrees, starting at 12 o'clock. The circle fits the smaller side of the view and is centred,
 * and the stroke width scales with that size.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 饼状进度：外圈描边，内部按进度（0~1）从 12 点方向顺时针填充扇形。
 */
public class PieProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Kept between 0 and 1 by setProgress.
     */
    private float progress;

    public PieProgressBar(Context context) {
        this(context, null);
    }

    public PieProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        piePaint.setStyle(Paint.Style.FILL);
        piePaint.setColor(Color.WHITE);
    }

    public void setProgress(float progress) {
        // Values outside 0 to 1 are clamped, so 1.5 draws a full disc and -0.2 draws nothing.
        this.progress = Math.max(0f, Math.min(progress, 1f));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the view has a size on both sides.
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        // A 100 px view gives a 5 px stroke; tiny views keep at least 1 px.
        float stroke = Math.max(size / 20f, 1f);
        ringPaint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        // The oval is inset by half the stroke so the whole stroke stays inside the square. With
        // size 100 and the square at 0,0, the oval spans 2.5 to 97.5.
        oval.set(left + stroke / 2, top + stroke / 2, left + size - stroke / 2, top + size - stroke / 2);
        canvas.drawOval(oval, ringPaint);
        // A further 1.5 strokes of inset leaves a gap between ring and pie; in the 100 px example
        // the pie spans 10 to 90.
        oval.inset(stroke * 1.5f, stroke * 1.5f);
        // -90 degrees is the top of the circle, and useCenter true closes the arc through the
        // centre into a wedge.
        canvas.drawArc(oval, -90, 360 * progress, true, piePaint);
    }
}
