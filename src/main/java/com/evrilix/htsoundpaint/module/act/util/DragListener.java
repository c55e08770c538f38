/*
 * Callbacks for a drag's start or end and its delete-target state.
 */
package com.evrilix.htsoundpaint.module.act.util;

public interface DragListener {
    void deleteState(boolean onAim);
    void dragState(boolean isStart);
}
