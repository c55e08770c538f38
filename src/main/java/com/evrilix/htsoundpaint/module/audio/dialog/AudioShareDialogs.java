/*
 * Declares three static setters, for share, copy and save, each taking an
 * AudioShareDialog.OnItemClickListener; every body is empty, so the listener passed in is neither
 * stored nor called.
 */
package com.evrilix.htsoundpaint.module.audio.dialog;

public final class AudioShareDialogs {

    public static void setOnShareClickListener(AudioShareDialog.OnItemClickListener listener) {
    }

    public static void setOnCopyClickListener(AudioShareDialog.OnItemClickListener listener) {
    }

    public static void setOnSaveClickListener(AudioShareDialog.OnItemClickListener listener) {
    }
}
