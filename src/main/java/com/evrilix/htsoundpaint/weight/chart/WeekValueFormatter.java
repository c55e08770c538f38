/*
 * Formats each chart value as its float text followed by "h", so 3.5 gives "3.5h" and 2 gives
 * "2.0h".
 */
package com.evrilix.htsoundpaint.weight.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class WeekValueFormatter extends ValueFormatter {

    private float[] datas;

    public WeekValueFormatter(float[] datas) {
        this.datas = datas;
    }

    @Override
    public String getFormattedValue(float value) {
        return value + "h";
    }
}
