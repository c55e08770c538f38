/*
 * Three static methods, primary, secondary and tertiary, each taking a
 * ShareDialog.OnItemClickListener; none of their bodies performs any action.
 */
package com.evrilix.htsoundpaint.ui.dialog;

public final class ShareListeners {

    public static void bindPrimaryListener(final ShareDialog.OnItemClickListener listener) {

    }

    public static void bindSecondaryListener(final ShareDialog.OnItemClickListener listener) {

    }

    public static void bindTertiaryListener(final ShareDialog.OnItemClickListener listener) {

    }
}
