/*
 * Forms the top of the recommendation tree passed to GrowMvpView.queryRecommendsByCate: a list of
 * RecommendGroup entries plus one assessment URL string.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import java.io.Serializable;
import java.util.List;

public class RecommendsForCate implements Serializable {
    /**
     * Null until set; no copy is made on get or set.
     */
    private List<RecommendGroup> recommendGroups;
    private String engAssessUrl;

    public String getEngAssessUrl() {
        return engAssessUrl;
    }

    public List<RecommendGroup> getRecommendGroups() {
        return recommendGroups;
    }

    public void setEngAssessUrl(String engAssessUrl) {
        this.engAssessUrl = engAssessUrl;
    }

    public void setRecommendGroups(List<RecommendGroup> recommendGroups) {
        this.recommendGroups = recommendGroups;
    }
}
