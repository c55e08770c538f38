/*
 * Requests the work-wall data for one work within a course via CourseSubscribe. It passes the
 * PerusalWorkWall result, or the error code and message, to the attached IntreadWallMvpView, and
 * drops either one when no view is attached.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.PerusalWorkWall;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.view.CourseMvpView;

public class IntreadWallPresenter extends SciencePresenter<CourseMvpView.IntreadWallMvpView>{
    /**
     * 查询园地查阅作品信息
     */
    public void queryPerusalWorkWall(int workId,int courseId) {
        CourseSubscribe.newInstance().queryPerusalWorkWall(workId,courseId)
                .subscribe(new BaseObserver<HttpResult<PerusalWorkWall>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<PerusalWorkWall> result) {
                        if (null == getMvpView()) {
                            return;
                        }
                        // This view method shares the request's name but acts as the success
                        // callback here, receiving result.data without any null check.
                        getMvpView().safeExecute(view -> view.queryPerusalWorkWall(result.data));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }
                });
    }
}
