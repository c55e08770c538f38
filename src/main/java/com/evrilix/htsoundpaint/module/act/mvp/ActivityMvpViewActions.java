/*
 * Static notification hooks that the ActivityMvpView default methods call, each given the view
 * itself plus the result being forwarded.
 */
package com.evrilix.htsoundpaint.module.act.mvp;

import com.evrilix.htsoundpaint.model.bean.ActivityRecord;

import java.util.List;

public final class ActivityMvpViewActions {
    public static void notifyLightUpUserActivity(ActivityMvpView view, ActivityRecord activityRecord, int adapterPosition) {
    }

    public static void notifyQueryActivityRecords(ActivityMvpView view, List data) {
    }
}
