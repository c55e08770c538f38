/*
 * Static entry point that receives an AudioPhotoConnectView item-click listener and performs no
 * work.
 */
package com.evrilix.htsoundpaint.weight.practice;

public final class AudioPhotoConnectListenerUtil {
    public static void bindItemClickListener(AudioPhotoConnectView.OnItemClickListener itemClickListener) {
    }
}
