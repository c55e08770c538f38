/*
 * Static counterpart of the records callback taking the view as $this; its body is empty.
 */
package com.evrilix.htsoundpaint.module.course.common.mvp;

import java.util.List;

public final class SpeakWorkWallMvpViewBridge {
    public static void querySpeakUpActivityRecords(SpeakWorkWallMvpView $this, List result) {
    }
}
