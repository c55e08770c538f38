/*
 * Weak view reference whose safeExecute reads the referent once and runs the action only if it has
 * not been collected.
 */
package com.evrilix.htsoundpaint.base;

import java.lang.ref.WeakReference;

public class WeakViewReference<View extends BaseMvpView> extends WeakReference<View> {

    public WeakViewReference(View reference) {
        super(reference);
    }

    public void safeExecute(ViewRunnable<View> runnable) {
        View view = null;
        if ((view = get()) != null) {
            runnable.run(view);
        }
    }
}
