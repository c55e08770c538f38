package com.evrilix.htsoundpaint.module.home.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Lays out a fixed extra band beyond the viewport so grid rows are built before they scroll in.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private int extraHeight;

     public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
           super(context, spanCount, orientation, reverseLayout);
           // Computed once at construction; the band does not change afterwards.
           extraHeight = ScreenUtils.getScreenHeight() * 2 ;
           }
    // 定义预布局的间距
     @Override
     public void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace);
            //RecyclerView 会 被 布 局 为 更 大 的 尺 寸 ， 以 便 至 少 在 这 一 方 向 上 可 以 提 前 布 局 这 么 多 的 额 外 空 间 。 单 位 ： 像 素 　 （ p x ） 。
            extraLayoutSpace[0] = extraHeight;
            //RecyclerView 会 被 布 局 为 更 大 的 尺 寸 ， 以 便 至 少 在 这 一 方 向 上 可 以 提 前 布 局 这 么 多 的 额 外 空 间 。 单 位 ： 像 素 　 （ p x ） 。
            extraLayoutSpace[1] = extraHeight;
            }
    // 遍历相邻的（distance）距离内，被预加载的viewHolder
     @Override
     public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, RecyclerView.LayoutManager.LayoutPrefetchRegistry layoutPrefetchRegistry) {
           super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
           findFirstVisibleItemPosition();
     }
}
