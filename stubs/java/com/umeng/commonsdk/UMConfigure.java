/*
 * Stand-in for Umeng's UMConfigure (the set-up of an analytics service whose server can't be reached from
 * here): it keeps the app key, channel and whether set-up ran; MobclickAgent records events only after init.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    static String appKey;
    static String channel;
    static boolean initialized;
    static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelCode) {
        appKey = key;
        channel = channelCode;
    }

    public static void init(Context context, String key, String channelCode, int deviceType, String pushSecret) {
        preInit(context, key, channelCode);
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}
