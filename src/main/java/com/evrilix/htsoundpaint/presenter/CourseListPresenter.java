/*
 * Loads course lists for the list view in one of two ways: the courses of the user whose id is
 * read from MMKVUtils, or the courses of a given grade. Both requests go through CourseSubscribe
 * and report to the same view methods, getCourseListSuccess on success and fail on error. The view
 * therefore cannot tell from the callback which request produced a list. Each callback checks for
 * an attached view before calling it through safeExecute.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.ViewRunnable;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;

import java.util.List;

public class CourseListPresenter extends BasePresenter<CourseMvpView.CourseListMvpView> {
    /**
     * 课程页接口
     */
    public void myCourse() {
        // The user id is read from MMKVUtils on each call rather than passed in, so it reflects
        // whatever is stored at that moment.
        int userId = MMKVUtils.getInstance().getUserId();
        CourseSubscribe.newInstance().myCourse(userId).subscribe(new BaseObserver<HttpResult<List<Course>>>(disposables) {

            @Override
            public void onSuccess(HttpResult<List<Course>> httpResult) {
                // With no view attached, the response is dropped and no error is reported
                // anywhere.
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView.CourseListMvpView>() {
                    @Override
                    public void run(CourseMvpView.CourseListMvpView view) {
                        view.getCourseListSuccess(httpResult.data);
                    }
                });
            }

            @Override
            public void onFailure(final int code, final String message) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView.CourseListMvpView>() {
                    @Override
                    public void run(CourseMvpView.CourseListMvpView view) {
                        view.fail(code, message);
                    }
                });
            }
        });
    }

    /**
     * 课程列表：根据年级id查询课程列表
     *
     * gradeId    int 年级id
     */
    public void queryCourseList(int gradeId) {
        // The callbacks use the same view methods as myCourse, so if both requests are in flight
        // the view receives each list as it arrives and cannot tell them apart.
        CourseSubscribe.newInstance().queryCourseList(gradeId).subscribe(new BaseObserver<HttpResult<List<Course>>>(disposables) {

            @Override
            public void onSuccess(HttpResult<List<Course>> httpResult) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView.CourseListMvpView>() {
                    @Override
                    public void run(CourseMvpView.CourseListMvpView view) {
                        view.getCourseListSuccess(httpResult.data);
                    }
                });
            }

            @Override
            public void onFailure(final int code, final String message) {
                // The code and message from the observer are forwarded to the view unchanged.
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView.CourseListMvpView>() {
                    @Override
                    public void run(CourseMvpView.CourseListMvpView view) {
                        view.fail(code, message);
                    }
                });
            }
        });
    }

}
