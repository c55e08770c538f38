/*
 * Receives a raw touch event from a row together with the home album it concerns and its adapter
 * position.
 */
package com.evrilix.htsoundpaint.base;

import android.view.MotionEvent;
import android.view.View;

import com.evrilix.htsoundpaint.model.bean.HomeInfo;

public interface ViewEventTouchListener<T> {

    void onViewTochEvent(int eventId, MotionEvent item, HomeInfo.Album album, int position, View view);
}
