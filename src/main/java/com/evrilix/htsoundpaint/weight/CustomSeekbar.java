/*
 * SeekBar that draws four filled circles, evenly spaced along the track, on top of its normal
 * drawing.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.evrilix.htsoundpaint.R;

public class CustomSeekbar extends AppCompatSeekBar {
    private Paint bgPaint;

    public CustomSeekbar(Context context) {
        super(context);
        init();
    }

    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        bgPaint=new Paint();
        // The colour is read once from the resource when the view is created.
        bgPaint.setColor(getResources().getColor(R.color.sb_thumb_nor));
        bgPaint.setAntiAlias(true);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Removes padding and a fixed 12 + 12 + 24×3 = 96 px from the width and splits the rest
        // into 5 equal steps. Example: width 600 with no padding gives (600 − 96) / 5 = 100.
        int W = (getWidth() - getPaddingLeft() - getPaddingRight()-12-12-24*3) / 5;
        int x = 0;
        if (getThumb() != null) {
            getThumb().getBounds();
        }
        for (int i=1;i<=4;i++) {
            int deltaX=getPaddingLeft()+12+12;// 移动的距离
            // With a step of 100 and no padding, the circles land at x = 124, 224, 324 and 424, so
            // none is at either end of the track.
            x = i * W + deltaX;
            int top = getHeight() / 2 - getMinimumHeight() / 2;
            int bottom = top + getMinimumHeight();
            // The 20 is a radius in raw pixels and does not scale with screen density.
            canvas.drawCircle(x,(bottom-top)/2,20,bgPaint);
        }
    }
}
