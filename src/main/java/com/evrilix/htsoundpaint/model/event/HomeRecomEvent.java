/*
 * Wraps one list of HomeInfo.AreaGroupRes, and the getter returns that same list. The list is null
 * after the no-argument constructor until setList is called.
 */
package com.evrilix.htsoundpaint.model.event;

import com.evrilix.htsoundpaint.model.bean.HomeInfo;

import java.util.List;

public class HomeRecomEvent {
    private List<HomeInfo.AreaGroupRes> list;

    public HomeRecomEvent() {
    }

    public HomeRecomEvent(List<HomeInfo.AreaGroupRes> list) {
        this.list = list;
    }

    public List<HomeInfo.AreaGroupRes> getList() {
        return list;
    }

    public void setList(List<HomeInfo.AreaGroupRes> list) {
        this.list = list;
    }
}
