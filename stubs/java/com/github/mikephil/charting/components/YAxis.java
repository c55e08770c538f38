// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart, not served): the value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
