/*
 * Loads a teacher's check-in management data: one TeacherPunchManage object and two paged lists of
 * activity records. Each method issues one ActivitySubscribe request with a BaseObserver bound to
 * the inherited disposables. Failures go to fail and result.data goes to the view method of the
 * same name. Either outcome is dropped when no view is attached.
 */
package com.evrilix.htsoundpaint.module.act.mvp;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.model.subscribe.ActivitySubscribe;
import com.evrilix.htsoundpaint.module.act.model.TeacherPunchManage;
import com.evrilix.htsoundpaint.presenter.BaseObserver;

import java.util.List;

public class EventCommentPresenter extends BasePresenter<EventCommentMvpView> {
    public void teacherPunchManage() {
        // Takes no arguments, so the request carries no activity or page, and the whole
        // TeacherPunchManage payload goes to the view.
        ActivitySubscribe.newInstance().teacherPunchManage()
                .subscribe(new BaseObserver<HttpResult<TeacherPunchManage>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(mvpView -> {
                            mvpView.fail(code, msg);
                        });
                    }

                    @Override
                    public void onSuccess(HttpResult<TeacherPunchManage> result) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(mvpView -> {
                            mvpView.teacherPunchManage(result.data);
                        });
                    }
                });
    }

    public void teacherToComment(int activityId, int page) {
        // Page size is fixed at 15 here and in teacherCommented, while ActivityPresenter uses 10,
        // so paging views should not assume one size across screens.
        ActivitySubscribe.newInstance().teacherToComment(activityId, page, 15)
                .subscribe(new BaseObserver<HttpResult<List<ActivityRecord>>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(mvpView -> {
                            mvpView.fail(code, msg);
                        });
                    }

                    @Override
                    public void onSuccess(HttpResult<List<ActivityRecord>> result) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(mvpView -> {
                            // result.data is passed without a null check, so the view receives
                            // whatever list, empty or null, the response held.
                            mvpView.teacherToComment(result.data);
                        });
                    }
                });
    }

    public void teacherCommented(int activityId, int page) {
        // Same request shape and page size as teacherToComment; only the endpoint and the
        // receiving view method differ.
        ActivitySubscribe.newInstance().teacherCommented(activityId, page, 15)
                .subscribe(new BaseObserver<HttpResult<List<ActivityRecord>>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(mvpView -> {
                            mvpView.fail(code, msg);
                        });
                    }

                    @Override
                    public void onSuccess(HttpResult<List<ActivityRecord>> result) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(mvpView -> {
                            mvpView.teacherCommented(result.data);
                        });
                    }
                });
    }
}
