/*
 * Defines the view contract for growth screens: a presenter calls one of the query methods with a
 * loaded result, and each default implementation forwards the view and that result to the matching
 * static method of GrowMvpViewDispatch. Only fail has no default, so it is the one method every
 * implementing view must write. Any query method may be overridden to handle data directly instead
 * of through the dispatcher.
 */
package com.evrilix.htsoundpaint.module.groupup.mvp;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopHome;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.module.groupup.model.GrowPlan;
import com.evrilix.htsoundpaint.module.groupup.model.GrowthAdvisorResult;
import com.evrilix.htsoundpaint.module.groupup.model.MyActivityBean;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendsForCate;

import java.util.List;

public interface GrowMvpView extends BaseMvpView {

    /**
     * Error callback that receives the code and message from a failed request.
     */
    void fail(int onErrorCode, String onErrorMsg);

    /**
     * 获取课程、绘本的推荐清单
     *
     * @param recommendsForCate
     */
    default void queryRecommendsByCate(RecommendsForCate recommendsForCate) {
        // Passing this lets the dispatcher act on the concrete view; overriding this method
        // bypasses the dispatcher entirely.
        GrowMvpViewDispatch.dispatchRecommendsByCate(this, recommendsForCate);
    }

    /**
     * 获取我的活动
     *
     * @param myActivityBeans
     */
    default void queryMyActivities(List<MyActivityBean> myActivityBeans) {
        GrowMvpViewDispatch.dispatchMyActivities(this, myActivityBeans);
    }

    /**
     * 获取某个课程、绘本的成长计划
     *
     * @param planByCate
     */
    default void queryPlansByCate(GrowPlan planByCate) {
        GrowMvpViewDispatch.dispatchPlanByCate(this, planByCate);
    }

    /**
     * 获取成长顾问的返回
     * @param growthAdvisorResult
     */
    default void queryGrowthAdvisor(GrowthAdvisorResult growthAdvisorResult) {
        GrowMvpViewDispatch.dispatchGrowthAdvisor(this, growthAdvisorResult);
    }

    /**
     * 按天查询成长计划
     * @param plans
     */
    default void queryPlansByDay(List<DevelopPlanDay> plans) {
        GrowMvpViewDispatch.dispatchPlansByDay(this, plans);
    }

    /**
     * 获取发育主页
     *
     * @param developHome
     */
    default void queryDevelopHome(DevelopHome developHome) {
        GrowMvpViewDispatch.dispatchDevelopHome(this, developHome);
    }

}
