/*
 * Holds the listen-label response as a list of label groups, each an AudioLabelType. It is
 * Serializable, so every nested type must be Serializable as well.
 */
package com.evrilix.htsoundpaint.module.audio.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 听读标签
 */
public class AudioLabelBean implements Serializable {
    private List<AudioLabelType> labelList;

    public List<AudioLabelType> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<AudioLabelType> labelList) {
        this.labelList = labelList;
    }
}
