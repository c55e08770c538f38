/*
 * Declares four callbacks: opening a book, a failed view, cancelling a download and a failed
 * download.
 */
package com.evrilix.htsoundpaint.service.download;

public interface DialogListener {
    void openBook();

    void onFailedView();

    void cancelDownload();

    void onDownFailed();
}
