/*
 * Static entry point that receives a LinkOrderView item-click listener and performs no work.
 */
package com.evrilix.htsoundpaint.weight.practice;

public final class LinkOrderListenerUtil {
    public static void bindItemClickListener(LinkOrderView.OnItemClickListener itemClickListener) {
    }
}
