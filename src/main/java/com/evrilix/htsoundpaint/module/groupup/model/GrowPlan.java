/*
 * Holds two lists of PlanRecommend, makePlanRecommends and resRecommends, each stored and returned
 * as the same list reference with no copying.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import java.io.Serializable;
import java.util.List;

public class GrowPlan implements Serializable {

    /**
     * Both lists start null, so a reader must handle null as well as empty.
     */
    private List<PlanRecommend> makePlanRecommends;
    private List<PlanRecommend> resRecommends;

    public List<PlanRecommend> getMakePlanRecommends() {
        return this.makePlanRecommends;
    }

    public List<PlanRecommend> getResRecommends() {
        return this.resRecommends;
    }

    public void setMakePlanRecommends(List<PlanRecommend> makePlanRecommends) {
        this.makePlanRecommends = makePlanRecommends;
    }

    public void setResRecommends(List<PlanRecommend> resRecommends) {
        this.resRecommends = resRecommends;
    }
}
