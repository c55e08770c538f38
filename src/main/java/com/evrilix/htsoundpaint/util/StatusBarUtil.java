/*
 * Static helpers that change how the status bar looks, using Window flags and system-UI visibility
 * bits on the decor view, and that read bar sizes from resources or window insets. Most setters OR
 * in or clear single bits, so other bits that are already set survive; this lets calls such as
 * setImmersionModel and StatusBarLightMode be combined in either order. The readers based on
 * insets only see real values once the decor view is attached.
 */
package com.evrilix.htsoundpaint.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 状态栏与导航栏工具类
 */
public class StatusBarUtil {

    /**
     * 沉浸式：状态栏透明，内容延伸到状态栏下面
     */
    public static void setImmersionModel(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps the insets
        // the same when the bars show or hide; existing bits are kept by OR-ing.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStateBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name and gives 0 if that
        // resource isn't found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 是否刘海屏
     */
    public static boolean isNotch(Activity activity) {
        // Display cutouts only exist from API 28, so older devices report false, and so does a
        // detached decor view, whose insets are null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                DisplayCutout cutout = insets.getDisplayCutout();
                // A cutout with no bounding rectangles counts as no notch.
                return cutout != null && !cutout.getBoundingRects().isEmpty();
            }
        }
        return false;
    }

    /**
     * Uses the same flag pair as setImmersionModel but leaves the layout bits untouched.
     */
    public static void setStausBarColor(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 退出全屏，重新显示状态栏
     */
    public static void showStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Fullscreen can be set as a window flag or as a view bit, so both are cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * 浅色状态栏：深色图标和文字
     */
    public static void StatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Dark status-bar icons need API 23; other visibility bits are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 当前显示的导航栏高度(px)，没有导航栏时为0
     */
    public static int getCurrentNavigationBarHeight(Activity activity) {
        View content = activity.getWindow().getDecorView();
        // getRootWindowInsets is null until the view is attached, and in that case the method
        // returns 0.
        WindowInsets insets = content.getRootWindowInsets();
        if (insets != null) {
            // The bottom system window inset is used as the navigation bar height.
            return insets.getSystemWindowInsetBottom();
        }
        return 0;
    }
}
