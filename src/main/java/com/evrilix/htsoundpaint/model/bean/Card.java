/*
 * Holds a page number with bg and voice strings. toString prints them as Card{page=..., bg='...',
 * voice='...'}, the form that BookPage.getCardLists joins.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class Card implements Serializable {
    private String bg;
    /**
     * A boxed Integer, so an unset page is null and prints as page=null in toString.
     */
    private Integer page;
    private String voice;

    public String getBg() {
        return bg;
    }

    public Integer getPage() {
        return page;
    }

    public String getVoice() {
        return voice;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    @Override
    public String toString() {
        return "Card{" +
                "page=" + page +
                ", bg='" + bg + '\'' +
                ", voice='" + voice + '\'' +
                '}';
    }

}
