/*
 * Static method taking a LinkCommonCompleteDialog_custom.OnClickListener; its body performs no
 * action.
 */
package com.evrilix.htsoundpaint.ui.dialog;

public final class LinkCommonCompleteCustomListeners {

    public static void bindClickListener(final LinkCommonCompleteDialog_custom.OnClickListener listener) {
    }
}
