/*
 * Callbacks SpeakWorkWallPresenter uses to deliver one page of activity records or a failure code
 * and message.
 */
package com.evrilix.htsoundpaint.module.course.common.mvp;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;

import java.util.List;

public interface SpeakWorkWallMvpView extends BaseMvpView {
    void fail(int code, String msg);

    void querySpeakUpActivityRecords(List<ActivityRecord> result);
}
