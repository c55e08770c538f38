/*
 * Groups a list of BookPage objects with three Integer values, height, screen and width, each
 * exposed through a plain getter and setter.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.util.List;

public class BookData {
    private List<BookPage> bookPages;
    /**
     * These boxed Integer fields start as null rather than 0, so unboxing getHeight, getScreen or
     * getWidth into an int before they are set throws a NullPointerException.
     */
    private Integer height;
    private Integer screen;
    private Integer width;

    public List<BookPage> getBookPages() {
        return bookPages;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getScreen() {
        return screen;
    }

    public Integer getWidth() {
        return width;
    }

    public void setBookPages(List<BookPage> bookPages) {
        this.bookPages = bookPages;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setScreen(Integer screen) {
        this.screen = screen;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

}
