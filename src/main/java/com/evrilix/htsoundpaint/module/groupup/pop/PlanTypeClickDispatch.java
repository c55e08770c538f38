/*
 * Offers a static hook that takes a PlanTypePopupWindow listener and the clicked category item.
 */
package com.evrilix.htsoundpaint.module.groupup.pop;

import com.evrilix.htsoundpaint.model.bean.CateTree;

public final class PlanTypeClickDispatch {
    public static void dispatchItemClick(PlanTypePopupWindow.OnClickListener listener, CateTree item) {}
}
