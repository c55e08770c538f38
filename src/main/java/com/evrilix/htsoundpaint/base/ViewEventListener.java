/*
 * Receives a row event with its id, item, adapter position and view.
 */
package com.evrilix.htsoundpaint.base;

import android.view.View;

public interface ViewEventListener<T> {

    void onViewEvent(int eventId, T item, int position, View view);
}
