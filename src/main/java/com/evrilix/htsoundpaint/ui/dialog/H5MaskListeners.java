/*
 * Two static methods, primary and secondary, each taking an H5MaskDialog.OnClickListener; both
 * bodies perform no action.
 */
package com.evrilix.htsoundpaint.ui.dialog;

public final class H5MaskListeners {

    public static void bindPrimaryListener(final H5MaskDialog.OnClickListener listener) {
    }

    public static void bindSecondaryListener(final H5MaskDialog.OnClickListener listener) {
    }
}
