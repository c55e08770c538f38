/*
 * Video player for song dubbing that inherits all of CustomJzvdStd's behaviour and changes only
 * which layout it inflates.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.util.AttributeSet;

import com.evrilix.htsoundpaint.R;

/**
 * 儿歌配音的视频播放器：CustomJzvdStd 用配音布局。
 */
public class SongDubbJzvdStd extends CustomJzvdStd {

    public SongDubbJzvdStd(Context context) {
        super(context);
    }

    public SongDubbJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // This is the same layout the paired-reading, speak-up and spell players return, so a
        // change to it reaches all of them.
        return R.layout.layout_jzvdstd_dubb;
    }
}
