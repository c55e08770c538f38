/*
 * Callback contract for a grid of images: it reports a request to play a video URL, or a tapped
 * image with its preview data.
 */
package com.evrilix.htsoundpaint.module.home.listener;

import android.view.View;
import android.widget.ImageView;

import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;

import java.util.List;

public interface NineGridListener {


    void playVideo(String url);

    void onClickImage(int i, String item, View view, List<ImagePreviewBean> previewBeans, List<ImageView> list);

}
