/*
 * Display and app-info helpers: one fixes font scale and density on an Activity's resources, one
 * reads the version name, and one hides the system bars.
 */
package com.evrilix.htsoundpaint.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 系统显示与应用信息
 */
public class SystemUtil {

    /**
     * 使用设备默认的显示密度和字体大小，不受系统“显示大小”“字体大小”设置影响
     */
    public static void setDefaultDisplay(Activity activity) {
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        // A fontScale of 1.0 ignores the user's font size setting.
        config.fontScale = 1.0f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // DENSITY_DEVICE_STABLE exists from API 24; on older versions only the font scale is
            // reset.
            config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
        }
        // The shared configuration is changed in place and then applied, so only resources
        // resolved after this call use the new values.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package name gives an empty version name.
            return "";
        }
    }

    /**
     * 隐藏状态栏和导航栏（沉浸式，滑动边缘临时显示）
     */
    public static void goneSystemUi(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Replaces all visibility bits instead of OR-ing, so bits set earlier, such as light
        // status bar, are cleared; IMMERSIVE_STICKY lets an edge swipe show the bars briefly
        // before they hide again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
