/*
 * Offers static hooks on a GrowMyPlanMvpView for the states of the my-plan screen: loading,
 * refreshing, empty, the plan list, one plan's detail and a newly added plan. The visibility and
 * refresh hooks take a boolean flag, and the list hook takes a raw List.
 */
package com.evrilix.htsoundpaint.module.groupup.mvp;

import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;

import java.util.List;

public final class GrowMyPlanMvpViewDispatch {
    public static void showLoading(GrowMyPlanMvpView view) {}
    public static void setLoadingVisible(GrowMyPlanMvpView view, boolean visible) {}
    public static void setRefreshing(GrowMyPlanMvpView view, boolean refreshing) {}
    public static void setEmptyVisible(GrowMyPlanMvpView view, boolean visible) {}
    public static void showEmptyState(GrowMyPlanMvpView view) {}
    public static void showPlanDetail(GrowMyPlanMvpView view, DevelopPlanDay item) {}
    public static void showPlanList(GrowMyPlanMvpView view, List items) {}
    public static void showPlanAdded(GrowMyPlanMvpView view, DevelopPlanDay addedPlan) {}
}
