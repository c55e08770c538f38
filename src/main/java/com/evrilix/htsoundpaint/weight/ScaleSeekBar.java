/*
 * A SeekBar that paints extra marks on its track: dots at given fractions of the length and one
 * filled bar between a start and an end fraction. All positions are fractions of the width between
 * the left and right padding, and the marks are painted after the normal seek bar.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频进度条：可在轨道上标出若干时间点（占总长的比例），以及一段 [start, end] 区间。
 */
public class ScaleSeekBar extends SeekBar {
    /**
     * Fractions from 0 to 1; entries that are null or outside that range are skipped when drawing.
     */
    private final List<Float> points = new ArrayList<>();
    /**
     * -1 means no segment; the segment is drawn only when the start is at least 0 and the end is
     * greater than the start.
     */
    private float startLength = -1;
    private float endLength = -1;
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleSeekBar(Context context) {
        this(context, null);
    }

    public ScaleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public ScaleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pointPaint.setColor(Color.parseColor("#FFC300"));
        segmentPaint.setColor(Color.parseColor("#80FFC300"));
    }

    /**
     * @param pointList 每个时间点占总时长的比例，0~1
     */
    public void setPointLength(List<Float> pointList) {
        // The given list is copied into this one, so later changes to the caller's list are not
        // seen; null just clears the marks.
        points.clear();
        if (pointList != null) {
            points.addAll(pointList);
        }
        invalidate();
    }

    /**
     * @param start 区间起点占总时长的比例
     * @param end   区间终点占总时长的比例
     */
    public void setStartAndEndLength(float start, float end) {
        startLength = start;
        endLength = end;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing extra is drawn until the track has a positive width.
        int trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (trackWidth <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // The mark half-height follows the view height; a 48 px tall bar gives 6 px, and very
        // short bars keep at least 2 px.
        float radius = Math.max(getHeight() / 8f, 2f);
        if (startLength >= 0 && endLength > startLength) {
            // Each end is capped at 1 so the bar cannot run past the track. With padding 20, track
            // 500, start 0.2 and end 0.5, it spans x 120 to 270.
            canvas.drawRect(getPaddingLeft() + trackWidth * Math.min(startLength, 1f), centerY - radius,
                    getPaddingLeft() + trackWidth * Math.min(endLength, 1f), centerY + radius, segmentPaint);
        }
        for (Float point : points) {
            if (point == null || point < 0 || point > 1) {
                continue;
            }
            // Dots are painted after super.onDraw, so they appear over both the track and the
            // thumb.
            canvas.drawCircle(getPaddingLeft() + trackWidth * point, centerY, radius, pointPaint);
        }
    }
}
