/*
 * Static method taking a SharePortraitDialog.OnItemClickListener; its body performs no action.
 */
package com.evrilix.htsoundpaint.ui.dialog;

public final class SharePortraitListeners {

    public static void bindItemClickListener(
            final SharePortraitDialog.OnItemClickListener listener
    ) {
    }
}
