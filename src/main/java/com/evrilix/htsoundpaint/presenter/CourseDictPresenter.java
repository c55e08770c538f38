/*
 * Requests the dictionary for one course through CourseSubscribe and passes either the result or
 * the failure code and message to the attached dictionary view. Each callback first checks that a
 * view is attached, then runs the view call inside a ViewRunnable handed to safeExecute.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.ViewRunnable;
import com.evrilix.htsoundpaint.model.bean.CourseDictionary;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.view.CourseMvpView;

public class CourseDictPresenter extends SciencePresenter<CourseMvpView.CourseDictMvpView> {

    /**
     * 精灵字典：获取当前课程的字典
     *
     * courseId	int	课程id
     */
    public void queryCourseDictionary(int courseId) {
        // The courseId is passed through unchanged, and the observer is given the presenter's
        // disposables container.
        CourseSubscribe.newInstance().queryCourseDictionary(courseId)
                .subscribe(new BaseObserver<HttpResult<CourseDictionary>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<CourseDictionary> httpResult) {
                        // A null view means nothing is attached, so the response is dropped and
                        // the view never hears of it.
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(new ViewRunnable<CourseMvpView.CourseDictMvpView>() {
                            @Override
                            public void run(CourseMvpView.CourseDictMvpView view) {
                                // httpResult.data is handed over as is, with no null or empty
                                // check.
                                view.queryCourseDictionary(httpResult.data);
                            }
                        });
                    }

                    @Override
                    public void onFailure(final int code, final String message) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(new ViewRunnable<CourseMvpView.CourseDictMvpView>() {
                            @Override
                            public void run(CourseMvpView.CourseDictMvpView view) {
                                view.fail(code, message);
                            }
                        });
                    }
                });
    }
}
