// Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart, not served): a labelled list of bars in one colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);

    public BarDataSet(List<BarEntry> values, String label) {
        // A null list stays null here, where MPAndroidChart's data sets put an empty list in its
        // place.
        this.values = values;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public List<BarEntry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }
}
