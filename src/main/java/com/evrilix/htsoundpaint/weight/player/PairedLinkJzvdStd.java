/*
 * Video player for paired reading that keeps all of CustomJzvdStd's behaviour and replaces only
 * the inflated layout with the dubbing one.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.util.AttributeSet;

import com.evrilix.htsoundpaint.R;

/**
 * 配对阅读的视频播放器：CustomJzvdStd 用配音布局。
 */
public class PairedLinkJzvdStd extends CustomJzvdStd {

    public PairedLinkJzvdStd(Context context) {
        super(context);
    }

    public PairedLinkJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The other dubbing players in this package return the same layout, so an edit to it
        // changes every one of them.
        return R.layout.layout_jzvdstd_dubb;
    }
}
