/*
 * Callback contract that ActivityPresenter reports to: fail on an error, or a result method whose
 * default body passes its arguments on to the matching ActivityMvpViewActions helper.
 */
package com.evrilix.htsoundpaint.module.act.mvp;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;

import java.util.List;

public interface ActivityMvpView extends BaseMvpView {

    void fail(int code, String msg);

    default void lightUpUserActivity(ActivityRecord activityBase, int adapterPosition) {
        ActivityMvpViewActions.notifyLightUpUserActivity(this, activityBase, adapterPosition);
    }

    default void queryActivityRecords(List<ActivityRecord> data) {
        ActivityMvpViewActions.notifyQueryActivityRecords(this, data);
    }
}
