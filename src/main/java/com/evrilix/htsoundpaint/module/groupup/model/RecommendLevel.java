/*
 * Ties one level label to the list of recommended plan items shown under it, forming the middle
 * tier between RecommendGroup and RecommendMakePlan.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import com.evrilix.htsoundpaint.module.read.model.LevelLabel;

import java.io.Serializable;
import java.util.List;

public class RecommendLevel implements Serializable {
    private LevelLabel levelLabel;
    /**
     * Null until set; the setter keeps the caller's list reference rather than a copy.
     */
    private List<RecommendMakePlan> recommendContents;

    public LevelLabel getLevelLabel() {
        return levelLabel;
    }

    public List<RecommendMakePlan> getRecommendContents() {
        return recommendContents;
    }

    public void setLevelLabel(LevelLabel levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setRecommendContents(List<RecommendMakePlan> recommendContents) {
        this.recommendContents = recommendContents;
    }
}
