package com.evrilix.htsoundpaint.module.audio.mediaplayer.floatingview;

import android.view.MotionEvent;

import com.imuxuan.floatingview.FloatingMagnetView;

/**
 * Listener that receives events happened on {@link FloatingMagnetView}
 */

public interface MagnetViewListener {

    /**
     * When FloatingMagnetView is removed from window, this method will be called.
     *
     * @param magnetView the caller  被移除的View
     */
    void onRemove(FloatingMagnetView magnetView);

    /**
     * The on click event listener.
     *
     * @param event the motion event.  当前触摸的事件
     */
    void onClick(MotionEvent event);
}
