// Stand-in for com.github.mikephil.charting.charts.RadarChart (MPAndroidChart, not served): a plain radar chart: one spoke per entry, a web of rings, each
// data set as a polygon (outlined, optionally filled) scaled between the y axis minimum and the largest value, and
// the x axis formatter's label at the end of each spoke.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarChart extends Chart<RadarData> {
    /**
     * This axis only supplies the minimum and the value text colour; the stub never draws y labels
     * on the web, unlike the library.
     */
    private final YAxis mYAxis = new YAxis();

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /** The stand-in never rotates; this has nothing to switch. */
    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSets().isEmpty()) {
            return;
        }
        int spokes = 0;
        float max = 0;
        float min = Float.MAX_VALUE;
        for (IRadarDataSet set : mData.getDataSets()) {
            spokes = Math.max(spokes, set.getValues().size());
            for (RadarEntry e : set.getValues()) {
                max = Math.max(max, e.getY());
                min = Math.min(min, e.getY());
            }
        }
        if (spokes < 3) {
            return;
        }
        float bottom = mYAxis.getAxisMinimum(Math.min(0, min));
        float range = Math.max(max - bottom, 1e-6f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - textHeight() * 2;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.LTGRAY);
        for (int ring = 1; ring <= 4; ring++) {
            canvas.drawPath(polygon(spokes, cx, cy, radius * ring / 4, null, 0, 1), mPaint);
        }
        for (int i = 0; i < spokes; i++) {
            double angle = angle(i, spokes);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), mPaint);
        }
        for (IRadarDataSet set : mData.getDataSets()) {
            Path path = polygon(spokes, cx, cy, radius, set.getValues(), bottom, range);
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(path, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setColor(mXAxis.getTextColor());
            for (int i = 0; i < spokes; i++) {
                double angle = angle(i, spokes);
                float r = radius + textHeight();
                canvas.drawText(mXAxis.getLabel(i), cx + (float) (r * Math.cos(angle)),
                        cy + (float) (r * Math.sin(angle)) + textHeight() / 3, mPaint);
            }
        }
        if (mData.isDrawValuesEnabled()) {
            // Values are printed with String.valueOf in the y axis colour; the library uses the
            // data set's value formatter and value text colour.
            mPaint.setColor(mYAxis.getTextColor());
            for (IRadarDataSet set : mData.getDataSets()) {
                List<RadarEntry> values = set.getValues();
                for (int i = 0; i < values.size(); i++) {
                    float r = radius * (values.get(i).getY() - bottom) / range * mPhaseY;
                    double angle = angle(i, spokes);
                    canvas.drawText(String.valueOf(values.get(i).getY()), cx + (float) (r * Math.cos(angle)),
                            cy + (float) (r * Math.sin(angle)), mPaint);
                }
            }
        }
    }

    /** Spoke i of n, the first pointing up, going clockwise. */
    private static double angle(int i, int n) {
        return -Math.PI / 2 + 2 * Math.PI * i / n;
    }

    /** A ring (values null) or a data polygon whose corners sit at each value's share of the radius. */
    private Path polygon(int n, float cx, float cy, float radius, List<RadarEntry> values, float bottom, float range) {
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float r = values == null ? radius
                    : radius * (i < values.size() ? (values.get(i).getY() - bottom) / range : 0) * mPhaseY;
            double angle = angle(i, n);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
