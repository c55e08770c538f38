/*
 * Serializable holder for one option entry: an id, a separate aiBankId, option text, a picture
 * address and a reorder value. Nothing is computed here, and every field reads its Java default
 * until set.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class Classify implements Serializable {

    private int aiBankId;
    private int id;
    private String optionContent;
    private String picUrl;
    /**
     * Just stored. No comparator or sort in this class uses it, so any ordering by this value
     * happens in callers.
     */
    private int reorder;

    public int getAiBankId() {
        return aiBankId;
    }

    public int getId() {
        return id;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getReorder() {
        return reorder;
    }

    public void setAiBankId(int aiBankId) {
        this.aiBankId = aiBankId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReorder(int reorder) {
        this.reorder = reorder;
    }
}
