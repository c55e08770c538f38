/*
 * Carries a progress number, a bookId and a success flag that starts false. Each constructor fills
 * only some of these, and the rest keep their defaults.
 */
package com.evrilix.htsoundpaint.model.event;

public class DownloadProgressEvent {
    private int progress;
    private int bookId;
    private boolean success = false;

    public DownloadProgressEvent() {
    }

    public DownloadProgressEvent(int progress) {
        this.progress = progress;
    }

    /**
     * The (int, int) and (boolean, int) constructors differ only in the type of the first
     * argument. new DownloadProgressEvent(50, 7) sets progress 50 for book 7, while new
     * DownloadProgressEvent(true, 7) sets success and leaves progress 0.
     */
    public DownloadProgressEvent(int progress, int bookId) {
        this.progress = progress;
        this.bookId = bookId;
    }

    public DownloadProgressEvent(boolean success, int bookId) {
        this.success = success;
        this.bookId = bookId;
    }

    public DownloadProgressEvent(boolean success) {
        this.success = success;
    }

    public int getBookId() {
        return bookId;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
