/*
 * App-level helpers: reading the distribution channel from manifest meta-data and checking whether
 * a service with a given class name is running.
 */
package com.evrilix.htsoundpaint.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.evrilix.htsoundpaint.api.AppContext;

import java.util.List;

/**
 * 渠道号、服务状态等应用级工具
 */
public class AppCommonUtils {

    /**
     * 清单中 UMENG_CHANNEL 配置的渠道号，没有配置时为空串
     */
    public static String getChannelCode(Context context) {
        // Reads this package's own application info; the value goes through toString, so numeric
        // meta-data also comes back as text, while a missing bundle, a missing key or a failed
        // lookup all give "".
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 服务是否正在运行，className 为服务的完整类名
     */
    public static boolean isServiceRunning(String className) {
        // Compares the full class name with every service the system reports; since Android 8.0
        // getRunningServices returns only the caller's own services, so only the app's own
        // services can be found there.
        ActivityManager manager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (className.equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
