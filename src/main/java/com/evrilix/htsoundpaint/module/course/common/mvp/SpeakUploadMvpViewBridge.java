/*
 * Static counterparts of SpeakUploadMvpView's callbacks taking the view as $this; all three bodies
 * are empty, so delegating here has no effect.
 */
package com.evrilix.htsoundpaint.module.course.common.mvp;

import com.evrilix.htsoundpaint.module.course.common.model.CourseWork;

public final class SpeakUploadMvpViewBridge {
    public static void getSpeakUpActivityRecord(SpeakUploadMvpView $this, CourseWork courseWork) {
    }

    public static void addSpeakUpActivityRecord(SpeakUploadMvpView $this) {
    }

    public static void canAddCheckIn(SpeakUploadMvpView $this, boolean canAdd) {
    }
}
