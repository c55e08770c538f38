/*
 * Static helper whose one method takes a dialog listener, a PlanTime and an item state and leaves
 * all three untouched.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import com.evrilix.htsoundpaint.module.groupup.model.PlanTime;

public final class PlanTimeClickUtils {

    public static void bindPlanTimeListener(AudioLoopDialog.OnClickListener listener, PlanTime planTime, int itemState) {
        // No-op.
    }

}
