/*
 * Callbacks SpeakUploadPresenter invokes on its view for request failures, the fetched work
 * record, a finished upload and whether check-in may proceed.
 */
package com.evrilix.htsoundpaint.module.course.common.mvp;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.module.course.common.model.CourseWork;

public interface SpeakUploadMvpView extends BaseMvpView {
    void fail(int code, String msg);

    default void getSpeakUpActivityRecord(CourseWork courseWork) {
        SpeakUploadMvpViewBridge.getSpeakUpActivityRecord(this, courseWork);
    }

    void addSpeakUpActivityRecord();

    void canAddCheckIn(boolean canAdd);
}
