/*
 * Defines the player's playback modes and converts each one to and from a fixed integer code from
 * 0 to 12, so that a mode can be stored or passed as an int and read back as the same constant.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.core;

public enum PlayMode {
     LOOP,
     RANDOM,
     REPEAT,
     REPEAT2,
     REPEAT3,
     REPEAT4,
     REPEAT5,
     REPEAT6,
     REPEAT7,
     REPEAT8,
     REPEAT9,
     REPEAT10,
     ORDER;

    /**
     * The codes do not follow declaration order: ORDER is declared last but maps to 0, and LOOP
     * maps to 1, so ordinal() cannot stand in for this method. A null mode throws
     * NullPointerException at the switch.
     */
    public static int getIntValue(PlayMode mode) {
        switch (mode) {
            case ORDER:
                return 0;
            case LOOP:
                return 1;
            case RANDOM:
                return 2;
            case REPEAT:
                return 3;
            case REPEAT2:
                return 4;
            case REPEAT3:
                return 5;
            case REPEAT4:
                return 6;
            case REPEAT5:
                return 7;
            case REPEAT6:
                return 8;
            case REPEAT7:
                return 9;
            case REPEAT8:
                return 10;
            case REPEAT9:
                return 11;
            case REPEAT10:
                return 12;
        }
        return 0;
    }

    /**
     * Reverses getIntValue, so getMode(getIntValue(m)) returns m for every constant; any value
     * outside 0 to 12, for example -1 or 13, falls back to ORDER.
     */
    public static PlayMode getMode(int value) {
        switch (value) {
            case 0:
                return ORDER;
            case 1:
                return LOOP;
            case 2:
                return RANDOM;
            case 3:
                return REPEAT;
            case 4:
                return REPEAT2;
            case 5:
                return REPEAT3;
            case 6:
                return REPEAT4;
            case 7:
                return REPEAT5;
            case 8:
                return REPEAT6;
            case 9:
                return REPEAT7;
            case 10:
                return REPEAT8;
            case 11:
                return REPEAT9;
            case 12:
                return REPEAT10;
        }
        return ORDER;
    }

}
