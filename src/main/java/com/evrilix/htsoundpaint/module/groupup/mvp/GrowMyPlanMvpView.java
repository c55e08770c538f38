/*
 * Defines the view contract for the my-plan screen, fed by GrowMyPlanPresenter. fail and
 * queryMyPlans are abstract and must be implemented, while every other method by default forwards
 * to a static method of GrowMyPlanMvpViewDispatch, passing this.
 */
package com.evrilix.htsoundpaint.module.groupup.mvp;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;

import java.util.List;

public interface GrowMyPlanMvpView extends BaseMvpView {

    void fail(int onErrorCode, String onErrorMsg);

    /*
    显示 是否可添加
     */
    default void canAddPlan(boolean canAdd) {
        // The boolean goes to setLoadingVisible unchanged; the presenter recomputes it each time a
        // related form field changes.
        GrowMyPlanMvpViewDispatch.setLoadingVisible(this, canAdd);
    }

    /*
    显示 自动计划格式化的按钮
     */
    default void canAutoPlan(boolean canAdd) {
        GrowMyPlanMvpViewDispatch.setRefreshing(this, canAdd);
    }


    /*
    显示 计划日期
     */
    default void canShowPlanDate(boolean canAdd) {
        GrowMyPlanMvpViewDispatch.setEmptyVisible(this, canAdd);
    }

    /*  查询我的计划  */
    void queryMyPlans(List<DevelopPlanDay> developPlanDays);

    //查询某个计划的全部天数
    default void queryAllDaysByPlan(DevelopPlanDay developPlanDays) {
        // Shares showPlanDetail with queryPlanInfoByIdAndType, so both results reach the view the
        // same way unless one of them is overridden.
        GrowMyPlanMvpViewDispatch.showPlanDetail(this, developPlanDays);
    }

    //添加成长计划
    default void addDevelopPlan() {
        GrowMyPlanMvpViewDispatch.showLoading(this);
    }

    default void deleteDevelopPlan() {
        GrowMyPlanMvpViewDispatch.showEmptyState(this);
    }

    default void queryPlanInfoByIdAndType(DevelopPlanDay developPlanDays) {
        GrowMyPlanMvpViewDispatch.showPlanDetail(this, developPlanDays);
    }
}
