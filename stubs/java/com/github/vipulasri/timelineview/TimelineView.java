// Stand-in for com.github.vipulasri.timelineview.TimelineView (not served): a vertical timeline cell that draws its
// marker in the middle, a start line above it and an end line below it; the first and last rows of a list leave out
// the outer line (see getTimeLineViewType).
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static class LineType {
        public static final int NORMAL = 0;
        public static final int START = 1;
        public static final int END = 2;
        public static final int ONLYONE = 3;
    }

    private Drawable marker;
    private int markerSize;
    private final Paint startPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint endPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawStartLine = true;
    private boolean drawEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        markerSize = (int) (20 * density);
        startPaint.setColor(Color.GRAY);
        endPaint.setColor(Color.GRAY);
        startPaint.setStrokeWidth(2 * density);
        endPaint.setStrokeWidth(2 * density);
    }

    /** Kind of row for a list position: START for the first, END for the last, ONLYONE for a single row. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return LineType.ONLYONE;
        } else if (position == 0) {
            return LineType.START;
        } else if (position == totalSize - 1) {
            return LineType.END;
        }
        return LineType.NORMAL;
    }

    public void initLine(int viewType) {
        drawStartLine = viewType != LineType.START && viewType != LineType.ONLYONE;
        drawEndLine = viewType != LineType.END && viewType != LineType.ONLYONE;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarkerSize(int markerSize) {
        this.markerSize = markerSize;
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        startPaint.setColor(color);
        initLine(viewType);
    }

    public void setEndLineColor(int color, int viewType) {
        endPaint.setColor(color);
        initLine(viewType);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(markerSize, Math.min(getWidth(), getHeight()));
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        int top = cy - size / 2;
        int bottom = top + size;
        if (drawStartLine) {
            canvas.drawLine(cx, 0, cx, top, startPaint);
        }
        if (drawEndLine) {
            canvas.drawLine(cx, bottom, cx, getHeight(), endPaint);
        }
        if (marker != null) {
            marker.setBounds(cx - size / 2, top, cx - size / 2 + size, bottom);
            marker.draw(canvas);
        }
    }
}
