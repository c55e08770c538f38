/*
 * Tracks back-key presses so that a second press within two seconds tells the caller to exit; the
 * first press shows a hint toast with the app's label.
 */
package com.evrilix.htsoundpaint.util;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * 两秒内连按两次返回键退出
 */
public class DoubleExitUtil {

    private static final long EXIT_INTERVAL = 2000;

    private final Activity mActivity;
    private long mLastBackTime;

    public DoubleExitUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * 返回 true 表示应退出程序；第一次按返回键时提示再按一次
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = System.currentTimeMillis();
        // mLastBackTime starts at 0, so the first press never exits. Presses at 10000 and 11500 ms
        // exit; presses at 10000 and 12500 ms only re-arm the timer.
        if (now - mLastBackTime < EXIT_INTERVAL) {
            ToastUtils.cancelToast();
            return true;
        }
        mLastBackTime = now;
        ToastUtils.showToast("再按一次退出" + mActivity.getApplicationInfo().loadLabel(mActivity.getPackageManager()));
        return false;
    }
}
