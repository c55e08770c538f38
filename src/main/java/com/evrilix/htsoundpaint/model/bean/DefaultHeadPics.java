/*
 * Pairs a list of head picture strings with an int index into it. The setters do not check that
 * the list is non-null or that defaultIndex lies within its bounds.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @function:默认头像列表
 */

public class DefaultHeadPics implements Serializable {
    //默认头像下标
    private int defaultIndex;
    //默认头像列表
    private List<String> headPics;

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public List<String> getHeadPics() {
        return headPics;
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    public void setHeadPics(List<String> headPics) {
        this.headPics = headPics;
    }
}
