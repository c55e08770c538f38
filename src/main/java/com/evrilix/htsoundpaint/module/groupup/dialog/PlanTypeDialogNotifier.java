package com.evrilix.htsoundpaint.module.groupup.dialog;

import com.evrilix.htsoundpaint.model.bean.CateTree;

/**
 * A final class with only static methods that keeps no state.
 */
public final class PlanTypeDialogNotifier {
    public static void dispatchCateTree(PlanTypeDialog.OnClickListener listener, CateTree value) {
    }
}
