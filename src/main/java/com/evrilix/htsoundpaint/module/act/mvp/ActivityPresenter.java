/*
 * Sends activity-record requests through ActivitySubscribe and relays their outcomes to the
 * attached ActivityMvpView. Each public method starts one request and subscribes a BaseObserver
 * built with the inherited disposables. onFailure routes to fail, and onSuccess routes to the view
 * method with the same name. Both callbacks fetch the view, return when it is null, and otherwise
 * run the view call through safeExecute.
 */
package com.evrilix.htsoundpaint.module.act.mvp;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.model.subscribe.ActivitySubscribe;
import com.evrilix.htsoundpaint.presenter.BaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPresenter extends BasePresenter<ActivityMvpView> {
    public void lightUpUserActivity(ActivityRecord activityRecord, int adapterPosition) {
        // Only the record's id goes to the server. The full record and its adapter position are
        // held by the callback and handed back unchanged on success.
        ActivitySubscribe.newInstance().lightUpUserActivity(activityRecord.getId())
                .subscribe(new BaseObserver<HttpResult>(
                        disposables
                ) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(mvpView -> {
                            mvpView.fail(code, msg);
                        });
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(mvpView -> {
                            mvpView.lightUpUserActivity(activityRecord, adapterPosition);
                        });
                    }
                });
    }

    public void queryActivityRecords(int activityId, int userId, int page) {
        // The page argument becomes pageNum and the page size is fixed at 10. For activityId 7,
        // userId 0 and page 2 the map is {activityId=7, pageNum=2, pageSize=10}; with userId 5 it
        // also gets ownerId=5.
        Map<String, Integer> args = new HashMap<>();
        args.put("activityId", activityId);
        args.put("pageNum", page);
        args.put("pageSize", 10);
        if (userId > 0) {
            args.put("ownerId", userId);
        }

        ActivitySubscribe.newInstance().queryActivityRecords(args)
                .subscribe(new BaseObserver<HttpResult<List<ActivityRecord>>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(mvpView -> {
                            mvpView.fail(code, msg);
                        });
                    }

                    @Override
                    public void onSuccess(HttpResult<List<ActivityRecord>> result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(mvpView -> {
                            // result.data is passed as is, so an empty or null list reaches the
                            // view unchanged.
                            mvpView.queryActivityRecords(result.data);
                        });
                    }
                });
    }
}
