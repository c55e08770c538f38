/*
 * Fetches a user's works in offset/limit pages through CourseSubscribe.myWorks and hands the
 * WriteWallInfo, or the error code and message, to the attached WriteUserMvpView. Results that
 * arrive after the view is detached are dropped.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.WriteWallInfo;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.view.CourseMvpView;

public class WriteUserPresenter extends SciencePresenter<CourseMvpView.WriteUserMvpView> {

    /**
     * Unlike WorkWallPresenter, the user id comes from the caller rather than from storage, and
     * offset and limit are passed exactly as given.
     */
    public void getMyWorks(int userId, int offset, int limit) {

        CourseSubscribe
                .newInstance()
                .myWorks(userId, offset, limit)
                .subscribe(new BaseObserver<HttpResult<WriteWallInfo>>(disposables) {


                    @Override
                    public void onSuccess(HttpResult<WriteWallInfo> result) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.getMyWorks(result.data));
                    }

                    @Override
                    public void onFailure(int error, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(error, msg));
                    }
                });
    }
}
