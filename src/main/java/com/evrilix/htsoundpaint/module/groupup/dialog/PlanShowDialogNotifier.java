/*
 * Static dispatch helpers that take a PlanShowDialog listener plus an int or float; both bodies
 * are empty, so calls do nothing.
 */
package com.evrilix.htsoundpaint.module.groupup.dialog;

public final class PlanShowDialogNotifier {
    public static void dispatchInt(PlanShowDialog.OnClickListener listener, int value) {
    }

    public static void dispatchFloat(PlanShowDialog.OnClickListener listener, float value) {
    }
}
