/*
 * Adapts an id and an image url to the image viewer's Photo type: id() gives the id, extra() hands
 * back the url, and itemType() is always 1.
 */
package com.evrilix.htsoundpaint.module.act.model;

import com.github.iielse.imageviewer.core.Photo;

public class ImagePreviewBean implements Photo {

    private Long id;

    private String url;

    public ImagePreviewBean() {
    }

    @Override
    public Object extra() {
        return this.url;
    }

    public Long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }


    @Override
    public long id() {
        // id is a boxed Long, so calling id() while it is null throws NullPointerException on
        // unboxing.
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int itemType() {
        return 1;
    }

    public ImagePreviewBean(Long id, String url) {
        this.id = id;
        this.url = url;
    }
}
