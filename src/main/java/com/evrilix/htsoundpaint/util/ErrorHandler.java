/*
 * Reports a failed request: dismisses the loading dialog when the activity is a BaseActivity, logs
 * the code and message, and shows the message in a toast.
 */
package com.evrilix.htsoundpaint.util;

import android.app.Activity;

import com.evrilix.htsoundpaint.base.BaseActivity;

/**
 * 请求失败的统一提示
 */
public final class ErrorHandler {

    /**
     * 关闭加载框并提示错误信息
     */
    public static void show(Activity activity, int code, String msg) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).dismissLoading();
        }
        LogUtil.e("ErrorHandler", "code:" + code + ",message:" + msg);
        ToastUtils.showToast(msg);
    }
}
