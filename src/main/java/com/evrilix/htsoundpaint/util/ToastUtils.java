/*
 * Shows one short toast at a time on the main thread: calls from other threads are reposted to the
 * main Looper, and each new message cancels the toast held in mToast before showing its own.
 */
package com.evrilix.htsoundpaint.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrilix.htsoundpaint.api.AppContext;

/**
 * 全局短提示，新的提示替换正在显示的提示
 */
public class ToastUtils {

    /**
     * Handler bound to the main looper, used to move calls off background threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The toast currently shown, or null; showToast only changes it on the main thread.
     */
    private static Toast mToast;

    public static void showToast(final String msg) {
        // Null or empty messages are ignored.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Calls showToast again on the main thread, where the same checks run once more.
            MAIN.post(() -> showToast(msg));
            return;
        }
        cancelToast();
        // Built with AppContext.getContext() rather than a caller's context.
        mToast = Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
