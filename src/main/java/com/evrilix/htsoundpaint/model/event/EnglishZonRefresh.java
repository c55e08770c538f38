/*
 * Wraps one RecommendGroup. It stays null after the no-argument constructor until
 * setRecommendGroup is called, and the getter returns the same object that was passed in, not a
 * copy.
 */
package com.evrilix.htsoundpaint.model.event;

import com.evrilix.htsoundpaint.module.groupup.model.RecommendGroup;

public class EnglishZonRefresh {
    private RecommendGroup recommendGroup;

    public EnglishZonRefresh() {
    }

    public EnglishZonRefresh(RecommendGroup recommendGroup) {
        this.recommendGroup = recommendGroup;
    }

    public RecommendGroup getRecommendGroup() {
        return recommendGroup;
    }

    public void setRecommendGroup(RecommendGroup recommendGroup) {
        this.recommendGroup = recommendGroup;
    }
}
