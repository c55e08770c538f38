/*
 * Full-screen image viewer dialog. On top of the library's window setup, it makes the status and
 * navigation bars translucent and, when attached to an activity, paints that activity's status bar
 * black.
 */
package com.evrilix.htsoundpaint.module.act.util;

import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import com.github.iielse.imageviewer.ImageViewerDialogFragment;

/**
 * 全屏查看图片对话框
 */
public class FullScreenImageViewerDialogFragment extends ImageViewerDialogFragment {

    @Override
    public void setWindow(Window window) {
        super.setWindow(window);
        window.addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(Color.BLACK);
        }
    }
}
