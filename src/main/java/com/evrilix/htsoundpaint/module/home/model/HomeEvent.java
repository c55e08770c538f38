/*
 * Carries a list of area group results as one object; the list is set through the constructor or
 * setter and read back as given, and the no-argument constructor leaves it null.
 */
package com.evrilix.htsoundpaint.module.home.model;

import com.evrilix.htsoundpaint.model.bean.HomeInfo;

import java.util.List;

public class HomeEvent {

    private List<HomeInfo.AreaGroupRes> list;

    public List<HomeInfo.AreaGroupRes> getList() {
        return list;
    }

    public void setList(List<HomeInfo.AreaGroupRes> list) {
        this.list = list;
    }

    public HomeEvent(List<HomeInfo.AreaGroupRes> list) {
        this.list = list;
    }

    public HomeEvent() {
    }
}
