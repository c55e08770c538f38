/*
 * Holds a titled group of recommendations inside RecommendsForCate, with per-level lists that
 * RecommendLevel breaks down further into RecommendMakePlan items. It has no behaviour beyond
 * field access.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import java.io.Serializable;
import java.util.List;

public class RecommendGroup implements Serializable {

    private int contentType;
    private String groupSubTitle;
    private String groupTitle;
    /**
     * The setter and getter share one list reference with no copy, and it is null until set.
     */
    private List<RecommendLevel> levelRecommends;

    public int getContentType() {
        return contentType;
    }

    public String getGroupSubTitle() {
        return groupSubTitle;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public List<RecommendLevel> getLevelRecommends() {
        return levelRecommends;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setGroupSubTitle(String groupSubTitle) {
        this.groupSubTitle = groupSubTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setLevelRecommends(List<RecommendLevel> levelRecommends) {
        this.levelRecommends = levelRecommends;
    }

}
