// Stand-in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart, not served): one bar (x position, height, attached data).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
