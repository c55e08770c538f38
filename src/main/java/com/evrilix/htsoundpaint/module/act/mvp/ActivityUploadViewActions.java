/*
 * Static hooks that the ActivityUploadMvpView success defaults call, each given the view.
 */
package com.evrilix.htsoundpaint.module.act.mvp;

public final class ActivityUploadViewActions {
    public static void notifyAddUserPunch(ActivityUploadMvpView view) {
    }

    public static void notifyEditUserPunch(ActivityUploadMvpView view) {
    }
}
