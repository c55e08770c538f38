package com.evrilix.htsoundpaint.module.audio.mediaplayer.floatingview;

import com.imuxuan.floatingview.FloatingMagnetView;

/**
 * 悬浮窗事件回调
 */
public interface FloatWindowListener {
    /**
     * 点击悬浮窗（关闭按钮以外的区域）
     */
    void onClick(FloatingMagnetView magnetView);

    /**
     * 悬浮窗从界面移除
     */
    void onRemove(FloatingMagnetView magnetView);

    /**
     * 点击关闭按钮
     */
    void onClose(FloatingMagnetView magnetView);
}
