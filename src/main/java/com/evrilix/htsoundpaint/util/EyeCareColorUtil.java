/*
 * Maps an intensity, clamped to 10–80, to a translucent warm overlay colour; higher values raise
 * the alpha and darken the tint.
 */
package com.evrilix.htsoundpaint.util;

import android.graphics.Color;

/**
 * 生成护眼色
 */
public class EyeCareColorUtil {

    public static int getFilterColor(int alivePercent) {
        //限制在10-80
        if (alivePercent < 10) {
            alivePercent = 10;
        } else if (alivePercent > 80) {
            alivePercent = 80;
        }

        // At 40, percent is 0.5, giving argb(90, 105, 95, 30). At 80, it gives argb(180, 10, 10,
        // 0).
        float percent = alivePercent / 80f;

        int al = (int) (180 * percent);
        int red = (int) (200 - 190 * percent);
        int green = (int) (180 - 170 * percent);
        int blue = (int) (60 - 60 * percent);

        return Color.argb(al, red, green, blue);
    }
}
