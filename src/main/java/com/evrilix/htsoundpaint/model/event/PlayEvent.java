/*
 * Carries a code and a volume, both public fields with accessors. The one-argument and no-argument
 * constructors leave volume 0.
 */
package com.evrilix.htsoundpaint.model.event;

public class PlayEvent {
    public int code;
    public int volume;

    public PlayEvent() {
    }

    public PlayEvent(int code) {
        this.code = code;
    }

    public PlayEvent(int code, int volume) {
        this.code = code;
        this.volume = volume;
    }

    public int getCode() {
        return code;
    }

    public int getVolume() {
        return volume;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
