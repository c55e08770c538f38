/*
 * Offers static hooks that each take a GrowMvpView together with one result of the grow screen,
 * such as the home model, the advisor result, a category plan or a raw list. Their parameter types
 * match the payloads that GrowPresenter's queries hand to the view on success.
 */
package com.evrilix.htsoundpaint.module.groupup.mvp;

import com.evrilix.htsoundpaint.module.groupup.model.DevelopHome;
import com.evrilix.htsoundpaint.module.groupup.model.GrowPlan;
import com.evrilix.htsoundpaint.module.groupup.model.GrowthAdvisorResult;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendsForCate;

import java.util.List;

public final class GrowMvpViewDispatch {
    public static void dispatchDevelopHome(GrowMvpView view, DevelopHome model) {}
    public static void dispatchGrowthAdvisor(GrowMvpView view, GrowthAdvisorResult model) {}
    public static void dispatchMyActivities(GrowMvpView view, List items) {}
    public static void dispatchPlanByCate(GrowMvpView view, GrowPlan model) {}
    public static void dispatchPlansByDay(GrowMvpView view, List items) {}
    public static void dispatchRecommendsByCate(GrowMvpView view, RecommendsForCate model) {}
}
