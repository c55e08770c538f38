/*
 * Stand-in for Tencent Bugly's CrashReport (a crash-reporting service whose server can't be reached from here):
 * it keeps what the app reports in this process and writes it to the log instead of uploading it.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {

    private static final List<Throwable> reported = new ArrayList<>();
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static synchronized void postCatchedException(Throwable e) {
        reported.add(e);
        Log.w("CrashReport", "caught exception" + (userId == null ? "" : " (user " + userId + ")"), e);
    }
}
