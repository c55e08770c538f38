/*
 * Static helper taking a PlanTimingDialog listener, an int and a name; its empty body makes calls
 * do nothing.
 */
package com.evrilix.htsoundpaint.module.groupup.dialog;

public final class PlanTimingDialogNotifier {
    public static void dispatchTiming(PlanTimingDialog.OnClickListener listener, int value, String name) {
    }
}
