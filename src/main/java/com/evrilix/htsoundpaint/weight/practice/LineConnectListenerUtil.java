/*
 * Static entry point that receives a LineConnectView item-click listener and performs no work.
 */
package com.evrilix.htsoundpaint.weight.practice;

public final class LineConnectListenerUtil {
    public static void bindItemClickListener(LineConnectView.OnItemClickListener itemClickListener) {
    }
}
