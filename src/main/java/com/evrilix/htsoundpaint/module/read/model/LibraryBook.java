/*
 * Serializable result of a book search by labels. It holds three HomeInfo.Banner slots, a list of
 * LevelBook and a list of LevelLabel, and LibraryPresenter hands it to the view unchanged. No
 * field is initialised, so every getter returns null until its setter runs or the response fills
 * it.
 */
package com.evrilix.htsoundpaint.module.read.model;

import com.evrilix.htsoundpaint.model.bean.HomeInfo;

import java.io.Serializable;
import java.util.List;

public class LibraryBook implements Serializable {

    /**
     * The three banner slots are independent of each other; no getter derives one slot from
     * another.
     */
    private HomeInfo.Banner bothBanner;
    private HomeInfo.Banner chinesesTopBanner;
    private HomeInfo.Banner englishTopBanner;

    public HomeInfo.Banner getBothBanner() {
        return bothBanner;
    }

    public HomeInfo.Banner getChinesesTopBanner() {
        return chinesesTopBanner;
    }

    public HomeInfo.Banner getEnglishTopBanner() {
        return englishTopBanner;
    }

    public void setBothBanner(HomeInfo.Banner bothBanner) {
        this.bothBanner = bothBanner;
    }

    public void setChinesesTopBanner(HomeInfo.Banner chinesesTopBanner) {
        this.chinesesTopBanner = chinesesTopBanner;
    }

    public void setEnglishTopBanner(HomeInfo.Banner englishTopBanner) {
        this.englishTopBanner = englishTopBanner;
    }

    private List<LevelBook> levelBooksList;
    /**
     * LibraryPresenter.getPosForLevelId scans a list like this one by label id to turn a level id
     * into a position.
     */
    private List<LevelLabel> levelLabels;

    public List<LevelBook> getLevelBooksList() {
        return levelBooksList;
    }

    public List<LevelLabel> getLevelLabels() {
        return levelLabels;
    }

    public void setLevelBooksList(List<LevelBook> levelBooksList) {
        this.levelBooksList = levelBooksList;
    }

    public void setLevelLabels(List<LevelLabel> levelLabels) {
        this.levelLabels = levelLabels;
    }
}
