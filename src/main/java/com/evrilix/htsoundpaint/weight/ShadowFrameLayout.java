/*
 * A frame layout that paints a blurred rounded rectangle as a shadow behind its background and
 * children. The shadow covers the area inside the padding, shifted by shadowDx and shadowDy, and
 * the view's background is wrapped in an InsetDrawable so it sits inside the padding too. Values
 * are read from attributes in the constructor before the blur paint is built, and a software layer
 * is used because BlurMaskFilter is not drawn with hardware acceleration.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evrilix.htsoundpaint.R;

public class ShadowFrameLayout extends FrameLayout {

    private int shadowColor;
    private float shadowBlur;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private Paint mPaint;

    @Override
    public boolean isOpaque() {
        // Reported non-opaque so the transparent area around the shadow is composited with
        // whatever lies behind.
        return false;
    }

    public ShadowFrameLayout(Context context) {
        this(context, null);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The default colour is fully transparent, so no shadow shows unless an attribute or
        // setShadowColor supplies one.
        shadowColor = Color.argb(0, 0, 0, 0);
        shadowBlur = 8;
        shadowRadius = 0;
        shadowDx = 0;
        shadowDy = 0;
        shadowRadius = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        dealAttrs(context, attrs);
        // Runs after dealAttrs so the blur radius and colour come from the attributes.
        setPaint();
    }

    private void dealAttrs(Context context, AttributeSet attrs) {
        // Indices refer to the ShadowRelativeLayout styleable; absent attributes keep the defaults
        // set above.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShadowRelativeLayout);
        if (array != null) {
            shadowColor = array.getColor(1, shadowColor);
            shadowRadius = array.getDimension(4, shadowRadius);
            shadowBlur = array.getDimension(0, shadowBlur);
            shadowDx = array.getDimension(2, shadowDx);
            shadowDy = array.getDimension(3, shadowDy);
            array.recycle();
        }
    }

    private RectF getRectF(){
        // For example, a width of 200 with padding 10 and shadowDx 4 gives left 14 and right 194.
        RectF rect = new RectF(getPaddingLeft() + shadowDx,
                getPaddingTop() + shadowDy,
                getWidth() - getPaddingRight() + shadowDx,
                getHeight() - getPaddingBottom() + shadowDy);
        return rect;
    }

    private boolean setInsetBackground(){
        Drawable drawable = getBackground();
        // The instanceof check stops this from rewrapping on later draws; it returns true only
        // when it wraps.
        if( drawable != null && !(drawable instanceof  InsetDrawable)){
            InsetDrawable insetDrawable = new InsetDrawable(drawable , getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
            setBackground(insetDrawable);
            return true;
        }
        return false;
    }

    private void setPaint(){
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        mPaint.setAntiAlias(true);
        mPaint.setColor(shadowColor);
        mPaint.setMaskFilter(new BlurMaskFilter(shadowBlur, BlurMaskFilter.Blur.NORMAL));
    }

    @Override
    public void draw(Canvas canvas) {
        setInsetBackground();
        RectF rectF = getRectF();
        // The shadow is drawn first so the background and children paint over it.
        canvas.drawRoundRect(rectF, shadowRadius, shadowRadius, mPaint);
        super.draw(canvas);
    }

    public void setShadowColor(int color){
        this.shadowColor = color;
        mPaint.setColor(shadowColor);
        // Only the colour changes here; the blur keeps its original radius. postInvalidate also
        // lets this be called off the UI thread.
        postInvalidate();
    }
}
