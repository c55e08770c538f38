/*
 * Converts between px, dp and sp using a Context's display metrics, reports screen size and
 * whether the device is a tablet, and dims an activity window. It also builds the eight-value
 * corner array that ImageUtils passes to GradientDrawable.setCornerRadii. Every method reads the
 * metrics afresh from the Context it is given, so results follow the current configuration.
 */
package com.evrilix.htsoundpaint.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 功能:提供与分辨率密度相关的常用方法 <br/>
 */
public final class DensityUtil {

    /**
     * 将px(像素)转换为dp（密度无关像素）
     */
    public static int px2dip(Context context, float pxValue) {
        // Adding 0.5 before the int cast rounds positive input to the nearest dp: 50 px at density
        // 3 is 16.67, plus 0.5, giving 17.
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 将dp转换为px(像素)
     */
    public static int dip2px(Context context, float dipValue) {

        // applyDimension multiplies by the density from the application context's metrics, and the
        // int cast truncates rather than rounds. So 10.5 dp at density 3 (31.5 px) gives 31,
        // unlike the other converters here.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                context.getApplicationContext().getResources().getDisplayMetrics());

    }

    /**
     * 将sp转换为px(像素)
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so sp results follow it. The added
        // 0.5 rounds to nearest, as in px2dip.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 将px(像素)转换为sp
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenW(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取dialog的宽度
     */
    public static int getDialogW(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        // Subtracts a fixed 100 raw pixels, not dp, so the physical margin gets smaller on denser
        // screens.
        return dm.widthPixels - 100;
    }

    /**
     * 获取屏幕的高度
     */

    public static int getScreenH(Context context) {

        DisplayMetrics dm = new DisplayMetrics();

        dm = context.getResources().getDisplayMetrics();

        return dm.heightPixels;

    }

    public static boolean isTablet(Context context) {
        // A smallest width of 600 dp or more counts as a tablet. The smallest width does not
        // change when the screen rotates.
        int smallestScreenWidth = context.getResources().getConfiguration().smallestScreenWidthDp;
        LogUtil.e("smallestScreenWidth", "" + smallestScreenWidth);
        if (smallestScreenWidth >= 600) {
            // on a large screen device ...
            return true;
        }
        return false;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgcAlpha 屏幕透明度0.0-1.0 1表示完全不透明(背景透明)
     */
    public static void setBackgroundAlpha(AppCompatActivity activity, float bgcAlpha) {
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Window alpha runs from 0.0 (fully transparent) to 1.0 (opaque). It takes effect only
        // once setAttributes pushes the params back to the window.
        lp.alpha = bgcAlpha;

        activity.getWindow().setAttributes(lp);
    }

    public static float[] getCornerRadii(float tlRadiu, float trRadiu, float brRadiu, float blRadiu) {

        // GradientDrawable.setCornerRadii expects x/y radius pairs in the order top-left,
        // top-right, bottom-right, bottom-left. Repeating each value makes every corner circular.
        return new float[]{tlRadiu, tlRadiu, trRadiu, trRadiu, brRadiu, brRadiu, blRadiu, blRadiu};
    }
}
