/*
 * Requests one page of speak-up activity records for a course, optionally limited to one owner,
 * and passes the list or the failure to the attached SpeakWorkWallMvpView.
 */
package com.evrilix.htsoundpaint.module.course.common.mvp;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.presenter.BaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描 述：秀才艺 模块
 */
public class SpeakWorkWallPresenter extends BasePresenter<SpeakWorkWallMvpView> {
    public void querySpeakUpActivityRecords(int courseId, int userId, int pageNum) {
        final Map<String, Integer> requestMap = new HashMap<>();
        requestMap.put("courseId", courseId);
        requestMap.put("pageNum", pageNum);
        // Page size is fixed at 10; pageNum is sent as given without any range check.
        requestMap.put("pageSize", 10);
        // A userId of 0 or below leaves ownerId out, e.g. (courseId 5, userId 0, pageNum 1) sends
        // only courseId, pageNum and pageSize, so no owner filter is requested.
        if (userId > 0) {
            requestMap.put("ownerId", userId); //查询特定的用户
        }
        CourseSubscribe.newInstance().querySpeakUpActivityRecords(requestMap).subscribe(new BaseObserver<HttpResult<List<ActivityRecord>>>(disposables) {
            @Override
            public void onFailure(int code, String failMessage) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.fail(code, failMessage));
            }

            @Override
            public void onSuccess(HttpResult<List<ActivityRecord>> httpResult) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.querySpeakUpActivityRecords(httpResult.data));
            }
        });
    }
}
