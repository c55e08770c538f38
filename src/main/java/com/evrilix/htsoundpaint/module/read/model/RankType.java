/*
 * Serializable holder of three int values (resId, rankType and rankTypeState) with plain getters
 * and setters and no range checks, so each value reads 0 until it is set.
 */
package com.evrilix.htsoundpaint.module.read.model;

import java.io.Serializable;

public class RankType implements Serializable {

    private int resId;
    private int rankType;
    private int rankTypeState;

    public int getRankType() {
        return rankType;
    }

    public int getResId() {
        return resId;
    }

    public int getRankTypeState() {
        return rankTypeState;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setRankTypeState(int rankTypeState) {
        this.rankTypeState = rankTypeState;
    }
}
