/*
 * Carries a boolean flag, an int bookId and a String error. The flag starts false, even when the
 * no-argument constructor is used.
 */
package com.evrilix.htsoundpaint.model.event;

public class DownloadFailEvent {
    private boolean flag = false;
    private int bookId;
    private String error;

    public int getBookId() {
        return bookId;
    }

    public String getError() {
        return error;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public DownloadFailEvent() {
    }

    /**
     * Leaves error null. Only the three-argument constructor or setError fills it.
     */
    public DownloadFailEvent(boolean flag, int bookId) {
        this.flag = flag;
        this.bookId = bookId;
    }

    public DownloadFailEvent(boolean flag, int bookId, String error) {
        this.flag = flag;
        this.bookId = bookId;
        this.error = error;
    }
}
