/*
 * Overrides SciencePresenter's course resource query so that the result goes to
 * LinkMvpView.getLink. The attached view receives either a Classes object or the error from the
 * request.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;

public class LinkPresenter extends SciencePresenter<CourseMvpView.LinkMvpView> {

    /**
     * 查询课程微课资源数据
     * 1：录制
     * 2：校准
     * 3：朗读
     */
    @Override
    public void queryCourseResInfor(int courseId, int type, int levelId) {
        int childId = MMKVUtils.getInstance().getChildId();
        // The request uses the child id read from MMKV at call time, together with courseId and
        // type.
        CourseSubscribe.newInstance().queryCourseResInfor(childId, courseId, type)
                .subscribe(new BaseObserver<HttpResult<Classes>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<Classes> result) {
                        if (null == getMvpView()) {
                            return;
                        }
                        // This override never calls super, so getLink is the only callback that
                        // receives the success result.
                        getMvpView().safeExecute(view -> view.getLink(result.data));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (null == getMvpView()) {
                            return;
                        }

                        getMvpView().safeExecute(view -> view.fail(code, message));
                    }
                });
    }
}
