/*
 * Lists the timer modes and converts each one to and from an integer code from 0 to 8, so
 * getMode(getIntValue(m)) returns m for every constant.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.core;

public enum TimeMode {
    TIME_10,
    TIME_20,
    TIME_30,
    TIME_45,
    TIME_60,
    PLAY_ONE,
    PLAY_TWO,
    PLAY_THREE,
    PLAY_DEFAULT;

    /**
     * PLAY_DEFAULT is declared last yet maps to 0, and TIME_10 maps to 1, so ordinal() gives
     * different numbers than these codes. A null mode throws NullPointerException at the switch.
     */
    public static int getIntValue(TimeMode mode) {
        switch (mode) {
            case PLAY_DEFAULT:
                return 0;
            case TIME_10:
                return 1;
            case TIME_20:
                return 2;
            case TIME_30:
                return 3;
            case TIME_45:
                return 4;
            case TIME_60:
                return 5;
            case PLAY_ONE:
                return 6;
            case PLAY_TWO:
                return 7;
            case PLAY_THREE:
                return 8;
        }
        return 0;
    }

    /**
     * Any code outside 0 to 8, for example 9 or -1, yields PLAY_DEFAULT, so unknown stored values
     * read back as the default mode.
     */
    public static TimeMode getMode(int value) {
        switch (value) {
            case 0:
                return PLAY_DEFAULT;
            case 1:
                return TIME_10;
            case 2:
                return TIME_20;
            case 3:
                return TIME_30;
            case 4:
                return TIME_45;
            case 5:
                return TIME_60;
            case 6:
                return PLAY_ONE;
            case 7:
                return PLAY_TWO;
            case 8:
                return PLAY_THREE;
        }
        return PLAY_DEFAULT;

    }
}
