/*
 * A lazily created singleton that receives the push SDK's results for alias, tag, tag-check and
 * mobile-number operations. Each of its four callbacks writes the result's string form to the
 * error log under one tag.
 */
package com.evrilix.push;

import android.content.Context;

import com.evrilix.htsoundpaint.util.LogUtil;

import cn.jpush.android.api.JPushMessage;

/**
 * 推送的别名、标签、手机号设置结果
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.e(TAG, "alias operator result: " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.e(TAG, "mobile number operator result: " + jPushMessage);
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.e(TAG, "tag operator result: " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.e(TAG, "check tag operator result: " + jPushMessage);
    }
}
