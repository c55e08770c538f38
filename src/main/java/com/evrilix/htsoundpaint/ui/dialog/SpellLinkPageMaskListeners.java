/*
 * Three static methods, primary, secondary and tertiary, each taking a
 * SpellLinkPageMaskDialog.OnClickListener; none of their bodies performs any action.
 */
package com.evrilix.htsoundpaint.ui.dialog;

public final class SpellLinkPageMaskListeners {
    public static void bindPrimaryListener(final SpellLinkPageMaskDialog.OnClickListener listener) {
    }

    public static void bindSecondaryListener(final SpellLinkPageMaskDialog.OnClickListener listener) {
    }

    public static void bindTertiaryListener(final SpellLinkPageMaskDialog.OnClickListener listener) {
    }
}
