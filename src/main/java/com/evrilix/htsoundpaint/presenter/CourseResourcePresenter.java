/*
 * Requests the albums of one course through CourseSubscribe and passes the result to the attached
 * resource view, or passes the failure code and message to fail. The result is a map with String
 * keys, each holding a list of HomeInfo.Album.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.ViewRunnable;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.view.CourseMvpView;

import java.util.List;
import java.util.Map;

public class CourseResourcePresenter extends SciencePresenter<CourseMvpView.CourseResourceMvpView> {

    /**
     * 查询当前课程下的音频专辑
     */
    public void queryCourseAlbums(int courseId) {
        // The result arrives as a map rather than a flat list, and the view receives that grouping
        // exactly as returned, with no sorting or merging here.
        CourseSubscribe.newInstance().queryCourseAlbums(courseId)
                .subscribe(new BaseObserver<HttpResult<Map<String, List<HomeInfo.Album>>>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<Map<String, List<HomeInfo.Album>>> httpResult) {
                        // With no view attached, the response is discarded, and this applies to
                        // failures as well.
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(new ViewRunnable<CourseMvpView.CourseResourceMvpView>() {
                            @Override
                            public void run(CourseMvpView.CourseResourceMvpView view) {
                                view.queryCourseAlbums(httpResult.data);
                            }
                        });
                    }

                    @Override
                    public void onFailure(final int code, final String message) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(new ViewRunnable<CourseMvpView.CourseResourceMvpView>() {
                            @Override
                            public void run(CourseMvpView.CourseResourceMvpView view) {
                                view.fail(code, message);
                            }
                        });
                    }
                });
    }
}
