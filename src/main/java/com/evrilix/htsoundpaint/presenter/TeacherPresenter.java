/*
 * Loads pages of teacher records for the current child and passes each page's TeacherRecord to the
 * TeacherMvpView, or the error to fail.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.TeacherRecord;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;

public class TeacherPresenter extends SciencePresenter<CourseMvpView.TeacherMvpView> {

    /**
     * The child id is read from MMKV at call time, so switching child takes effect from the next
     * page request. gradation and page are sent as given.
     */
    public void queryLitterTeacherRecord(int gradation, int page) {
        int childId = MMKVUtils.getInstance().getChildId();
        CourseSubscribe.newInstance().queryLitterTeacherRecord(childId,gradation,page)
                .subscribe(new BaseObserver<HttpResult<TeacherRecord>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<TeacherRecord> courseCoachHttpRes) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.getTeacherRecord(courseCoachHttpRes.data));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }
                });
    }
}
