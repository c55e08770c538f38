/*
 * Serializable holder of one isForeground flag. It is false unless set by the one-argument
 * constructor or setForeground.
 */
package com.evrilix.htsoundpaint.model.event;

import java.io.Serializable;

public class ForegroundEvent implements Serializable {
    private boolean isForeground;

    public ForegroundEvent() {
    }

    public ForegroundEvent(boolean isForeground) {
        this.isForeground = isForeground;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }
}
