/*
 * Action run against a view; WeakViewReference.safeExecute calls it only while the view exists.
 */
package com.evrilix.htsoundpaint.base;

public interface ViewRunnable<View extends BaseMvpView> {
    void run(View view);
}
