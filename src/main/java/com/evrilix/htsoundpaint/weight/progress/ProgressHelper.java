/*
 * Holds the static hook that the circular view's listener default calls with each animated value.
 */
package com.evrilix.htsoundpaint.weight.progress;

public final class ProgressHelper {

    // No-op.
    public static void dispatchProgress(final CircularProgressView.AnimatorListener mAnimatorListener, final float progress) {
    }
}
