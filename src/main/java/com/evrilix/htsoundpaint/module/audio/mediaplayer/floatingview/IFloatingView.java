/*
 * Declares a floating widget contract: access its view, show or hide it, and route its clicks to a
 * ViewClickListener.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.floatingview;

import android.view.View;

/**
 * 悬浮框接口
 */
public interface IFloatingView {
    View getView();
    void show();
    void hide();
    void setOnClickListener(DkFloatingView.ViewClickListener listener);
}
