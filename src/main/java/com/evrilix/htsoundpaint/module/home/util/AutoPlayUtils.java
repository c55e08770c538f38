/*
 * Static helpers that start and release videos in scrolling lists, built on Jzvd's single current
 * player. After scrolling stops, playFirstVisible walks the given positions and starts the first
 * fully visible player found by id in an item view; while scrolling, onScrollReleaseAllVideos
 * releases playback when the row in positionInList leaves the visible range or is mostly hidden.
 */
package com.evrilix.htsoundpaint.module.home.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

/**
 * 列表中视频的自动播放与释放
 */
public class AutoPlayUtils {

    /**
     * 当前绑定了视频的条目在列表中的位置，由适配器在绑定时写入
     */
    public static int positionInList = -1;

    /**
     * 竖向列表停止滚动后，播放 first..last 中第一个完全可见的视频
     */
    public static void onScrollPlayVideo(RecyclerView recyclerView, int jzvdId, int firstVisiblePosition, int lastVisiblePosition) {
        playFirstVisible(recyclerView, jzvdId, firstVisiblePosition, lastVisiblePosition, true);
    }

    /**
     * 横向列表（平板）停止滚动后，播放 first..last 中第一个完全可见的视频
     */
    public static void onScrollPlayVideoForPad(RecyclerView recyclerView, int jzvdId, int firstVisiblePosition, int lastVisiblePosition) {
        playFirstVisible(recyclerView, jzvdId, firstVisiblePosition, lastVisiblePosition, false);
    }

    private static void playFirstVisible(RecyclerView recyclerView, int jzvdId, int first, int last, boolean vertical) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A negative first position, such as RecyclerView.NO_POSITION, means nothing is laid out.
        if (layoutManager == null || first < 0) {
            return;
        }
        for (int i = first; i <= last; i++) {
            View item = layoutManager.findViewByPosition(i);
            if (item == null) {
                continue;
            }
            View view = item.findViewById(jzvdId);
            if (!(view instanceof Jzvd)) {
                continue;
            }
            Jzvd jzvd = (Jzvd) view;
            Rect rect = new Rect();
            jzvd.getLocalVisibleRect(rect);
            // Fully visible means the local visible rect starts at the player's own edge and spans
            // its whole size on the scroll axis; a row clipped at the top has rect.top above 0.
            boolean fullyVisible = vertical
                    ? rect.top == 0 && rect.height() == jzvd.getHeight()
                    : rect.left == 0 && rect.width() == jzvd.getWidth();
            if (fullyVisible) {
                // Only idle, failed or finished players are started, so one that is already
                // playing or preparing is left alone.
                if (jzvd.state == Jzvd.STATE_NORMAL || jzvd.state == Jzvd.STATE_ERROR || jzvd.state == Jzvd.STATE_AUTO_COMPLETE) {
                    jzvd.startVideo();
                }
                // Stops at the first fully visible player, even when it was already playing.
                return;
            }
        }
    }

    /**
     * 滚动中：正在播放的视频滑出 first..last，或可见部分少于 percent 时释放
     */
    public static void onScrollReleaseAllVideos(int firstVisiblePosition, int lastVisiblePosition, float percent) {
        Jzvd current = Jzvd.CURRENT_JZVD;
        if (current == null || positionInList < 0) {
            return;
        }
        // A fullscreen player is never released by list scrolling.
        if (current.screen == Jzvd.SCREEN_FULLSCREEN) {
            return;
        }
        if (positionInList < firstVisiblePosition || positionInList > lastVisiblePosition) {
            Jzvd.releaseAllVideos();
            return;
        }
        Rect rect = new Rect();
        boolean visible = current.getLocalVisibleRect(rect);
        // With percent 0.5, a 200px player showing 90px gives 0.45 and is released.
        if (!visible || current.getHeight() == 0 || (float) rect.height() / current.getHeight() < percent) {
            Jzvd.releaseAllVideos();
        }
    }
}
