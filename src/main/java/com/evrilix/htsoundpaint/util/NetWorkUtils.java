/*
 * Reads the active network from ConnectivityManager and reduces it to a connected flag or a 0/1/2
 * type code.
 */
package com.evrilix.htsoundpaint.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态
 */
public class NetWorkUtils {

    /**
     * 当前连接类型：0 无网络，1 WiFi（或其它非移动网络），2 移动网络
     */
    public static int isConnectType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than TYPE_MOBILE, such as Ethernet, returns 1.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 1;
    }

    /**
     * 是否有可用网络
     */
    public static boolean checkNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        // Uses the application context, so the lookup does not depend on an Activity context.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated the same as having no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
