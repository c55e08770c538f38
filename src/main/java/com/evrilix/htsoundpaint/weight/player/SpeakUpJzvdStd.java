/*
 * Video player for speak-up practice that is identical to CustomJzvdStd except for the layout
 * resource it inflates.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.util.AttributeSet;

import com.evrilix.htsoundpaint.R;

/**
 * 开口说的视频播放器：CustomJzvdStd 用配音布局。
 */
public class SpeakUpJzvdStd extends CustomJzvdStd {

    public SpeakUpJzvdStd(Context context) {
        super(context);
    }

    public SpeakUpJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // This layout is shared with the song, spell and paired-reading players, so editing it
        // changes them as well.
        return R.layout.layout_jzvdstd_dubb;
    }
}
