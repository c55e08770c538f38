// Stand-in for com.github.mikephil.charting.animation.Easing (MPAndroidChart, not served): the easing curves chart animations use.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2;
        return t < 1 ? 0.5f * t * t : -0.5f * ((t - 1) * (t - 3) - 1);
    };
}
