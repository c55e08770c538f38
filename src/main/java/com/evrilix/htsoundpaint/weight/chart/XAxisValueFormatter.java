/*
 * Labels axis ticks by rounding each value to the nearest array index: 2.4 shows values[2]. A null
 * array or an index outside it, such as −1, gives an empty label.
 */
package com.evrilix.htsoundpaint.weight.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X 轴标签：第 i 个刻度显示 values[i]。
 */
public class XAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public XAxisValueFormatter(String[] values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (values == null || index < 0 || index >= values.length) {
            return "";
        }
        return values[index];
    }
}
