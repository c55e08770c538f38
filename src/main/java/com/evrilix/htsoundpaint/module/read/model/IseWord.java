/*
 * Plain holder for one word: its text, an index, and start and end positions. The accessors store
 * and return values unchanged, and nothing checks that startPos does not exceed endPos.
 */
package com.evrilix.htsoundpaint.module.read.model;

public class IseWord {

    private String content;
    private int endPos;
    private int index;
    private int startPos;

    public String getContent() {
        return content;
    }

    public int getEndPos() {
        return endPos;
    }

    public int getIndex() {
        return index;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }
}
