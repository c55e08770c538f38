/*
 * A Jzvd standard player with its own layout. Its only added behaviour is calling an optional
 * AssertPlayListener after the base completion handling.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.util.AttributeSet;

import com.evrilix.htsoundpaint.R;

/**
 * 播放本地（assets）引导视频，播放完成时通知 AssertPlayListener。
 */
public class JzvdStdAssert extends BaseJzvdStd {
    /**
     * Protected so subclasses can read or replace it; while it is null, completion is not
     * reported.
     */
    protected AssertPlayListener playListener;

    public JzvdStdAssert(Context context) {
        super(context);
    }

    public JzvdStdAssert(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jzvdstd1;
    }

    public void setPlayListener(AssertPlayListener listener) {
        playListener = listener;
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (playListener != null) {
            playListener.onCompletion();
        }
    }
}
