/*
 * Declares two static hooks that take a speed-dialog listener with a float speed or an int index;
 * both bodies are empty.
 */
package com.evrilix.htsoundpaint.module.audio.dialog;

public final class AudioSpeedDialogs {

    public static void setOnSpeedSelectedListener(AudioSpeedDialog.OnClickListener listener,float speed){
    }
    public static void setOnSpeedIndexListener(AudioSpeedDialog.OnClickListener listener,int index){
    }
}
