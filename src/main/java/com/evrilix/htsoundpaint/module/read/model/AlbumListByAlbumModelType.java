/*
 * Serializable holder for one response: a top banner, a middle banner and a list of category
 * columns. It exposes them through plain getters and setters with no checks, so any field that is
 * never set stays null.
 */
package com.evrilix.htsoundpaint.module.read.model;

import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;

import java.io.Serializable;
import java.util.List;

public class AlbumListByAlbumModelType implements Serializable {
    private HomeInfo.Banner middleBanner;
    private HomeInfo.Banner topBanner;
    private List<AudioAndVideoHome.CategoryColumn> categoryColumnDTOS;

    public List<AudioAndVideoHome.CategoryColumn> getCategoryColumnDTOS() {
        return categoryColumnDTOS;
    }

    public HomeInfo.Banner getMiddleBanner() {
        return middleBanner;
    }

    public HomeInfo.Banner getTopBanner() {
        return topBanner;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through the
     * getter.
     */
    public void setCategoryColumnDTOS(List<AudioAndVideoHome.CategoryColumn> categoryColumnDTOS) {
        this.categoryColumnDTOS = categoryColumnDTOS;
    }

    public void setMiddleBanner(HomeInfo.Banner middleBanner) {
        this.middleBanner = middleBanner;
    }

    public void setTopBanner(HomeInfo.Banner topBanner) {
        this.topBanner = topBanner;
    }
}
