/*
 * Callback that passes a chosen date, as a string, to its listener.
 */
package com.evrilix.htsoundpaint.util;

public interface DateClickListener {
    void onDateClick(String needDate);
}
