/*
 * Declares a static showIntro entry point taking a listener and content, whose body is empty, so
 * calling it has no effect.
 */
package com.evrilix.htsoundpaint.module.audio.dialog;

public final class AudioIntroDialogs {

    public static void showIntro(AudioIntroDialog.OnClickListener listener, String content) {
    }
}
