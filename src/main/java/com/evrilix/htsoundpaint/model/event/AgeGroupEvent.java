/*
 * Carries an isChangeAge flag and an optional list of HomeInfo.AreaGroupRes entries. Both start at
 * false and null.
 */
package com.evrilix.htsoundpaint.model.event;

import com.evrilix.htsoundpaint.model.bean.HomeInfo;

import java.util.List;

public class AgeGroupEvent {
    private boolean isChangeAge;
    private List<HomeInfo.AreaGroupRes> list;

    public AgeGroupEvent() {
    }

    /**
     * Leaves list null, as the no-argument constructor does, so a reader of getList must allow for
     * null. Only the two-argument constructor or setList fills it.
     */
    public AgeGroupEvent(boolean changeAge) {
        isChangeAge = changeAge;
    }

    public AgeGroupEvent(boolean changeAge, List<HomeInfo.AreaGroupRes> list) {
        isChangeAge = changeAge;
        this.list = list;
    }

    public List<HomeInfo.AreaGroupRes> getList() {
        return list;
    }

    public boolean isChangeAge() {
        return isChangeAge;
    }

    public void setChangeAge(boolean changeAge) {
        isChangeAge = changeAge;
    }

    public void setList(List<HomeInfo.AreaGroupRes> list) {
        this.list = list;
    }
}
