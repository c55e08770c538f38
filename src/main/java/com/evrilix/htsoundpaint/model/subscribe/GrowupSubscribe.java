/*
 * Wraps the growth-plan API service calls as RxJava Observables behind one shared instance.
 * Callers must get it from newInstance, because the constructor is private. Each method gets the
 * service from ApiUtil, passes its arguments on, and applies BaseSubscribe.compose typed to its
 * HttpResult. Nothing is stored between calls and no method subscribes. The caller must subscribe
 * to each returned Observable and chain them itself, for example when adding or deleting a plan
 * and then querying the list again.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopHome;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanVO;
import com.evrilix.htsoundpaint.module.groupup.model.GrowPlan;
import com.evrilix.htsoundpaint.module.groupup.model.GrowthAdvisorResult;
import com.evrilix.htsoundpaint.module.groupup.model.MyActivityBean;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendsForCate;

import java.util.List;

import io.reactivex.Observable;

public class GrowupSubscribe extends BaseSubscribe {

    /**
     * Returns the instance created once, when SingletonHolder is first initialized.
     */
    public static GrowupSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static GrowupSubscribe instance = new GrowupSubscribe();

        private SingletonHolder() {
        }
    }

    /**
     * Private, so code outside this class can't create a second instance. SingletonHolder is
     * nested here, so it can still call this constructor.
     */
    private GrowupSubscribe() {
    }

    public Observable<HttpResult<DevelopHome>> queryDevelopHome() {
        return ApiUtil.getInstance().getApiService().queryDevelopHome()
                .compose(BaseSubscribe.<HttpResult<DevelopHome>>compose());
    }

    /**
     * Sends the plan object together with cateId. The raw HttpResult carries no typed payload.
     */
    public Observable<HttpResult> addDevelopPlan(DevelopPlanVO developPlanVO, int cateId) {
        return ApiUtil.getInstance().getApiService().addDevelopPlan(developPlanVO, cateId)
                .compose(BaseSubscribe.<HttpResult>compose());
    }

    /**
     * Takes planId as its only input and returns the raw HttpResult.
     */
    public Observable<HttpResult> deleteDevelopPlan(int planId) {
        return ApiUtil.getInstance().getApiService().deleteDevelopPlan(planId)
                .compose(BaseSubscribe.<HttpResult>compose());
    }

    /**
     * Passes currentPage and loginUserId on in that order. No page bounds are checked here.
     */
    public Observable<HttpResult<List<MyActivityBean>>> queryMyActivities(int currentPage,int loginUserId) {
        return ApiUtil.getInstance().getApiService().queryMyActivities(currentPage,loginUserId)
                .compose(BaseSubscribe.<HttpResult<List<MyActivityBean>>>compose());
    }

    /**
     * Pages with an explicit pageSize, plus loginUserId, and yields a list of DevelopPlanDay.
     */
    public Observable<HttpResult<List<DevelopPlanDay>>> queryMyPlans(int currentPage, int pageSize,int loginUserId) {
        return ApiUtil.getInstance().getApiService().queryMyPlans(currentPage, pageSize,loginUserId)
                .compose(BaseSubscribe.<HttpResult<List<DevelopPlanDay>>>compose());
    }

    /**
     * Yields a single DevelopPlanDay rather than a list, selected by planId and duration.
     */
    public Observable<HttpResult<DevelopPlanDay>> queryPlanInfoByIdAndType(int planId, int duration) {
        return ApiUtil.getInstance().getApiService().queryPlanInfoByIdAndType(planId, duration)
                .compose(BaseSubscribe.<HttpResult<DevelopPlanDay>>compose());
    }

    /**
     * Sends day as a String as given. Its format is not checked here, and a null goes through.
     */
    public Observable<HttpResult<List<DevelopPlanDay>>> queryPlansByDay(String day) {
        return ApiUtil.getInstance().getApiService().queryPlansByDay(day)
                .compose(BaseSubscribe.<HttpResult<List<DevelopPlanDay>>>compose());
    }

    /**
     * cateId selects a single GrowPlan.
     */
    public Observable<HttpResult<GrowPlan>> queryPlansByCate(int cateId) {
        return ApiUtil.getInstance().getApiService().queryPlansByCate(cateId)
                .compose(BaseSubscribe.<HttpResult<GrowPlan>>compose());
    }

    /**
     * Passes cateId and then currentPage on, in that order.
     */
    public Observable<HttpResult<RecommendsForCate>> queryRecommendsByCate(int cateId,int currentPage) {
        return ApiUtil.getInstance().getApiService().queryRecommendsByCate(cateId,currentPage)
                .compose(BaseSubscribe.<HttpResult<RecommendsForCate>>compose());
    }

    /**
     * Takes no arguments and yields GrowthAdvisorResult.
     */
    public Observable<HttpResult<GrowthAdvisorResult>> queryGrowthAdvisor() {
        return ApiUtil.getInstance().getApiService().queryGrowthAdvisor()
                .compose(BaseSubscribe.<HttpResult<GrowthAdvisorResult>>compose());
    }

    /**
     * Same DevelopPlanDay result type as queryPlanInfoByIdAndType, but chosen by planId alone.
     */
    public Observable<HttpResult<DevelopPlanDay>> queryAllDaysByPlan(int planId) {
        return ApiUtil.getInstance().getApiService().queryAllDaysByPlan(planId)
                .compose(BaseSubscribe.<HttpResult<DevelopPlanDay>>compose());
    }
}
