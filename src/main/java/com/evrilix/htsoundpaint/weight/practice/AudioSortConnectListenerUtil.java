/*
 * Static entry point that receives an AudioSortConnectView item-click listener and performs no
 * work.
 */
package com.evrilix.htsoundpaint.weight.practice;

public final class AudioSortConnectListenerUtil {
    public static void bindItemClickListener(AudioSortConnectView.OnItemClickListener itemClickListener) {
    }
}
