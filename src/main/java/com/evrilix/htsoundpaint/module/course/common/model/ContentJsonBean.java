/*
 * Serializable holder pairing a course type string with its ordered list of VideoWord resources;
 * the setters store the given list reference without copying it.
 */
package com.evrilix.htsoundpaint.module.course.common.model;

import java.io.Serializable;
import java.util.List;

public class ContentJsonBean implements Serializable {
    private List<VideoWord> content; //课程资源
    private String type;//课程类型


    public List<VideoWord> getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public void setContent(List<VideoWord> content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }
}
