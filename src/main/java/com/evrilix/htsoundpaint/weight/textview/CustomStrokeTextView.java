/*
 * Draws outlined text by layering two views. A plain TextView built from the same attributes is
 * kept at the same size, position and text as this view. On each draw that TextView is painted in
 * the border colour with a thick stroke, and this view's own text is drawn over it. Measure,
 * layout and layout params are forwarded to it before the superclass handles them, so both share
 * one box.
 */
package com.evrilix.htsoundpaint.weight.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;
import com.evrilix.htsoundpaint.util.LogUtil;

public class CustomStrokeTextView extends AppCompatTextView {

    private TextView backGroundText = null;

    private int mBorderColor = Color.BLACK;
    /**
     * Outline width in dp, converted to pixels in init; the stroke is centred on the glyph edges,
     * so about half of it shows around the fill.
     */
    private int mStrokeWidth = 3;

    private static final String TAG = "CustomStrokeTextView";

    public CustomStrokeTextView(Context context) {
        this(context, null);
    }

    /**
     * Reapplied before every draw, so the outline follows this view's current gravity.
     */
    public void init() {
        TextPaint paint = backGroundText.getPaint();
        //描边的宽度
        paint.setStrokeWidth(SizeUtils.dp2px(mStrokeWidth));
        // 描边的模式
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        backGroundText.setTextColor(mBorderColor);
        backGroundText.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        LogUtil.e(TAG, "onDraw: ");
        init();
        // The outline goes first so the normal text covers its inner part and only the stroke rim
        // stays visible.
        backGroundText.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        backGroundText.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence backGroundTextContent = backGroundText.getText();
        // Keeps the outline text in step with this view's text, without its colour spans (the
        // outline is all border colour); postInvalidate requests a redraw with the new content.
        if (backGroundTextContent == null || !backGroundTextContent.toString().equals(getText().toString())) {
            backGroundText.setText(getText().toString());
            postInvalidate();
        }
        backGroundText.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        backGroundText.setLayoutParams(params);
        super.setLayoutParams(params);

    }

    public CustomStrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backGroundText = new TextView(context, attrs, defStyleAttr);

    }

}
