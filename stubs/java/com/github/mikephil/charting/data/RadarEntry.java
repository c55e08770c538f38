// Stand-in for com.github.mikephil.charting.data.RadarEntry (MPAndroidChart, not served): one radar value; its spoke is its place in the data set.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0, value, null);
    }
}
