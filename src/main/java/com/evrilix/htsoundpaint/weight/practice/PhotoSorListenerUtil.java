/*
 * Static entry point that receives a PhotoSorView item-click listener and performs no work.
 */
package com.evrilix.htsoundpaint.weight.practice;

public final class PhotoSorListenerUtil {
    public static void bindItemClickListener(PhotoSorView.OnItemClickListener itemClickListener) {
    }
}
