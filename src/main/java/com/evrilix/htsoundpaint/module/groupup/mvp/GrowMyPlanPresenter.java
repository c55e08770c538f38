/*
 * Drives the develop-plan form and the plan requests. The view sets setType, startMinute, duration
 * and weekdays through the setters, and each setter recomputes only the flags that depend on that
 * field and pushes them to GrowMyPlanMvpView. Network calls go through GrowupSubscribe, and every
 * callback drops the result when the view is gone or otherwise runs the matching view method
 * inside safeExecute. addDevelopPlan sends whatever form values are currently stored.
 */
package com.evrilix.htsoundpaint.module.groupup.mvp;

import android.text.TextUtils;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.subscribe.GrowupSubscribe;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanVO;
import com.evrilix.htsoundpaint.presenter.BaseObserver;

import java.util.List;

/**
 * desc   :  我的发展计划 presenter类
 */

public class GrowMyPlanPresenter extends BasePresenter<GrowMyPlanMvpView> {
    /**
     * Cached result of canAddPlan, true only when all four form fields are filled.
     */
    private boolean canAdd; // 能否提交按钮 是否显示为激活状态
    private boolean isAutoFill; //按照课程 自动填充的图标

    /**
     * -1 marks that no type is chosen; every flag check requires setType >= 0, so all flags stay
     * false until a type of 0 or above is set.
     */
    private int setType = -1;
    private String startMinute;
    /**
     * Stays 0 until set, and canAddPlan needs it above 0.
     */
    private int duration;
    private String weekdays;

    /*
    增加计划
     */
    public void addDevelopPlan(int categoryId, int contentId, int contentType) {


        // Built from the presenter's stored form fields rather than from arguments, so the setters
        // must be called first; contentType is passed alongside to addDevelopPlan instead of going
        // into the value object.
        DevelopPlanVO developPlanVO = new DevelopPlanVO(categoryId,
                contentId, setType, startMinute, weekdays, duration);

        GrowupSubscribe.newInstance()
                .addDevelopPlan(developPlanVO, contentType)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onFailure(int onErrorCode, String onErrorMsg) {
                        // The view can detach before the response arrives, so a null view ends the
                        // callback without error.
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(growAssessMvpView -> growAssessMvpView.fail(onErrorCode, onErrorMsg));
                    }

                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(growAssessMvpView -> growAssessMvpView.addDevelopPlan());

                    }
                });
    }

    public void canAddPlan() {
        // For example, setType 0 with a non-empty startMinute and weekdays but duration 0 gives
        // false, and setting duration to 30 then makes it true. An empty or null string counts as
        // unfilled.
        canAdd = (setType >= 0) && (!TextUtils.isEmpty(startMinute))
                && (duration > 0) && (!TextUtils.isEmpty(weekdays));

        if (null == getMvpView()) {
            return;
        }
        getMvpView().safeExecute(growAssessMvpView -> growAssessMvpView.canAddPlan(canAdd));
    }

    public void canAutoPlan() {
        // Needs only the type and the start time, so it can become true before duration and
        // weekdays are chosen.
        isAutoFill = (setType >= 0) && (!TextUtils.isEmpty(startMinute));

        if (null == getMvpView()) {
            return;
        }
        getMvpView().safeExecute(growAssessMvpView -> growAssessMvpView.canAutoPlan(isAutoFill));
    }

    public void canShowPlanDate() {
        // Computed fresh each time and not stored, unlike canAdd and isAutoFill.
        boolean isCanShowPlanDate = (setType >= 0) && (!TextUtils.isEmpty(weekdays));
        if (null == getMvpView()) {
            return;
        }
        getMvpView().safeExecute(growAssessMvpView -> growAssessMvpView.canShowPlanDate(isCanShowPlanDate));
    }

    /*
    查询自己发育计划
     */
    public void queryMyPlans(int type, int page) {
        GrowupSubscribe.newInstance()
                .queryMyPlans(type, page, 10)
                .subscribe(new BaseObserver<HttpResult<List<DevelopPlanDay>>>(disposables) {
            @Override
            public void onSuccess(HttpResult<List<DevelopPlanDay>> listHttpResult) {
                if (null == getMvpView()) {
                    return;
                }
                // The list is passed on as received, without copying or filtering.
                getMvpView().safeExecute(growAssessMvpView -> growAssessMvpView.queryMyPlans(listHttpResult.data));
            }

            @Override
            public void onFailure(int onErrorCode, String onErrorMsg) {
                if (null == getMvpView()) {
                    return;
                }
                getMvpView().safeExecute(growAssessMvpView -> growAssessMvpView.fail(onErrorCode, onErrorMsg));
            }
        });
    }

    //查看 历史计划
    public void queryAllDaysByPlan(int developPlanId) {
        // Loads one plan's days and delivers them through queryAllDaysByPlan on the view.
        GrowupSubscribe.newInstance()
                .queryAllDaysByPlan(developPlanId)
                .subscribe(new BaseObserver<HttpResult<DevelopPlanDay>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<DevelopPlanDay> listHttpResult) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(growAssessMvpView -> growAssessMvpView.queryAllDaysByPlan(listHttpResult.data));
                    }

                    @Override
                    public void onFailure(int onErrorCode, String onErrorMsg) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(growAssessMvpView -> growAssessMvpView.fail(onErrorCode, onErrorMsg));
                    }
                });
    }

    public void deleteDevelopPlan(int developPlanId) {
        // On success the view's deleteDevelopPlan is called with no data; the presenter does not
        // reload the list itself.
        GrowupSubscribe.newInstance()
                .deleteDevelopPlan(developPlanId)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(growAssessMvpView -> growAssessMvpView.deleteDevelopPlan());
                    }

                    @Override
                    public void onFailure(int onErrorCode, String onErrorMsg) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(growAssessMvpView -> growAssessMvpView.fail(onErrorCode, onErrorMsg));
                    }
                });
    }

    public void queryPlanInfoByIdAndType(int developPlanId, int categoryId) {
        // The result arrives through queryPlanInfoByIdAndType, which by default reaches the same
        // showPlanDetail path as queryAllDaysByPlan.
        GrowupSubscribe.newInstance()
                .queryPlanInfoByIdAndType(developPlanId, categoryId)
                .subscribe(new BaseObserver<HttpResult<DevelopPlanDay>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<DevelopPlanDay> listHttpResult) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(growAssessMvpView -> growAssessMvpView.queryPlanInfoByIdAndType(listHttpResult.data));
                    }

                    @Override
                    public void onFailure(int onErrorCode, String onErrorMsg) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(growAssessMvpView -> growAssessMvpView.fail(onErrorCode, onErrorMsg));
                    }
                });
    }

    public int getSetType() {
        return setType;
    }

    /**
     * Type takes part in all three checks, so changing it refreshes every flag in turn.
     */
    public void setSetType(int setType) {
        this.setType = setType;
        canAutoPlan();
        canAddPlan();
        canShowPlanDate();
    }

    public String getStartMinute() {
        return startMinute;
    }

    /**
     * Start time affects only the auto-fill and add checks.
     */
    public void setStartMinute(String startMinute) {
        this.startMinute = startMinute;
        canAutoPlan();
        canAddPlan();
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Only canAddPlan reads duration.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        canAddPlan();
    }

    public String getWeekdays() {
        return weekdays;
    }

    /**
     * Weekdays feed the add and plan-date checks.
     */
    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
        canAddPlan();
        canShowPlanDate();
    }
}
