/*
 * Loads course details and video resources for a video course screen. Results are delivered
 * through the CourseVideoMvpView interface, so the attached view must implement it or the casts
 * throw ClassCastException. Errors go to the base view's fail.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;

import java.util.HashMap;
import java.util.Map;

public class VideoCoursePresenter extends SciencePresenter<CourseMvpView> {

    public void queryCourseInfor(int courseId, int gradation, int firstGeneral) {
        int childId = MMKVUtils.getInstance().getChildId();
        // Only childId and courseId go into the request map. gradation is not sent but is handed
        // to getCourseDetail with the result, so the view knows which level it asked for.
        Map<String, Integer> map = new HashMap<>();
        map.put("childId", childId);
        map.put("courseId", courseId);
        CourseSubscribe.newInstance().queryCourseInfor(map)
                .subscribe(new BaseObserver<HttpResult<Course>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<Course> courseHttpRes) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((CourseMvpView.CourseVideoMvpView)view).getCourseDetail(courseHttpRes.data,gradation));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }
                });
    }

    public void queryCourseResInforVideo(int courseId, int gradation) {
        // Unlike queryCourseInfor, this request carries no child id, only the course id and
        // gradation.
        CourseSubscribe.newInstance().queryCourseResInforVideo(courseId, gradation)
                .subscribe(new BaseObserver<HttpResult<Classes>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<Classes> classesHttpRes) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((CourseMvpView.CourseVideoMvpView)view).getLink(classesHttpRes.data));

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }
                });
    }
}
