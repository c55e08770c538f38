/*
 * Static helper taking a PlanTimeLengthDialog listener, a PlanTime and an index; its body is
 * empty, so calls do nothing.
 */
package com.evrilix.htsoundpaint.module.groupup.dialog;

import com.evrilix.htsoundpaint.module.groupup.model.PlanTime;

public final class PlanTimeLengthDialogNotifier {
    public static void dispatchTime(PlanTimeLengthDialog.OnClickListener listener, PlanTime value, int index) {
    }
}
