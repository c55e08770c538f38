/*
 * Static entry point that receives a LinkPhotoConnectView item-click listener and performs no
 * work.
 */
package com.evrilix.htsoundpaint.weight.practice;

public final class LinkPhotoConnectListenerUtil {
    public static void bindItemClickListener(LinkPhotoConnectView.OnItemClickListener itemClickListener) {
    }
}
