/*
 * Static method taking a LinkCompleteDialog.OnClickListener; its body performs no action.
 */
package com.evrilix.htsoundpaint.ui.dialog;

public final class LinkCompleteListeners {

    public static void bindClickListener(final LinkCompleteDialog.OnClickListener listener) {
    }
}
