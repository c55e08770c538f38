// Stand-in for com.github.mikephil.charting.data.RadarDataSet (MPAndroidChart, not served): a labelled radar polygon: its line colour and width and its fill.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet implements IRadarDataSet {
    private final List<RadarEntry> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private boolean drawFilled;
    private float lineWidth = 2.5f;

    public RadarDataSet(List<RadarEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setFillAlpha(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setLineWidth(float lineWidth) {
        // Stored as given; MPAndroidChart clamps the width to between 0.2 and 10 and converts it
        // from dp to pixels.
        this.lineWidth = lineWidth;
    }

    /** The stand-in chart draws no highlight, so these settings have nothing to change. */
    public void setDrawHighlightCircleEnabled(boolean enabled) {
    }

    /**
     * The argument is dropped here as well, where MPAndroidChart keeps it to decide whether
     * highlight lines are drawn.
     */
    public void setDrawHighlightIndicators(boolean enabled) {
    }

    @Override
    public List<RadarEntry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }
}
