/*
 * Configures a viewer built by ImageViewerBuilder. process must run before the viewer is shown. It
 * fetches the action view model that the click handlers use, registers this object as customizer
 * and installs a factory that builds FullScreenImageViewerDialogFragment. initialize then hooks
 * each photo page so a tap dismisses the viewer, and bind does nothing.
 */
package com.evrilix.htsoundpaint.module.act.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.github.iielse.imageviewer.ImageViewerActionViewModel;
import com.github.iielse.imageviewer.ImageViewerBuilder;
import com.github.iielse.imageviewer.ImageViewerDialogFragment;
import com.github.iielse.imageviewer.core.Photo;
import com.github.iielse.imageviewer.core.VHCustomizer;

/**
 * 大图查看的通用设置：全屏显示，点击图片关闭
 */
public class SimpleViewerCustomizer implements VHCustomizer {

    /**
     * Set in process before this object is registered with the builder, so it is in place by the
     * time initialize wires any click.
     */
    private ImageViewerActionViewModel viewerViewModel;

    public void process(FragmentActivity activity, ImageViewerBuilder builder) {
        // 与查看器同属一个 activity，dismiss 作用于正在显示的查看器
        viewerViewModel = new ViewModelProvider(activity).get(ImageViewerActionViewModel.class);
        builder.setVHCustomizer(this);
        builder.setViewerFactory(new ImageViewerDialogFragment.Factory() {
            @NonNull
            @Override
            public ImageViewerDialogFragment build() {
                return new FullScreenImageViewerDialogFragment();
            }
        });
    }

    @Override
    public void initialize(int viewType, RecyclerView.ViewHolder viewHolder) {
        // view type 1 为图片页
        if (viewType == 1) {
            View photoView = viewHolder.itemView.findViewById(R.id.photoView);
            if (photoView != null) {
                photoView.setOnClickListener(v -> viewerViewModel.dismiss());
            }
        }
    }

    @Override
    public void bind(int position, Photo item, RecyclerView.ViewHolder viewHolder) {
        // 图片由 ImageLoader 加载，这里不需要额外处理
    }
}
