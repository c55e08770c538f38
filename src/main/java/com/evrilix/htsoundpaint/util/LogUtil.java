package com.evrilix.htsoundpaint.util;

/**
 * Arguments are still evaluated, so callers keep paying for message string concatenation.
 */
public class LogUtil {
    private static String TAG = "mvp";

    // logging output is disabled; these methods do nothing
    public static void i(String TAG, String log) {
    }

    public static void e(String TAG, String log) {
    }

    public static void d(String TAG, String log) {
    }

    public static void e(Object... log) {
    }


}
