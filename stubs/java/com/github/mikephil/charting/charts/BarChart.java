// Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart, not served): a plain bar chart: one bar per entry at its x position, scaled
// between the left axis minimum and the largest value, value labels over the bars (through the data's formatter)
// and x labels under them (through the x axis formatter), with optional y labels and grid lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    private final YAxis mAxisLeft = new YAxis();
    /**
     * The stub only holds the right axis's settings and never draws it; the library draws the
     * right axis when it is enabled, which it is by default.
     */
    private final YAxis mAxisRight = new YAxis();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** The stand-in never zooms; this has nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0;
        float minY = Float.MAX_VALUE;
        for (IBarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
                minY = Math.min(minY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        float bottomValue = mAxisLeft.getAxisMinimum(Math.min(0, minY));
        // The top of the scale is exactly the largest value, with no headroom; the library leaves
        // extra space above the largest bar by default.
        float range = Math.max(maxY - bottomValue, 1e-6f);
        float text = textHeight();
        float left = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? mPaint.measureText(mAxisLeft.getLabel(maxY)) + 8 : 0;
        float top = text + 4;
        // With the default TOP position, the stub draws no x labels at all, and BOTH_SIDED gives
        // labels only below; the library draws labels above the chart for TOP.
        boolean labelsBelow = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float bottom = getHeight() - (labelsBelow ? text + 4 : 0);
        float slots = maxX - minX + 1;
        float slot = (getWidth() - left) / slots;
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mAxisLeft.isEnabled()) {
            mPaint.setColor(mAxisLeft.getTextColor());
            // Always five evenly spaced levels, whereas the library picks rounded intervals from
            // the axis label count.
            for (int i = 0; i <= 4; i++) {
                float value = bottomValue + range * i / 4;
                float y = bottom - (bottom - top) * i / 4;
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(left, y, getWidth(), y, mPaint);
                    mPaint.setColor(mAxisLeft.getTextColor());
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(mAxisLeft.getLabel(value), left - 4, y + text / 3, mPaint);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                }
            }
        }
        for (IBarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                float centre = left + (e.getX() - minX + 0.5f) * slot;
                float half = slot * mData.getBarWidth() / 2;
                float barTop = bottom - (bottom - top) * (e.getY() - bottomValue) / range * mPhaseY;
                mPaint.setColor(set.getColor());
                canvas.drawRect(centre - half, barTop, centre + half, bottom, mPaint);
                if (mData.isDrawValuesEnabled()) {
                    String label = mData.getValueFormatter() != null ? mData.getValueFormatter().getFormattedValue(e.getY())
                            : String.valueOf(e.getY());
                    // Value labels take the x axis text colour here; the library uses the data
                    // set's own value text colour.
                    mPaint.setColor(mXAxis.getTextColor());
                    canvas.drawText(label, centre, barTop - 4, mPaint);
                }
            }
        }
        if (labelsBelow) {
            mPaint.setColor(mXAxis.getTextColor());
            float step = Math.max(1f, mXAxis.getGranularity());
            for (float x = minX; x <= maxX; x += step) {
                canvas.drawText(mXAxis.getLabel(x), left + (x - minX + 0.5f) * slot, getHeight() - 4, mPaint);
            }
        }
    }
}
