/*
 * Static helper taking a PlanWeekDialog listener and week data; its body is empty.
 */
package com.evrilix.htsoundpaint.module.groupup.dialog;

public final class PlanWeekDialogNotifier {
    public static void dispatchWeek(PlanWeekDialog.OnClickListener listener, String weeks, String weekStr, int[] daysPerWeek) {
    }
}
