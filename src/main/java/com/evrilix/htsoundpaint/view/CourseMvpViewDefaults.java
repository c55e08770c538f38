/*
 * Default handler for a favorite change: it posts an empty CollectEvent on EventBus and ignores
 * the view.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.model.event.CollectEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * CourseMvpView 回调的默认处理
 */
public final class CourseMvpViewDefaults {

    /**
     * 收藏状态变化后通知书架、收藏列表刷新
     */
    public static void operFavoritesSuccess(CourseMvpView.CourseDetailMvpView view) {
        EventBus.getDefault().post(new CollectEvent());
    }
}
