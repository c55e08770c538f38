/*
 * One label group: a title plus its child labels. AudioPresenter.getCateList turns each group into
 * a title row followed by one row per label.
 */
package com.evrilix.htsoundpaint.module.audio.model;

import java.io.Serializable;
import java.util.List;

public class AudioLabelType implements Serializable {
    private List<AudioLabel> labelList;  //子类
    private String label_title; //标题

    public List<AudioLabel> getLabelList() {
        return labelList;
    }

    public String getLabel_title() {
        return label_title;
    }

    public void setLabelList(List<AudioLabel> labelList) {
        this.labelList = labelList;
    }

    public void setLabel_title(String label_title) {
        this.label_title = label_title;
    }
}
